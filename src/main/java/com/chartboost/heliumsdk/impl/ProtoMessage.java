/*
 * Holds a protobuf-lite style message with one optional int32 field number 1, plus extensions and
 * preserved unknown fields. Parsing builds an instance straight from a ProtoInput, recording
 * presence in bit 0x1 of bitField0; the Builder copies that bit and value into new instances
 * through build, clone and cloneBuilder. Serialized size and initialization are memoized in fields
 * that start at -1. DEFAULT_INSTANCE is the empty message, and merging it changes nothing.
 */
package com.chartboost.heliumsdk.impl;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class ProtoMessage extends LiteMessage.ExtensibleMessage<ProtoMessage>
{
    
    public static final ProtoMessage DEFAULT_INSTANCE;
    public static final BaseParser PARSER;
    /**
     * -1 means not yet checked, 0 means not initialized, 1 means initialized; isInitialized reads
     * and fills it.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first computes it; later changes to value or bitField0 are not
     * reflected in the cached size.
     */
    public int memoizedSerializedSize;
    public int value;
    public final ByteSequence unknownFields;
    /**
     * Bit 0x1 records that value was set, so an explicit 0 is still written while an unset value
     * is not.
     */
    public int bitField0;
    
    static {
        // The parser simply runs the parsing constructor.
        PARSER = new BaseParser() {
            @Override
            public final Object parse(final ProtoInput input, final ExtensionRegistryLite extensions) throws ProtoParseException {
                return new ProtoMessage(input, extensions);
            }
        };
        // Built with the marker constructor, so its bitField0 stays 0 and its value is never
        // written.
        DEFAULT_INSTANCE = new ProtoMessage(0);
        DEFAULT_INSTANCE.value = 0;
    }
    
    // Used only for the default instance.
    public ProtoMessage(final int marker) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    public ProtoMessage(final ProtoInput input, final ExtensionRegistryLite extensions) throws ProtoParseException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        boolean done = false;
        this.value = 0;
        final ByteSequence.Output unknownOutput = new ByteSequence.Output();
        final ProtoOutput unknownWriter = ProtoOutput.newInstance(unknownOutput, 1);
        try {
            while (!done) {
                // readTag returns 0 at end of input, which stops the loop.
                final int tag = input.readTag();
                if (tag != 0) {
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8), read as a varint int32;
                    // if field 1 appears twice, the last value wins.
                    if (tag == 8) {
                        this.bitField0 |= 0x1;
                        this.value = input.readInt32();
                        continue;
                    }
                    // Every other tag is offered to parseUnknownField; a false result ends parsing
                    // just as tag 0 does.
                    if (this.parseUnknownField(input, unknownWriter, extensions, tag)) {
                        continue;
                    }
                }
                done = true;
            }
        }
        catch (final ProtoParseException parseException) {
            // The partly parsed message rides on the exception so a caller can keep what was read
            // before the error; Builder.parsePartialFrom does exactly that.
            parseException.unfinishedMessage = this;
            throw parseException;
        }
        catch (final IOException ex) {
            // Other I/O errors are rewrapped as a ProtoParseException carrying the same message
            // and the partial message.
            final ProtoParseException wrapped = new ProtoParseException(ex.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        }
        finally {
            try {
                unknownWriter.flush();
            }
            catch (final IOException ignored) {}
            finally {
                // Assigned in an inner finally so unknownFields is set on success and failure
                // alike, even when the flush itself throws.
                this.unknownFields = unknownOutput.toByteSequence();
            }
            this.makeExtensionsImmutable();
        }
    }
    
    public ProtoMessage(final LiteMessage.ExtensibleBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    // Not meant to be called directly.
    public ProtoMessage() {
        throw null;
    }
    
    @Override
    public final void writeTo(final ProtoOutput output) throws IOException {
        this.getSerializedSize();
        final LiteMessage.ExtensibleMessage<ProtoMessage>.ExtensionsWriter writer = this.newExtensionsWriter();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt32(1, this.value);
        }
        // Field 1 is written before the extensions, and the preserved unknown bytes always go
        // last.
        writer.writeUntil(200, output);
        output.writeRawBytes(this.unknownFields);
    }
    
    @Override
    public final MessageContract getDefaultInstanceForType() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            // computeInt32Size counts the tag plus the varint: value 150 takes 1 + 2 = 3 bytes,
            // while a negative int32 takes 1 + 10 = 11.
            size = 0 + ProtoOutput.computeInt32Size(1, this.value);
        }
        final int sizeWithExtensions = size + this.extensionsSerializedSize();
        // Sizes are never negative, so the -1 sentinel cannot be mistaken for a cached result.
        return this.memoizedSerializedSize = this.unknownFields.size() + sizeWithExtensions;
    }
    
    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        // Only extensions decide the verdict because field 1 is optional, and the result is cached
        // either way.
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public final MessageContract.Builder newBuilderForType() {
        return new Builder();
    }
    
    @Override
    public final MessageContract.Builder toBuilder() {
        final Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }


    /**
     * Collects value and its presence bit alongside the inherited unknown fields and extensions;
     * build and both clone methods copy them into a fresh ProtoMessage.
     */
    public static final class Builder extends LiteMessage.ExtensibleBuilder
    {
        public int bitField0;
        public int value;
        
        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Produces an independent builder by creating a message without the initialization
            // check and merging it into a new builder; only bit 0x1 of the bits is carried over.
            final Builder builder = new Builder();
            final ProtoMessage protoMessage = new ProtoMessage(this);
            int messageBitField0 = 0;
            if ((this.bitField0 & 0x1) == 0x1) {
                messageBitField0 = 0x0 | 0x1;
            }
            protoMessage.value = this.value;
            protoMessage.bitField0 = messageBitField0;
            builder.mergeFromMessage(protoMessage);
            return builder;
        }
        
        @Override
        public final MessageContract build() {
            // Unlike clone and cloneBuilder, build checks isInitialized and throws
            // UninitializedException when the extensions are not initialized.
            final ProtoMessage protoMessage = new ProtoMessage(this);
            int messageBitField0 = 0;
            if ((this.bitField0 & 0x1) == 0x1) {
                messageBitField0 = 0x0 | 0x1;
            }
            protoMessage.value = this.value;
            protoMessage.bitField0 = messageBitField0;
            if (protoMessage.isInitialized()) {
                return protoMessage;
            }
            throw new UninitializedException();
        }
        
        @Override
        public final LiteMessage.BaseBuilder mergeFrom(final LiteMessage message) {
            this.mergeFromMessage((ProtoMessage)message);
            return this;
        }
        
        public final void parsePartialFrom(final ProtoInput input, final ExtensionRegistryLite extensions) throws IOException {
            ProtoMessage protoMessage = null;
            try {
                final BaseParser parser = ProtoMessage.PARSER;
                parser.getClass();
                // Runs the parsing constructor directly, the same work PARSER.parse does.
                protoMessage = new ProtoMessage(input, extensions);
            }
            catch (final ProtoParseException parseException) {
                // On a parse error the unfinished message is still merged by finally before the
                // exception propagates, so fields read before the error stay in the builder.
                protoMessage = (ProtoMessage)parseException.unfinishedMessage;
                throw parseException;
            }
            finally {
                if (protoMessage != null) {
                    this.mergeFromMessage(protoMessage);
                }
            }
        }
        
        @Override
        public final BaseMessage.Builder mergeFromStreamPartial(final ProtoInput input, final ExtensionRegistryLite extensions) throws IOException {
            this.parsePartialFrom(input, extensions);
            return this;
        }
        
        public final void mergeFromMessage(final ProtoMessage protoMessage) {
            // An identity check is enough because DEFAULT_INSTANCE is one shared object.
            if (protoMessage == ProtoMessage.DEFAULT_INSTANCE) {
                return;
            }
            // Only a set field 1 overwrites: merging a message with value 5 into a builder holding
            // 3 gives 5, while merging an unset one keeps 3.
            if ((protoMessage.bitField0 & 0x1) == 0x1) {
                final int value = protoMessage.value;
                this.bitField0 |= 0x1;
                this.value = value;
            }
            this.mergeFromUnknown(protoMessage);
            // Unknown bytes are appended, so repeated merges accumulate them in merge order.
            this.unknownFields = this.unknownFields.concat(protoMessage.unknownFields);
        }
        
        @Override
        public final MessageContract.Builder mergeFromStream(final ProtoInput input, final ExtensionRegistryLite extensions) throws IOException {
            this.parsePartialFrom(input, extensions);
            return this;
        }
        
        @Override
        public final LiteMessage.BaseBuilder cloneBuilder() {
            final Builder builder = new Builder();
            final ProtoMessage protoMessage = new ProtoMessage(this);
            int messageBitField0 = 0;
            if ((this.bitField0 & 0x1) == 0x1) {
                messageBitField0 = 0x0 | 0x1;
            }
            protoMessage.value = this.value;
            protoMessage.bitField0 = messageBitField0;
            builder.mergeFromMessage(protoMessage);
            return builder;
        }
    }
}
