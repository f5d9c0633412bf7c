// Stand-in for the Amazon DTB helper that reads the price point of a response.
package com.chartboost.heliumsdk.impl;

public class gd1 {
    public static String d(lr response) {
        return response.pricePoint;
    }
}
