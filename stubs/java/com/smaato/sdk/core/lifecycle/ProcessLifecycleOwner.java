// Stand-in for Smaato's ProcessLifecycleOwner: its dispatch body, which does nothing.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {
    public static void a(ProcessLifecycleOwner owner) {
    }
}
