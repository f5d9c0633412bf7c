// Stand-in for Smaato's media file parser: its error body.
package com.smaato.sdk.video.vast.parser;

public class MediaFileParser {
    public static void d(ParseError error) {
    }
}
