/*
 * Wraps the ImageView tint list and tint mode getters and setters, which exist from API level 21,
 * in static methods marked so a shrinker keeps them as separate calls instead of inlining them
 * into callers.
 */
package com.chartboost.heliumsdk.impl;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class ImageViewTintApi21 {

    @DoNotInline
    public static void setImageTintList(ImageView imageView, ColorStateList tintList) {
        imageView.setImageTintList(tintList);
    }

    /**
     * Returns the view's current list, which is null if none has been set.
     */
    @DoNotInline
    public static ColorStateList getImageTintList(ImageView imageView) {
        return imageView.getImageTintList();
    }

    @DoNotInline
    public static void setImageTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
        imageView.setImageTintMode(tintMode);
    }

    @DoNotInline
    public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
        return imageView.getImageTintMode();
    }
}
