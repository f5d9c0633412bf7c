// Stand-in for protobuf-lite's GeneratedMessageLite (renamed): unknown fields are skipped and copied
// byte for byte; this stand-in registers no extensions, so the extension parts write and count nothing.
package com.chartboost.heliumsdk.impl;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public abstract class LiteMessage extends BaseMessage {
    // Copies one field to the unknown-field writer; false at an end-group tag.
    public boolean parseUnknownField(ProtoInput input, ProtoOutput unknownFields, ExtensionRegistryLite extensions, int tag) throws IOException {
        // The extension registry is ignored here; protobuf-lite's extendable messages would parse
        // registered extensions rather than keep them as unknown bytes.
        return input.skipField(tag, unknownFields);
    }

    public void makeExtensionsImmutable() {
    }

    public abstract static class BaseBuilder extends BaseMessage.Builder {
        public abstract BaseBuilder mergeFrom(LiteMessage message);

        public abstract BaseBuilder cloneBuilder();
    }

    public abstract static class ExtensibleMessage<M> extends LiteMessage {
        public ExtensibleMessage() {
        }

        public ExtensibleMessage(ExtensibleBuilder builder) {
        }

        public class ExtensionsWriter {
            public void writeUntil(int end, ProtoOutput output) throws IOException {
            }
        }

        public ExtensionsWriter newExtensionsWriter() {
            return new ExtensionsWriter();
        }

        public int extensionsSerializedSize() {
            return 0;
        }

        public boolean extensionsAreInitialized() {
            return true;
        }
    }

    public abstract static class ExtensibleBuilder extends BaseBuilder {
        public ByteSequence unknownFields = ByteSequence.EMPTY;

        public ExtensibleBuilder() {
        }

        public void mergeFromUnknown(ExtensibleMessage message) {
        }
    }
}
