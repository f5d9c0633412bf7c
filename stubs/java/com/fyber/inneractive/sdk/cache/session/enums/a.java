// Stand-in for a Fyber SDK internal (renamed session event type).
package com.fyber.inneractive.sdk.cache.session.enums;

public enum a {
    CLICK,
    IMPRESSION
}
