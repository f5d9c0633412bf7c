// Stand-in for the Smaato banner auto-reload setting.
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval { DISABLED, DEFAULT }
