// Stand-in for Smaato's VAST ParseResult; named only.
package com.smaato.sdk.video.vast.parser;

public class ParseResult<T> {
}
