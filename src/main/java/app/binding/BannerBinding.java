/*
 * Holds the banner layout's five views as final, non-null fields, with the LinearLayout root
 * returned by getRoot for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_common_banner: a banner with heading, description and close icon.
 */
public final class BannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView disclaimerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public BannerBinding(@NonNull LinearLayout root, @NonNull ImageView closeView, @NonNull ImageView disclaimerView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.root = root;
    this.closeView = closeView;
    this.disclaimerView = disclaimerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
