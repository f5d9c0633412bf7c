// Stand-in for Smaato's browser activity: its body that hides the progress bar.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

public class SmaatoSdkBrowserActivity extends Activity {
    public static void h(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }
}
