// Stands in for Groupie (com.xwray.groupie), a RecyclerView library of groups and items that no
// registry here serves; only the members the app calls.
package com.xwray.groupie;

/** Told by a group about changes to its items; positions count from the group's first item. */
public interface GroupDataObserver {

    void onChanged(Group group);

    void onItemChanged(Group group, int position);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
