// Stand-in for the generated top-level encodable type of firebase-encoders (renamed).
package com.chartboost.heliumsdk.impl;

public abstract class EncodablePayload {
}
