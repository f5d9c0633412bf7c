// Stand-in for the Smaato log levels.
package com.smaato.sdk.core.log;

public enum LogLevel { INFO, ERROR }
