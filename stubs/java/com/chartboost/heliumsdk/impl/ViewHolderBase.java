// Stand-in for RecyclerView.ViewHolder (renamed): keeps its item view, which may not be null.
package com.chartboost.heliumsdk.impl;

import android.view.View;

public class ViewHolderBase {
    public final View itemView;

    public ViewHolderBase(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
