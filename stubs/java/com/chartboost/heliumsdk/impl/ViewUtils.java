// Stand-in for an MRAID view helper (renamed): the content root of a view and dp/px conversion.
package com.chartboost.heliumsdk.impl;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    // The activity content view holding v, else its top ancestor; null when v has no parent.
    public static ViewGroup getRootView(View v) {
        View root = v.getRootView();
        if (root == v) {
            return null;
        }
        View content = root.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
