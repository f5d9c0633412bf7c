/*
 * Bundles many unrelated tasks into one Runnable. The opcode chosen at construction selects a
 * branch of run, and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException when run executes. Opcode 0 blanks a web view, and 1 tears down an
 * interstitial's web view and may finish its activity. Opcode 2 downloads a client config JSON and
 * swaps it into the app's files directory. The rest hand target to a method or callback of the
 * named ad SDK class.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.amazon.device.ads.DTBInterstitialActivity;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterInterstitialFacebookBid;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.a_2;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.ads.IUnityAdsInitializationListener;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public final class SwitchRunnable implements Runnable {
   /**
    * Values 0 through 21 each have their own case; every other value, negatives included, closes a
    * PNAPIContentInfoView.
    */
   public final int opcode;
   public final Object target;

   public SwitchRunnable(Object target, int opcode) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final void run() {
      Activity activity = null;
      switch(opcode) {
      // Loading about:blank replaces whatever page the controller's web view holds with an empty
      // one.
      case 0:
         ((WebViewController)target).webView.loadUrl("about:blank");
         return;
      case 1: {
         // Tears down the ad web view and finishes the hosting interstitial activity
         InterstitialController controller = (InterstitialController)target;
         // Any RuntimeException from the teardown is logged below and run still returns normally;
         // this includes a NullPointerException when isInterstitial is set but no activity is
         // tracked.
         try {
            WebView webView = controller.webView;
            if (webView != null) {
               // Detaching the client first keeps page callbacks from reaching it while the views
               // are removed.
               webView.setWebViewClient(null);
               controller.webView.removeAllViews();
               AdWebView adWebView = controller.webView;
               // Both directions of the link between the web view and its controller are cleared,
               // so neither keeps the other reachable.
               WebViewController webViewController = adWebView.controller;
               webViewController.webView = null;
               webViewController.listener = null;
               adWebView.controller = null;
               AdEventListener adListener = controller.adListener;
               if (adListener != null) {
                  // The listener still receives the web view, since only its controller links were
                  // cleared above.
                  adListener.onAdClosed(controller.webView);
               }
            }
            // Reference.get returns null once the referent is cleared, which leaves activity null.
            Reference activityRef = ActivityTracker.instance.activityRef;
            if (activityRef != null) {
               activity = (Activity)activityRef.get();
            }
            // Finishes only an interstitial's activity, and only when it is a
            // DTBInterstitialActivity that is not already finishing; b is called before finish.
            if (controller.isInterstitial && !activity.isFinishing() && activity instanceof DTBInterstitialActivity) {
               DTBInterstitialActivity interstitialActivity = (DTBInterstitialActivity)activity;
               interstitialActivity.b();
               interstitialActivity.finish();
            }
         } catch (RuntimeException e) {
            gu0.k(vy.c);
            f.a(1, 2, "Failed to execute cleanOnCloseHandler method", e);
         }
         return;
      }
      case 2: {
         // Downloads the client config and replaces the cached copy in the files directory
         ConfigManager manager = (ConfigManager)target;
         try {
            // The ternary appends a slash only when the host lacks one; this literal already ends
            // with a slash, so the URL is c.amazon-adsystem.com/aps_mobile_client_config.json.
            HttpRequest request = new HttpRequest(new StringBuilder()
                  .append(!"c.amazon-adsystem.com/".endsWith("/") ? "c.amazon-adsystem.com/".concat("/")
                  : "c.amazon-adsystem.com/").append("aps_mobile_client_config.json").toString());
            request.params = RequestDefaults.defaultParams();
            request.execute();
            // Any status other than 200 throws into the catch below, which leaves the cached file
            // unchanged.
            if (request.responseCode != 200) {
               throw new RuntimeException("resource aps_mobile_client_config.json not available");
            }
            String body = request.responseBody;
            // AppContextHolder.context must be set beforehand; if it is null, this throws and the
            // catch below logs it.
            File filesDir = AppContextHolder.context.getFilesDir();
            // Writing the whole body to a temp file first means the cached config is removed only
            // once the new copy is on disk; the temp name is "temp", random digits, then "json"
            // with no dot.
            File tempFile = File.createTempFile("temp", "json", filesDir);
            // Closing the writer flushes the body to disk before the rename.
            try (Writer writer = new FileWriter(tempFile)) {
               writer.write(body);
            }
            File configFile = new File(filesDir.getAbsolutePath() + "/config/aps_mobile_client_config.json");
            // Removes the old copy so the renamed file can take its path.
            if (configFile.exists()) {
               configFile.delete();
            }
            // A failed rename is only logged, and reloadConfig is still called afterwards.
            if (!tempFile.renameTo(configFile)) {
               DebugLog.logError();
            }
            manager.reloadConfig();
         } catch (Exception e) {
            e.toString();
            DebugLog.logError();
         }
         return;
      }
      // Cases 3, 4, 6, 7, 10, 11, 16, 17, 20 and 21 only pass target to a static method of the
      // named class.
      case 3:
         com.chartboost.sdk.impl.m4.a((com.chartboost.sdk.impl.m4)target);
         return;
      case 4:
         AdAdapterInterstitialFacebookBid.invokeRunQueryPriceToken((AdAdapterInterstitialFacebookBid)target);
         return;
      case 5: {
         a_2 testSuiteView = (a_2)target;
         // A null target throws NullPointerException here, before any view is touched.
         Intrinsics.checkNotNullExpressionValue(testSuiteView, "this$0");
         ViewGroup content = testSuiteView.c;
         if (content != null) {
            content.removeAllViews();
         }
         // When the activity is gone, only the child views have been cleared.
         TestSuiteActivity testSuiteActivity = testSuiteView.a.get();
         if (testSuiteActivity != null) {
            ViewGroup container = testSuiteActivity.getContainer();
            if (container != null) {
               container.removeView(testSuiteView.c);
            }
         }
         // The field is dropped only after both removals, because removeView needs the same view
         // reference.
         testSuiteView.c = null;
         return;
      }
      case 6:
         ProcessLifecycleOwner.a((ProcessLifecycleOwner)target);
         return;
      case 7:
         LinkHandler.d((Runnable)target);
         return;
      case 8:
         ((LocationAwareLgpdImpl)target).checkConsentCountry();
         return;
      case 9:
         ((SmaatoSdkViewModel)target).onAdExpired();
         return;
      case 10:
         InterstitialAdBaseDelegate.m((InterstitialAdBaseDelegate)target);
         return;
      case 11:
         RewardedAdDelegate.r((RewardedAdDelegate)target);
         return;
      case 12:
         ((RichMediaWebView)target).destroy();
         return;
      case 13:
         ((VastVideoPlayer)target).onCloseClicked();
         return;
      case 14:
         ((VastVideoPlayerPresenter.b)target).this$0.onClickSuccess();
         return;
      case 15:
         // The view is read from the presenter's reference when the task runs, not when it is
         // built.
         Objects.onNotNull((VastVideoAdPlayerView)((VastVideoPlayerPresenter.c)target).this$0.vastVideoPlayerViewReference.get(), new ViewAction(8));
         return;
      case 16:
         VastVideoAdPlayerView.d((VastVideoAdPlayerView)target);
         return;
      case 17:
         VastElementPresenterImpl.b((VastElementPresenterImpl)target);
         return;
      case 18: {
         ElementPresenter presenter = (ElementPresenter)target;
         // The presenter is marked as not showing before its view is fetched, so the flag is
         // cleared even when there is no view.
         presenter.isShowing = false;
         VastElementView view = presenter.getView();
         AnimationHelper animationHelper = presenter.animationHelper;
         Objects.onNotNull(view, new HelperAction(animationHelper, 29));
         return;
      }
      case 19:
         ((IUnityAdsInitializationListener)target).onInitializationComplete();
         return;
      case 20:
         HyBidLocationManager.b((HyBidLocationManager)target);
         return;
      case 21:
         VastRewardedActivity.a((VastRewardedActivity)target);
         return;
      default:
         ((PNAPIContentInfoView)target).closeLayout();
      }
   }
}
