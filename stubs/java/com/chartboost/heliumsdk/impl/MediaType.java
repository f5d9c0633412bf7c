// Stand-in for okhttp's MediaType (renamed): the charset parameter of a content type.
package com.chartboost.heliumsdk.impl;

import java.nio.charset.Charset;
import java.util.Locale;

public class MediaType {
    public final String value;

    public MediaType(String value) {
        this.value = value;
    }

    // The declared charset, or the given default when there is none or it is not supported.
    public Charset a(Charset defaultValue) {
        for (String part : value.split(";")) {
            String param = part.trim();
            if (param.toLowerCase(Locale.US).startsWith("charset=")) {
                String name = param.substring(8).trim();
                if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) {
                    name = name.substring(1, name.length() - 1);
                }
                try {
                    return Charset.forName(name);
                } catch (IllegalArgumentException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }
}
