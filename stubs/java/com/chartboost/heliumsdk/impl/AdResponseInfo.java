// Stand-in for a Unity GMA-SCAR type (renamed) that the fragments only name.
package com.chartboost.heliumsdk.impl;

public class AdResponseInfo {
}
