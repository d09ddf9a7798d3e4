// Stands in for Groupie (com.xwray.groupie), a RecyclerView library of groups and items that no
// registry here serves; only the members the app calls.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

/** Child groups shown one after another. */
public class Section extends NestedGroup {

    private final List<Group> children = new ArrayList<>();

    public void add(Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    @Override
    public int getGroupCount() {
        return children.size();
    }

    @Override
    public Group getGroup(int index) {
        return children.get(index);
    }
}
