/*
 * Routes one Consumer callback to one of many fixed actions, picked by an index set at
 * construction, so a single class serves as the callback for banner, browser, viewability,
 * interstitial, rich media, parser and dependency-registry code. Each accept call casts its
 * argument to the type its index expects, then either calls a method on that object or hands it to
 * a static method of another class. Since the index never changes, every call on one instance
 * takes the same branch.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ClipData;
import android.webkit.CookieSyncManager;
import android.widget.ProgressBar;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ActionConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 to 28 have their own cases, and any other value, negative
     * ones included, reaches the default, which runs the argument as a Runnable.
     */
    public final int actionIndex;

    public ActionConsumer(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    @Override
    public final void accept(Object param) {
        // Casts are unchecked, so an argument whose type does not match the current index fails
        // with ClassCastException before any action runs; for example, index 6 given a Runnable
        // throws instead of running it.
        switch (actionIndex) {
            case 0:
                ((BannerView) param).removeAllViews();
                break;
            case 1:
                ((CookieSyncManager) param).startSync();
                break;
            case 2:
                SmaatoSdkBrowserActivity.h((ProgressBar) param);
                break;
            case 3:
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a) param).b.e).onPause();
                break;
            case 4: {
                com.smaato.sdk.core.browser.a browser = (com.smaato.sdk.core.browser.a) param;
                BrowserModel browserModel = browser.b;
                // A missing value is only logged at error level; the code then places that same
                // value on the clipboard and logs the copy either way.
                if (browserModel.g == null) {
                    browserModel.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                }

                // The clip gets a null label and holds only the text, replacing whatever the
                // clipboard held before.
                browser.e.setPrimaryClip(ClipData.newPlainText(null, browserModel.g));
                browser.a.debug(LogDomain.BROWSER, "Link copied", new Object[0]);
            }
            break;
            case 5:
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a) param).b.e).goBack();
                break;
            case 6:
                ((ViewabilityTracker) param).trackLoaded();
                break;
            case 7: {
                SmaatoSdkViewModel.a((Consumer) param);
            }
            break;
            // Indexes 8 and 13 behave exactly like the default branch.
            case 8:
                ((Runnable) param).run();
                break;
            case 9:
                OMViewabilityPlugin.d((DiRegistry) param);
                break;
            case 10:
                FunctionUtils.a(param);
                break;
            case 11:
                ((InterstitialAdBaseDelegate) param).onCloseClicked();
                break;
            case 12:
                InterstitialAdBaseDelegate.f((Consumer) param);
                break;
            case 13:
                ((Runnable) param).run();
                break;
            case 14:
                RichMediaLightModuleInterface.p((DiRegistry) param);
                break;
            case 15:
                RichMediaLightModuleInterface.b((DiRegistry) param);
                break;
            case 16:
                MraidInteractor.k((MraidInteractor.Callback) param);
                break;
            case 17:
                MraidInteractor.o((MraidInteractor.Callback) param);
                break;
            case 18:
                ((MraidInteractor.Callback) param).processLoadCompleted();
                break;
            // Indexes 19, 20 and 21 make the same call, so they are interchangeable.
            case 19:
                ((MraidInteractor.Callback) param).processVisibilityParamsCheck();
                break;
            case 20:
                ((MraidInteractor.Callback) param).processVisibilityParamsCheck();
                break;
            case 21:
                ((MraidInteractor.Callback) param).processVisibilityParamsCheck();
                break;
            case 22:
                ((ClosableView.OnCloseClickListener) param).onCloseClick();
                break;
            case 23:
                ((RichMediaWebView.Callback) param).onRenderProcessGone();
                break;
            case 24: {
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) param;
                // The field is read and its value discarded; the read may trigger class
                // initialization of RichMediaWebView.c.
                int ignored = RichMediaWebView.c.b;
                callback.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
            }
            break;
            case 25:
                VideoModuleInterface.O((DiRegistry) param);
                break;
            case 26:
                CompanionParser.h((ParseError) param);
                break;
            case 27:
                MediaFileParser.d((ParseError) param);
                break;
            case 28:
                DiMacros.c((DiRegistry) param);
                break;
            default:
                ((Runnable) param).run();
                break;
        }

    }

}
