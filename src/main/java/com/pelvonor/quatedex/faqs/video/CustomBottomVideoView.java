/*
 * A FrameLayout that inflates custom_bottom_video_view into itself and wraps four required
 * children in a CustomBottomVideoViewBinding: a RecyclerView for several videos, a LinearLayout
 * holder for a single video, and that holder's image and text. If any of the four is missing, the
 * constructor throws and names the missing ID. The remaining state comes from callers: a click
 * callback that takes a FaqVideo, a display size and a margin. displaySize must be set before it
 * is read.
 */
package com.pelvonor.quatedex.faqs.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import app.binding.CustomBottomVideoViewBinding;

import app.faq.model.FaqVideo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.util2.NullChecks;

public final class CustomBottomVideoView extends FrameLayout {

   public static final int initialIndex = 0;
   /**
    * May be null; the getter returns it unchanged, so callers must check before invoking.
    */
   public Function1<? super FaqVideo, Unit> clickCallback;
   /**
    * Stays null until setDisplaySize runs; getDisplaySize throws if it is read before then.
    */
   public Point displaySize;
   public CustomBottomVideoViewBinding binding;
   /**
    * Defaults to 0f until setMargin is called.
    */
   public float margin;


   public CustomBottomVideoView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      NullChecks.checkParameterNotNull(context, "context");
      NullChecks.checkParameterNotNull(context, "context");
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      // Passing this as the parent gives the inflated root layout params from this FrameLayout,
      // while attachToRoot false leaves attaching to the explicit addView below.
      final View view = layoutInflater.inflate(R.layout.custom_bottom_video_view, this, false);
      this.addView(view);

      // Assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      FrameLayout frameLayout = (FrameLayout) view;
      // id always holds the ID being looked up, so the exception at the end names the first
      // missing view. For example, if holder_multiple_video is found but holder_single_video is
      // not, id is holder_single_video when control reaches the throw.
      int id = R.id.holder_multiple_video;
      RecyclerView rvMultipleVideo = (RecyclerView) ViewBindings.findChildViewById(view, R.id.holder_multiple_video);
      if (rvMultipleVideo != null) {
         id = R.id.holder_single_video;
         LinearLayout lnSingleVideo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.holder_single_video);

         if (lnSingleVideo != null) {
            id = R.id.iv_single_image;
            ImageView imgSingleVideo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_single_image);

            if (imgSingleVideo != null) {
               id = R.id.tv_single_text;
               TextView tvSingleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_single_text);

               if (tvSingleText != null) {
                  // Built only once all four lookups succeed; the return skips the throw below.
                  this.binding = new CustomBottomVideoViewBinding(frameLayout, frameLayout, rvMultipleVideo, lnSingleVideo, imgSingleVideo, tvSingleText);
                  return;
               }
            }
         }
      }

      // Reached only when a lookup returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public final Function1<FaqVideo, Unit> getClickCallback() {
      return (Function1<FaqVideo, Unit>)this.clickCallback;
   }

   public final Point getDisplaySize() {
      Point displaySize = this.displaySize;
      if (displaySize == null) {
         // The throw null after this call ends the branch in any case, so a null is never
         // returned.
         NullChecks.throwUninitializedProperty("displaySize");
         throw null;
      }

      return displaySize;
   }

   public final float getMargin() {
      return this.margin;
   }

   public final void setClickCallback(Function1<? super FaqVideo, Unit> clickCallback) {
      this.clickCallback = clickCallback;
   }

   public final void setDisplaySize(Point displaySize) {
      // Rejecting null here means the only way to read a null displaySize is never to have set it.
      NullChecks.checkParameterNotNull(displaySize, "<set-?>");
      this.displaySize = displaySize;
   }

   public final void setMargin(float margin) {
      this.margin = margin;
   }
}
