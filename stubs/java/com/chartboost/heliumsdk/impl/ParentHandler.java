// Stand-in for an SDK-internal type (renamed) that the fragments only name.
package com.chartboost.heliumsdk.impl;

public interface ParentHandler {
}
