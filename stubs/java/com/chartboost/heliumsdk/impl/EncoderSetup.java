// Stand-in for firebase-encoders' EncoderConfig (renamed); declares nothing the fragments use.
package com.chartboost.heliumsdk.impl;

public interface EncoderSetup<T> {
}
