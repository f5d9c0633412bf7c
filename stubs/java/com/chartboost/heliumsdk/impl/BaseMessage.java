// Stand-in for protobuf-lite's AbstractMessageLite (renamed).
package com.chartboost.heliumsdk.impl;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public abstract class BaseMessage implements MessageContract {
    public abstract static class Builder implements MessageContract.Builder {
        public abstract Builder mergeFromStreamPartial(ProtoInput input, ExtensionRegistryLite extensions) throws IOException;
    }
}
