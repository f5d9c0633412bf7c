/*
 * Names three coroutine suspension states, whose ordinals run from 0 for COROUTINE_SUSPENDED to 2
 * for RESUMED.
 */
package com.chartboost.heliumsdk.impl;

public enum SuspendState {
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED;
}
