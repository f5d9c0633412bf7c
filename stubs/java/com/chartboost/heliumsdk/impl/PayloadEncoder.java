// Stand-in for firebase-encoders' ObjectEncoder (renamed): encodes into an encoding session.
package com.chartboost.heliumsdk.impl;

public interface PayloadEncoder<T> extends BaseEncoder<T, EncodingSession> {
}
