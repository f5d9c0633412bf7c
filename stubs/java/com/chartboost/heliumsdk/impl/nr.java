// Stand-in for an Amazon DTB SDK constant read by the test mode.
package com.chartboost.heliumsdk.impl;

public class nr {
    public static int a = 0;
}
