// Stand-in for firebase-encoders' Encoder (renamed).
package com.chartboost.heliumsdk.impl;

import java.io.IOException;

public interface BaseEncoder<V, C> {
    void encode(V value, C context) throws IOException;
}
