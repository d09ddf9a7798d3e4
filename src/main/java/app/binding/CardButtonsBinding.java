package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot() returns the CardView root. The two LoadingButton parameters share a type, so their order in
 * the constructor call decides which becomes primaryButton.
 */
public final class CardButtonsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LoadingButton primaryButton;

  @NonNull
  public final LoadingButton secondaryButton;

  public CardButtonsBinding(@NonNull CardView rootView, @NonNull LoadingButton primaryButton,
      @NonNull LoadingButton secondaryButton, @NonNull LinearLayout holderButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
