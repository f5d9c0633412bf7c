// Stand-in for the Amazon DTB ad error (field b: the message).
package com.chartboost.heliumsdk.impl;

public class b4 {
    public final String b;

    public b4(String message) {
        this.b = message;
    }
}
