/*
 * Groups the FAQ row's views into one final holder whose constructor only stores them and whose
 * getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding for item_faq_question_response: a FAQ row with an optional video thumbnail. */
public final class FaqQuestionResponseBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final LinearLayout holder;

  /**
   * ivVideo and ivVideoPlay are both ImageViews, so the compiler accepts them passed in swapped
   * order.
   */
  @NonNull public final ImageView ivVideo;

  @NonNull public final ImageView ivVideoPlay;

  @NonNull public final TextView tvTitle;

  /**
   * A ViewPager2 pages through the items of an adapter rather than holding children directly, and
   * whatever fills it is set from outside this class.
   */
  @NonNull public final ViewPager2 viewPager;

  public FaqQuestionResponseBinding(@NonNull FrameLayout root, @NonNull LinearLayout holder,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVideoPlay, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.holder = holder;
    this.ivVideo = ivVideo;
    this.ivVideoPlay = ivVideoPlay;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
