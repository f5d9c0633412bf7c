/*
 * Watches key events on a dialog so that releasing the back key hands the stored listener and
 * closable view to a static method of widget class a.
 */
package com.chartboost.heliumsdk.impl;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class BackKeyListener implements DialogInterface.OnKeyListener
{
    public final com.smaato.sdk.richmedia.widget.a widget;
    
    public final com.smaato.sdk.richmedia.widget.a.a_2 listener;
    
    public final ClosableView closableView;
    
    public BackKeyListener(final com.smaato.sdk.richmedia.widget.a widget, final RichMediaAdContentView.b listener, final ClosableView closableView) {
        this.widget = widget;
        this.listener = listener;
        this.closableView = closableView;
    }
    
    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        // Dereferences widget, so a null widget throws NullPointerException on every key event,
        // before the back-key check.
        this.widget.getClass();
        // Back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            com.smaato.sdk.richmedia.widget.a.a(this.listener, this.closableView);
        }
        // Returns false for every key, back included, so the dialog still runs its own key
        // handling after this listener.
        return false;
    }
}
