// Stands in for Groupie (com.xwray.groupie), a RecyclerView library of groups and items that no
// registry here serves; only the members the app calls.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

/** A view holder that keeps the item's view binding. */
public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
