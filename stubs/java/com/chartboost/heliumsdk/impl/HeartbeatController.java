// Stand-in for Firebase's DefaultHeartBeatController (renamed): holds the provider of its storage.
package com.chartboost.heliumsdk.impl;

public class HeartbeatController {
    public javax.inject.Provider<HeartbeatStorage> storage;

    public HeartbeatController(javax.inject.Provider<HeartbeatStorage> storage) {
        this.storage = storage;
    }
}
