/*
 * Error handler whose canHandle rejects every throwable; it only forwards its parent to the base
 * class.
 */
package com.chartboost.heliumsdk.impl;

public final class NoErrorHandler extends ErrorHandlerBase {
   public NoErrorHandler(ParentHandler parent) {
      super(parent);
   }

   @Override
   public final boolean canHandle(Throwable error) {
      return false;
   }
}
