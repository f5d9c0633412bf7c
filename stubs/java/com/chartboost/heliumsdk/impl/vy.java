// Stand-in for the Amazon DTB SDK's debug settings: test flag and log level.
package com.chartboost.heliumsdk.impl;

public class vy {
    public static boolean b = false;
    public static int c = 6;
}
