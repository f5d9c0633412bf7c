// Stand-in for Smaato's interstitial EventListener; named only.
package com.smaato.sdk.interstitial;

public interface EventListener {
}
