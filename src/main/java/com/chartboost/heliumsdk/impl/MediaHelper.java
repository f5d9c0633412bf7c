/*
 * Wraps two Android calls: a storage-not-low requirement on a job builder, and a media seek that
 * lands on a sync frame.
 */
package com.chartboost.heliumsdk.impl;

import android.app.job.JobInfo;
import android.media.MediaPlayer;

public final class MediaHelper {
    public static void setRequiresStorageNotLow(final JobInfo.Builder builder, final boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }
    
    public static void seekToMode(final MediaPlayer mediaPlayer, final long positionMs) {
        // SEEK_NEXT_SYNC moves to a sync frame at or after positionMs, so playback may start later
        // than requested.
        mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_NEXT_SYNC);
    }


}
