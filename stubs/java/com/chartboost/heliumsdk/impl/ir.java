// Stand-in for the Amazon DTB ad view controller (given the ad markup it renders, which it does not keep).
package com.chartboost.heliumsdk.impl;

public class ir {
    ir(String markup) {
    }
}
