/*
 * Wraps a ListView as a view holder, handing it to the base class and also keeping it in a
 * ListView-typed field so callers need no cast.
 */
package com.chartboost.heliumsdk.impl;

import android.widget.ListView;

import androidx.annotation.NonNull;

public final class ListViewHolder extends ViewHolderBase {
   public final ListView listView;

   public ListViewHolder(@NonNull ListView listView) {
      super(listView);
      this.listView = listView;
   }
}
