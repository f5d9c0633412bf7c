// Stand-in for the default data callback (renamed): ignores every call.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class DefaultCallbackHandler implements DataCallback {
    @Override
    public void onStart(ViewData viewData) {
    }

    @Override
    public void onItems(ViewData viewData, List<ItemData> items) {
    }
}
