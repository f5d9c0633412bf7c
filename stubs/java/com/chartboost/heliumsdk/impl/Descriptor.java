// Stand-in for a Kotlin descriptor type (renamed); named only.
package com.chartboost.heliumsdk.impl;

public interface Descriptor {
}
