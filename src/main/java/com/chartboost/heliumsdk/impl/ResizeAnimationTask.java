/*
 * Resizes and moves a view over a 500 ms animation. A view's first resize saves its size, its
 * offset from the root view, its parent and its layout params, then moves it from that parent into
 * the root view. Requested offsets and sizes are in dp; they are converted to pixels and clamped
 * to the root unless offscreen placement is allowed.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;

public final class ResizeAnimationTask implements Runnable {
    public final ResizableView resizableView;
    public final int offsetX;
    public final int offsetY;
    public final int requestedWidth;
    public final int requestedHeight;
    public final boolean allowOffscreen;

    public ResizeAnimationTask(ResizableView resizableView, int offsetX, int offsetY, int requestedWidth, int requestedHeight, boolean allowOffscreen) {
        this.resizableView = resizableView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.allowOffscreen = allowOffscreen;
    }

    @Override
    public final void run() {
        // Without a root view there is nowhere to move the view, so the action is logged and
        // finished at once.
        ViewGroup viewGroup = ViewUtils.getRootView(resizableView.view);
        if (viewGroup == null) {
            resizableView.log("resize", "rootview doesn't exist");
            resizableView.finishAction("resize");
            return;
        }
        resizableView.prepare();
        int[] viewLocation = new int[2];
        resizableView.view.getLocationInWindow(viewLocation);
        int[] rootLocation = new int[2];
        viewGroup.getLocationInWindow(rootLocation);
        // A null parentView marks a view not yet resized; saving state only then keeps offsets
        // measured from the original position, not from the last resize.
        if (resizableView.parentView == null) {
            resizableView.view.getX();
            resizableView.view.getY();
            resizableView.originalWidth = resizableView.view.getWidth();
            resizableView.originalHeight = resizableView.view.getHeight();
            resizableView.initialOffsetX = viewLocation[0] - rootLocation[0];
            resizableView.initialOffsetY = viewLocation[1] - rootLocation[1];
            resizableView.parentView = (ViewGroup) resizableView.view.getParent();
            resizableView.layoutParams = resizableView.view.getLayoutParams();
            resizableView.view.getClass();
            resizableView.parentView.removeView(resizableView.view);
        }
        int height = viewGroup.getHeight();
        int width = viewGroup.getWidth();
        // Offsets are added to the saved original position, so two resizes with a 10 dp offset
        // land at the same spot rather than moving twice.
        int x = resizableView.initialOffsetX + ViewUtils.dpToPx(offsetX);
        int y = resizableView.initialOffsetY + ViewUtils.dpToPx(offsetY);
        // Keeps the origin inside the root and at least 20 px before its right and bottom edges:
        // with a root width of 1080, an x of 1200 becomes 1060 and an x of -5 becomes 0.
        if (!allowOffscreen) {
            x = x > width - 20 ? width - 20 : x;
            if (x < 0) {
                x = 0;
            }
            y = y > height - 20 ? height - 20 : y;
            if (y < 0) {
                y = 0;
            }
        }
        resizableView.bounds = new ResizableView.Bounds(viewLocation[0] - rootLocation[0], viewLocation[1] - rootLocation[1], resizableView.view.getWidth(), resizableView.view.getHeight());
        int newWidth = ViewUtils.dpToPx(requestedWidth);
        int newHeight = ViewUtils.dpToPx(requestedHeight);
        // Shrinks the size so the view ends at the root's edge: with a width of 1080, an x of 1000
        // and a requested 200 px, newWidth becomes 80.
        if (!allowOffscreen) {
            if (x + newWidth >= width) {
                newWidth = width - x;
            }
            if (newWidth < 0) {
                newWidth = 0;
            }
            if (y + newHeight >= height) {
                newHeight = height - y;
            }
            if (newHeight < 0) {
                newHeight = 0;
            }
        }
        // Only a freshly detached view needs adding; it goes into the root at its recorded
        // position via margins, keeping its current size.
        if (resizableView.view.getParent() != viewGroup) {
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(resizableView.view.getWidth(), resizableView.view.getHeight());
            ResizableView.Bounds bounds = resizableView.bounds;
            marginLayoutParams.leftMargin = bounds.x;
            marginLayoutParams.topMargin = bounds.y;
            viewGroup.addView(resizableView.view, marginLayoutParams);
        }
        resizableView.targetBounds = new ResizableView.Bounds(x, y, newWidth, newHeight);
        // updateLocation receives the target size in dp, converted back from the clamped pixel
        // values.
        float scaledWidth = ViewUtils.pxToDp(newWidth);
        float scaledHeight = ViewUtils.pxToDp(newHeight);
        if (resizableView.animateLocation) {
            int[] screenLocation = new int[2];
            resizableView.view.getLocationOnScreen(screenLocation);
            resizableView.updateLocation(screenLocation[0], screenLocation[1], scaledWidth, scaledHeight);
        }
        // Progress runs from 0 to 1 while the listener applies the pixel target size and position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(resizableView, "animationProgress", new float[]{0.0f, 1.0f});
        resizableView.animator = animator;
        animator.addUpdateListener(new ResizeUpdateListener(resizableView, newWidth, newHeight, x, y));
        resizableView.animator.setDuration(500);
        resizableView.animator.start();
    }
}
