// Stands in for Groupie (com.xwray.groupie), a RecyclerView library of groups and items that no
// registry here serves; only the members the app calls.
package com.xwray.groupie;

/** A run of items in a GroupAdapter: one item, or a group of groups. */
public interface Group {

    int getItemCount();

    Item getItem(int position);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
