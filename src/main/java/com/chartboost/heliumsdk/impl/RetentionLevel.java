/*
 * Lists three retention levels, whose ordinals run from 0 for RUNTIME to 2 for SOURCE.
 */
package com.chartboost.heliumsdk.impl;

public enum RetentionLevel {
   RUNTIME,
   BINARY,
   SOURCE;
}
