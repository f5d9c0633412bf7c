// Stand-in for Smaato's ProcessLifecycleOwner: its dispatch body, counted.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {
    private int runs;

    public static void a(ProcessLifecycleOwner owner) {
        owner.runs++;
    }
}
