/*
 * Routes a click on the content-info view to one of two static handlers, chosen by the variant
 * number fixed at construction.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public final class ContentInfoClickListener implements View.OnClickListener
{
    public final int variant;
    public final PNAPIContentInfoView contentInfoView;
    
    public ContentInfoClickListener(final PNAPIContentInfoView contentInfoView, final int variant) {
        this.variant = variant;
        this.contentInfoView = contentInfoView;
    }
    
    @Override
    public final void onClick(final View view) {
        // Variant 0 calls Ad.a; every other value, negative ones included, calls
        // PNAPIContentInfoView.c, both with the stored view and the clicked view.
        switch (this.variant) {
            default: {
                PNAPIContentInfoView.c(this.contentInfoView, view);
                return;
            }
            case 0: {
                Ad.a(this.contentInfoView, view);
            }
        }
    }
}
