// Stands in for Groupie (com.xwray.groupie), a RecyclerView library of groups and items that no
// registry here serves; only the members the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }
}
