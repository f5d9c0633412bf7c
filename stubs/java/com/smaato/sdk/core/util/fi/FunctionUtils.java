// Stand-in for Smaato's FunctionUtils: its empty-consumer body, which does nothing.
package com.smaato.sdk.core.util.fi;

public class FunctionUtils {
    public static void a(Object ignored) {
    }
}
