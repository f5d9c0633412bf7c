// Stand-in for protobuf-lite's MessageLite (renamed).
package com.chartboost.heliumsdk.impl;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Lacks MessageLite's toByteArray, toByteString and getParserForType.
 */
public interface MessageContract {
    void writeTo(ProtoOutput output) throws IOException;

    int getSerializedSize();

    MessageContract getDefaultInstanceForType();

    boolean isInitialized();

    Builder newBuilderForType();

    Builder toBuilder();

    interface Builder {
        MessageContract build();

        Builder mergeFromStream(ProtoInput input, ExtensionRegistryLite extensions) throws IOException;
    }
}
