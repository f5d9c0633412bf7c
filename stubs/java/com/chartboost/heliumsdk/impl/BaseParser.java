// Stand-in for protobuf's AbstractParser (renamed).
package com.chartboost.heliumsdk.impl;

public abstract class BaseParser {
    public BaseParser() {
    }

    public abstract Object parse(ProtoInput input, ExtensionLookup extensions) throws ProtoParseException;
}
