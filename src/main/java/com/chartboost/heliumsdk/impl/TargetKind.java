/*
 * Lists four kinds of target: a function, a property, and a property's getter or setter.
 */
package com.chartboost.heliumsdk.impl;

public enum TargetKind
{
    FUNCTION, 
    PROPERTY, 
    PROPERTY_GETTER, 
    PROPERTY_SETTER;
}
