// Stand-in for protobuf's InvalidProtocolBufferException (renamed): carries the partly parsed message.
package com.chartboost.heliumsdk.impl;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public MessageContract unfinishedMessage;

    public ProtoParseException(String message) {
        super(message);
    }
}
