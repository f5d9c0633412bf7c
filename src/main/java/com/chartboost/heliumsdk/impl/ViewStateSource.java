/*
 * Descriptor exposing initial and final view states plus an event source.
 */
package com.chartboost.heliumsdk.impl;

public interface ViewStateSource extends ClassifierDescriptor {
    ViewState getFinalState();

    EventSource getEventSource();

    ViewState getInitialState();
}
