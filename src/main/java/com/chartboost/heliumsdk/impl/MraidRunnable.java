/*
 * Runs one of two actions on an MRAIDView, picked by opcode: 0 fires its state change event, and
 * any other value passes the view to MRAIDView.d.
 */
package com.chartboost.heliumsdk.impl;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class MraidRunnable implements Runnable {
   public final int opcode;
   public final MRAIDView view;

   public MraidRunnable(MRAIDView view, int opcode) {
      this.opcode = opcode;
      this.view = view;
   }

   @Override
   public final void run() {
      switch(this.opcode) {
      case 0:
         view.fireStateChangeEvent();
         return;
      default:
         MRAIDView.d(view);
      }
   }
}
