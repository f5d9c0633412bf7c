// Stand-in for the Tasks API's direct executor (renamed j40): runs the task on the calling thread.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Executor;

public enum j40 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
