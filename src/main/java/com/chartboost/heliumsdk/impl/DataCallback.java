/*
 * Callback for a view's start and its item lists, with a shared default handler.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public interface DataCallback {
    void onStart(ViewData viewData);

    void onItems(ViewData viewData, List<ItemData> items);
    DefaultCallbackHandler DEFAULT_HANDLER = new DefaultCallbackHandler();
}
