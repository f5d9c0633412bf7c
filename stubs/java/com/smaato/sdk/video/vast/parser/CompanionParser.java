// Stand-in for Smaato's companion parser: its error body.
package com.smaato.sdk.video.vast.parser;

public class CompanionParser {
    public static void h(ParseError error) {
    }
}
