/*
 * Holds one row layout: an action LoadingButton, an icon ImageView, and title and subtitle
 * TextViews inside a LinearLayout root. Every reference is fixed at construction, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

public final class LoadingItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LoadingButton actionButton;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  public LoadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
