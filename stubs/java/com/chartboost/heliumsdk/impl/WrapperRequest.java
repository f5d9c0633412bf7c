// Stand-in for Smaato's VAST wrapper request (renamed); named only.
package com.chartboost.heliumsdk.impl;

public class WrapperRequest {
}
