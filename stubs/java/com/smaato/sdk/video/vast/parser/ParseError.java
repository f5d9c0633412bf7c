// Stand-in for Smaato's VAST ParseError: the parsers that reported it.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;
import java.util.List;

public class ParseError {
    public final List<String> reportedBy = new ArrayList<>();
}
