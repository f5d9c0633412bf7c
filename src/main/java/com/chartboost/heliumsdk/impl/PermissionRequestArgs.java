/*
 * Copies the settings of a permission request out of a Bundle into final fields.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

public final class PermissionRequestArgs
{
    public final String[] permissions;
    public final int requestCode;
    public final int theme;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final String rationaleMessage;
    
    public PermissionRequestArgs(final Bundle bundle) {
        // Missing string or array keys give null and missing int keys give 0, because the Bundle
        // getters fall back to those defaults.
        this.positiveButtonText = bundle.getString("positiveButton");
        this.negativeButtonText = bundle.getString("negativeButton");
        this.rationaleMessage = bundle.getString("rationaleMsg");
        this.theme = bundle.getInt("theme");
        this.requestCode = bundle.getInt("requestCode");
        this.permissions = bundle.getStringArray("permissions");
    }
}
