// Stand-in for Smaato's VAST element presenter (renamed): shown flag, view and animation helper.
package com.chartboost.heliumsdk.impl;

import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public class ElementPresenter {
    public boolean isShowing;
    public VastElementView view;
    public AnimationHelper animationHelper;

    public VastElementView getView() {
        return view;
    }
}
