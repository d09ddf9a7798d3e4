package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e1.a_2;

/**
 * This binding is built only through its constructor. recyclerView and tvMessage are taken as
 * given with no null checks, and b() returns the ConstraintLayout root.
 */
public final class RecyclerListBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView tvMessage;

  public RecyclerListBinding(ConstraintLayout rootView,
      ProgressBar progressBar, RecyclerView recyclerView,
      TextView tvMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  public View b() {
    return rootView;
  }

}
