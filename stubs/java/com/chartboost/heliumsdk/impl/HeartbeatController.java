// Stand-in for Firebase's DefaultHeartBeatController (renamed): holds the provider of its storage.
package com.chartboost.heliumsdk.impl;

public class HeartbeatController {
    public DependencyProvider<HeartbeatStorage> storage;

    public HeartbeatController(DependencyProvider<HeartbeatStorage> storage) {
        this.storage = storage;
    }
}
