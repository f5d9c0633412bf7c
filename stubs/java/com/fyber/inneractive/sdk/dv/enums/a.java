// Stand-in for a Fyber SDK internal (renamed DV error phase).
package com.fyber.inneractive.sdk.dv.enums;

public enum a {
    Load
}
