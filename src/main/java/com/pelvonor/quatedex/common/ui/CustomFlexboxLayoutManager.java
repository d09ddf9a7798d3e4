/*
 * Lays out RecyclerView children with the flexbox library's layout pass, but any
 * IndexOutOfBoundsException thrown during that pass is logged and swallowed rather than propagated
 * to the RecyclerView.
 */
package com.pelvonor.quatedex.common.ui;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.NullChecks;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class CustomFlexboxLayoutManager extends FlexboxLayoutManager {
   public CustomFlexboxLayoutManager(Context context) {
      super(context);
   }

   @Override
   public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      // Both checks run before the guarded call, so a null argument still throws instead of being
      // logged.
      NullChecks.checkParameterNotNull(recycler, "recycler");
      NullChecks.checkParameterNotNull(state, "state");

      // An inconsistent adapter state during layout is logged instead of crashing.
      try {
         super.onLayoutChildren(recycler, state);
      } catch (IndexOutOfBoundsException e) {
         Log.e("TAG", "meet a IOOBE in RecyclerView");
      }

   }
}
