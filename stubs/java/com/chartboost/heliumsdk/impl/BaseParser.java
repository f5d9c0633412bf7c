// Stand-in for protobuf's AbstractParser (renamed).
package com.chartboost.heliumsdk.impl;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class BaseParser {
    public BaseParser() {
    }

    public abstract Object parse(ProtoInput input, ExtensionRegistryLite extensions) throws ProtoParseException;
}
