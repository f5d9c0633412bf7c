// Stand-in for firebase-encoders' ValueEncoder (renamed).
package com.chartboost.heliumsdk.impl;

public interface ScalarEncoder<T> extends BaseEncoder<T, EncodingSession> {
}
