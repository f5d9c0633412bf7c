/*
 * Gathers single-call Android helpers for persistable bundles, audio tracks, media descriptions
 * and views, so callers reach these framework methods through one class.
 */
package com.chartboost.heliumsdk.impl;

import android.media.AudioTrack;
import android.media.MediaDescription;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;

public final class MediaUtils
{
    public static String getBackendName(PersistableBundle persistableBundle) {
        // Returns null when the bundle has no backendName entry.
        return persistableBundle.getString("backendName");
    }
    
    public static void setTrackVolume(AudioTrack audioTrack, float volume) {
        audioTrack.setVolume(volume);
    }
    
    public static void setMediaId(MediaDescription.Builder builder, String mediaId) {
        builder.setMediaId(mediaId);
    }
    
    public static void enableClipToOutline(View view) {
        view.setClipToOutline(true);
    }
    
    public static void applySplashTransitionName(ImageView imageView) {
        // Sets a fixed transition name, so a shared-element transition can match this image with
        // another view that uses the same name.
        imageView.setTransitionName("bigoads:splash:app_logo");
    }
}
