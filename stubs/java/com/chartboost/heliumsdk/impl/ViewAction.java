// Stand-in for a Smaato view lambda (renamed): sets the given visibility on the view it receives.
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

public class ViewAction implements Consumer {
    public final int visibility;

    public ViewAction(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public void accept(Object view) {
        ((View) view).setVisibility(visibility);
    }
}
