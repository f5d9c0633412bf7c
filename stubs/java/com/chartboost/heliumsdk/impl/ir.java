// Stand-in for the Amazon DTB ad view controller (the ad markup it renders).
package com.chartboost.heliumsdk.impl;

public class ir {
    private final String markup;

    ir(String markup) {
        this.markup = markup;
    }
}
