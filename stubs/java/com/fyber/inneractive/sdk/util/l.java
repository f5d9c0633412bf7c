// Stand-in for a Fyber SDK internal (renamed view util): the app context and dp to px.
package com.fyber.inneractive.sdk.util;

import android.content.Context;
import android.content.res.Resources;

public class l {
    public static Context a_4;

    public static int b(int dp) {
        Resources resources = a_4 != null ? a_4.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
