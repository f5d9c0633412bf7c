/*
 * Reports whether the provider is closed and opens sessions from given options.
 */
package com.chartboost.heliumsdk.impl;

public interface SessionProvider {
   boolean isClosed();

   Session openSession(SessionOptions options);
}
