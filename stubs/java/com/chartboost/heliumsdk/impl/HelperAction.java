// Stand-in for a Smaato animation lambda (renamed): hides the element view it receives.
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.utils.AnimationHelper;

public class HelperAction implements Consumer {
    public final AnimationHelper animationHelper;
    public final int action;

    public HelperAction(AnimationHelper animationHelper, int action) {
        this.animationHelper = animationHelper;
        this.action = action;
    }

    @Override
    public void accept(Object view) {
        ((View) view).setVisibility(View.GONE);
    }
}
