// Stand-in for Smaato's FunctionUtils: its empty-consumer body, counted.
package com.smaato.sdk.core.util.fi;

public class FunctionUtils {
    private static int emptyCalls;

    public static void a(Object ignored) {
        emptyCalls++;
    }
}
