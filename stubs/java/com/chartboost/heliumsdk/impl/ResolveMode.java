// Stand-in for a Kotlin reflection resolve mode (renamed).
package com.chartboost.heliumsdk.impl;

public enum ResolveMode {
    WHEN_GET_SUPER_MEMBERS
}
