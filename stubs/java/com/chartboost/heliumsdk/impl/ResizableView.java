// Stand-in for an MRAID ad view's resize state (renamed): what a resize reads and writes, and the
// animationProgress property that ObjectAnimator sets by reflection.
package com.chartboost.heliumsdk.impl;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ResizableView {
    public final View view;
    public ViewGroup parentView;
    public int originalWidth;
    public int originalHeight;
    public int initialOffsetX;
    public int initialOffsetY;
    public ViewGroup.LayoutParams layoutParams;
    public Bounds bounds;
    public Bounds targetBounds;
    public boolean animateLocation;
    public ObjectAnimator animator;
    public float animationProgress;
    public int[] reportedLocation;
    public final List<String> logs = new ArrayList<>();
    public final List<String> finishedActions = new ArrayList<>();

    public ResizableView(View view) {
        this.view = view;
    }

    public void log(String action, String message) {
        logs.add(action + ": " + message);
    }

    public void finishAction(String action) {
        finishedActions.add(action);
    }

    // Stops a resize that is still running.
    public void prepare() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void updateLocation(int x, int y, float widthDp, float heightDp) {
        reportedLocation = new int[]{x, y, Math.round(widthDp), Math.round(heightDp)};
    }

    public void setAnimationProgress(float progress) {
        animationProgress = progress;
    }

    public static class Bounds {
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public Bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
