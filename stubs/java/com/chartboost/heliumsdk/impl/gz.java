// Stand-in for the Amazon DTB SDK's per-key state that a new app key resets.
package com.chartboost.heliumsdk.impl;

public class gz {
    public static gz a;

    public gz() {
    }
}
