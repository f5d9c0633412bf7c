// Stand-in for the Amazon DTB bid callback.
package com.chartboost.heliumsdk.impl;

public interface kq {
    void onFailure(b4 error);

    void onSuccess(lr response);
}
