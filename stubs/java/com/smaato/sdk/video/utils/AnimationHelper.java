// Stand-in for Smaato's AnimationHelper; named only.
package com.smaato.sdk.video.utils;

public class AnimationHelper {
}
