/*
 * Gives typed access to a form layout: a ConstraintLayout root, a save LoadingButton, four text
 * inputs, an autocomplete dropdown and a nested app-bar binding. The constructor stores each
 * reference once in final fields. Callers read and fill the inputs through these fields, and
 * getRoot returns the layout for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;

public final class AddPartyBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  /**
   * root is assigned the same ConstraintLayout object as rootView in the constructor, so reading
   * either name gives the identical view.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final LoadingButton saveButton;

  @NonNull public final TextInputEditText nameInput;

  @NonNull public final TextInputEditText phoneInput;

  @NonNull public final TextInputEditText emailInput;

  @NonNull public final TextInputEditText addressInput;

  /**
   * An AppCompatAutoCompleteTextView shows suggestions only after the caller gives it an adapter.
   */
  @NonNull public final AppCompatAutoCompleteTextView dropdown;

  /**
   * toolbar is itself a binding, so its views are reached through its own fields instead of being
   * looked up here.
   */
  @NonNull public final AppBarBinding toolbar;

  public AddPartyBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingButton saveButton,
      @NonNull CardView errorIndicator, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText addressInput, @NonNull AppCompatAutoCompleteTextView dropdown,
      @NonNull AppBarBinding toolbar, @NonNull NestedScrollView successInputContainer,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout addressLayout,
      @NonNull TextInputLayout dropdownLayout) {
    this.rootView = rootView;
    this.root = rootView;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.dropdown = dropdown;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
