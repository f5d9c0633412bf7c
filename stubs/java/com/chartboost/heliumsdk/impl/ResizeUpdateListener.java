// Stand-in for an MRAID resize animation step (renamed): moves the view from its bounds toward the target.
package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class ResizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ResizableView resizableView;
    public final int width;
    public final int height;
    public final int x;
    public final int y;

    public ResizeUpdateListener(ResizableView resizableView, int width, int height, int x, int y) {
        this.resizableView = resizableView;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float f = animator.getAnimatedFraction();
        ResizableView.Bounds from = resizableView.bounds;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) resizableView.view.getLayoutParams();
        params.leftMargin = Math.round(from.x + (x - from.x) * f);
        params.topMargin = Math.round(from.y + (y - from.y) * f);
        params.width = Math.round(from.width + (width - from.width) * f);
        params.height = Math.round(from.height + (height - from.height) * f);
        resizableView.view.setLayoutParams(params);
        if (f >= 1f) {
            resizableView.finishAction("resize");
        }
    }
}
