// Stand-in for a layout size spec base (renamed): keeps its dimensions; 1 column, no spacing by default.
package com.chartboost.heliumsdk.impl;

public abstract class SizeSpecBase {
    public final int width;
    public final int height;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    public final int rowHeight;
    public final boolean flag;

    public SizeSpecBase(int width, int height, int left, int right, int top, int bottom, int rowHeight, boolean flag) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.rowHeight = rowHeight;
        this.flag = flag;
    }

    public int getSpacing(int index) {
        return 0;
    }

    public int getColumnCount() {
        return 1;
    }
}
