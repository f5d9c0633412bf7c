/*
 * Declares a factory that turns AdParams into an ad instance and LoaderParams into an ad loader.
 */
package com.chartboost.heliumsdk.impl;

public interface AdFactory {
   AdInstance createAd(AdParams params);

   AdLoader createLoader(LoaderParams params);
}
