// Stand-in for Smaato's LinkHandler: its body runs the given action.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    public static void d(Runnable action) {
        action.run();
    }
}
