// Stand-in for a Fyber SDK internal (renamed session display type).
package com.fyber.inneractive.sdk.cache.session.enums;

public enum b {
    RECTANGLE_DISPLAY,
    BANNER_DISPLAY
}
