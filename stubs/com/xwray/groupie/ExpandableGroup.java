// Stands in for Groupie (com.xwray.groupie), a RecyclerView library of groups and items that no
// registry here serves; only the members the app calls.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A header group that shows its children under it while expanded. */
public class ExpandableGroup extends NestedGroup {

    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(Group expandableItem) {
        this.parent = expandableItem;
        expandableItem.registerGroupDataObserver(this);
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    public void add(Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        children.add(group);
        if (isExpanded) {
            notifyItemRangeInserted(start, group.getItemCount());
        }
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            add(group);
        }
    }

    /** Puts the given groups in place of the children. */
    public void replaceAll(Collection<? extends Group> groups) {
        if (isExpanded) {
            notifyItemRangeRemoved(parent.getItemCount(), getChildItemCount());
        }
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
        }
        if (isExpanded) {
            notifyItemRangeInserted(parent.getItemCount(), getChildItemCount());
        }
    }

    public void update(Collection<? extends Group> groups) {
        replaceAll(groups);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /** Opens or closes the group: the children's items come in under the header or go. */
    public void onToggleExpanded() {
        int count = getChildItemCount();
        isExpanded = !isExpanded;
        if (isExpanded) {
            notifyItemRangeInserted(parent.getItemCount(), count);
        } else {
            notifyItemRangeRemoved(parent.getItemCount(), count);
        }
    }

    @Override
    public int getGroupCount() {
        return isExpanded ? 1 + children.size() : 1;
    }

    @Override
    public Group getGroup(int index) {
        return index == 0 ? parent : children.get(index - 1);
    }

    private int getChildItemCount() {
        int count = 0;
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }
}
