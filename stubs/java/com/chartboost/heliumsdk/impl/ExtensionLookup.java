// Stand-in for protobuf's ExtensionRegistryLite (renamed); it holds no extensions.
package com.chartboost.heliumsdk.impl;

public class ExtensionLookup {
}
