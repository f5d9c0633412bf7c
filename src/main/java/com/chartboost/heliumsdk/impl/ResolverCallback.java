/*
 * Serves as the callback for two unrelated call sites: a consumer of parse results for
 * WrapperResolver and an advertising-ID listener for AdRequestFactory. Each constructor fills the
 * same six Object fields, and each callback casts them back and forwards them, plus its own
 * arguments, to a static method a on the matching class.
 */
package com.chartboost.heliumsdk.impl;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;

import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.models.AdSize;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class ResolverCallback implements NonNullConsumer, HyBidAdvertisingId.Listener
{
    public final Object callback;
    public final int index;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object tree;
    
    /**
     * Here callback holds the AdSize and tree holds the AdRequestFactory.Callback; the
     * advertising-ID callback casts them back in that order.
     */
    public ResolverCallback(final AdRequestFactory target, final String first, final String second, final AdSize callback, final AdRequestFactory.Callback tree, final int index) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.tree = tree;
        this.index = index;
    }

    /**
     * Here callback holds the NonNullConsumer and tree holds the VastTree, matching the casts in
     * accept.
     */
    public ResolverCallback(final WrapperResolver target, final Logger first, final WrapperRequest second, final int index, final NonNullConsumer callback, final VastTree tree) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.index = index;
        this.callback = callback;
        this.tree = tree;
    }
    
    @Override
    public final void accept(final Object parseResult) {
        // Needs an instance built by the second constructor, since every cast assumes the types
        // that constructor stored.
        WrapperResolver.a((WrapperResolver)this.target, (Logger)this.first, (WrapperRequest)this.second, this.index, (NonNullConsumer)this.callback, (VastTree)this.tree, (ParseResult)parseResult);
    }

    @Override
    public final void onHyBidAdvertisingIdFinish(final String advertisingId, final Boolean limitTracking) {
        // Needs an instance built by the first constructor; the advertising ID and tracking flag
        // are appended after the stored arguments.
        AdRequestFactory.a((AdRequestFactory)this.target, (String)this.first, (String)this.second, (AdSize)this.callback, (AdRequestFactory.Callback)this.tree, this.index, advertisingId, limitTracking);
    }
}
