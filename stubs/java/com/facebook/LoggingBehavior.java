// Stand-in for the Facebook SDK core (LoggingBehavior).
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
