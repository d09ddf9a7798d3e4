package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * This binding is built only through its constructor. recyclerView and messageView are taken as
 * given with no null checks, and getRoot() returns the ConstraintLayout root.
 */
public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final TextView messageView;

  public RecyclerListBinding(ConstraintLayout rootView,
      ProgressBar progressBar, RecyclerView recyclerView,
      TextView tvMessage) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.messageView = tvMessage;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
