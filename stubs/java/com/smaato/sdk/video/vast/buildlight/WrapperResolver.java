// Stand-in for Smaato's VAST wrapper resolver: its body hands the parse result on.
package com.smaato.sdk.video.vast.buildlight;

import com.chartboost.heliumsdk.impl.WrapperRequest;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;

public class WrapperResolver {
    public static void a(WrapperResolver resolver, Logger logger, WrapperRequest request, int depth, NonNullConsumer consumer,
            VastTree tree, ParseResult result) {
        consumer.accept(result);
    }
}
