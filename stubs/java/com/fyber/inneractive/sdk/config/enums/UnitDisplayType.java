// Stand-in for Fyber's UnitDisplayType.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    BANNER,
    MRECT
}
