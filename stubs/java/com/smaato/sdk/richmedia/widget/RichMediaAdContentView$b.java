// Stand-in for a Smaato SDK internal (RichMediaAdContentView's renamed listener b, as a top-level class): keeps the closed views.
package com.smaato.sdk.richmedia.widget;

import java.util.ArrayList;
import java.util.List;

public class RichMediaAdContentView$b implements a.a_2 {
    public final List<ClosableView> closed = new ArrayList<>();

    @Override
    public void a(ClosableView closableView) {
        closed.add(closableView);
    }
}
