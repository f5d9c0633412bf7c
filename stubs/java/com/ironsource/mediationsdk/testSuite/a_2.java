// Stand-in for IronSource's test suite web view holder (renamed): the activity and the view it shows.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class a_2 {
    public WeakReference<TestSuiteActivity> a;
    public ViewGroup c;
}
