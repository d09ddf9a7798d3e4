/*
 * Holds direct references to a linear-layout root and the auto-complete field inside it, so
 * callers can reach both without looking up views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class AutoCompleteInputBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteText;

  public AutoCompleteInputBinding2(@NonNull final LinearLayout root,
      @NonNull final AppCompatAutoCompleteTextView autoCompleteText,
      @NonNull final TextInputLayout inputLayout) {
    this.root = root;
    // Nothing is looked up here, so the caller must pass views taken from one inflated layout.
    this.autoCompleteText = autoCompleteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
