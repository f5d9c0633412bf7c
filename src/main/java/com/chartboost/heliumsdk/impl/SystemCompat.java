/*
 * Exposes two framework accessors: the errno code carried by an ErrnoException, and a drawable
 * loaded from resources by id through a context.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.system.ErrnoException;

public final class SystemCompat
{
    public static int getErrno(final ErrnoException ex) {
        return ex.errno;
    }
    
    public static Drawable loadDrawable(final int drawableId, final Context context) {
        // Context.getDrawable styles the drawable for the context's current theme.
        return context.getDrawable(drawableId);
    }
}
