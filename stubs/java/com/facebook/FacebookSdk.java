// Stand-in for the Facebook SDK core (FacebookSdk): keeps the debug switch and the logging behaviours.
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {
    public static volatile boolean debugEnabled;
    public static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    private FacebookSdk() {}

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }
}
