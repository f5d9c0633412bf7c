/*
 * Extends the raw List contract with operations to add items, take snapshots, get a custom
 * iterator and read values by index.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public interface ItemList extends List {
   void addItem(Item item);

   List<?> getSnapshot();

   ItemIterator getIterator();

   ItemValue getItemAt(int index);
}
