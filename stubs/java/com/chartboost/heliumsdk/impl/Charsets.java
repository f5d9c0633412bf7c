// Stand-in for kotlin.text.Charsets (renamed): b is UTF-8.
package com.chartboost.heliumsdk.impl;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset b = StandardCharsets.UTF_8;
}
