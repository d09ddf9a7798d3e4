/*
 * Groups the views of a counter-style form: a ConstraintLayout root, an amount field, a
 * CounterTextInputLayout, a nested date AppBarBinding, a nested ButtonGroupBinding named summary
 * and three label TextViews. Every field is final and set once in the constructor, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.AppBarBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout;

public final class CounterFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final CounterTextInputLayout counterLayout;

  @NonNull
  public final AppBarBinding dateInput;

  @NonNull
  public final ButtonGroupBinding summary;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * The seventeen arguments are matched by position only. The compiler cannot tell the six
   * TextView parameters apart, so swapping textOne..textThree with labelOne..labelThree still
   * compiles but stores the wrong views. Of those six TextViews, only labelOne to labelThree are
   * kept in fields.
   */
  public CounterFormBinding(@NonNull ConstraintLayout root, @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier, @NonNull ButtonGroupBinding summary,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerBottom,
      @NonNull TextInputEditText amountInput, @NonNull AppBarBinding dateInput,
      @NonNull ScrollView scrollView, @NonNull CounterTextInputLayout counterLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.root = root;
    this.summary = summary;
    this.amountInput = amountInput;
    this.dateInput = dateInput;
    this.counterLayout = counterLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
