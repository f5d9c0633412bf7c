// Stand-in for a Fyber SDK internal (renamed display config): the unit's display type.
package com.fyber.inneractive.sdk.config;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;

public class t {
    public UnitDisplayType b;
}
