// Stand-in for IronSource's test suite activity: the container its web view sits in.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.ViewGroup;

public class TestSuiteActivity extends Activity {
    public ViewGroup container;

    public ViewGroup getContainer() {
        return container;
    }
}
