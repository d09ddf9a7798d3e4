// Stands in for Groupie (com.xwray.groupie), a RecyclerView library of groups and items that no
// registry here serves; only the members the app calls.
package com.xwray.groupie;

/** The header item of an ExpandableGroup, told which group it opens and closes. */
public interface ExpandableItem {

    void setExpandableGroup(ExpandableGroup onToggleListener);
}
