package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e1.a_2;

/**
 * rootView and secondRecyclerView are separate fields of the same type. b() returns only rootView.
 */
public final class DualRecyclerBinding implements a_2 {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  public DualRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.secondRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
