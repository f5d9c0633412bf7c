// Stand-in for Smaato's VAST ParseError.
package com.smaato.sdk.video.vast.parser;

public class ParseError {
}
