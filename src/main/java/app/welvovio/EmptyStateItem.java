/*
 * Describes one Groupie list row for the dashboard's empty state. The item holds texts, images and
 * callbacks; getLayout names the layout Groupie inflates; initializeViewBinding turns the inflated
 * view into a typed binding; and bind fills that binding. initializeViewBinding runs once for each
 * created view. bind runs each time the row is shown, possibly on a recycled view, so bind must
 * set every view state it can change.
 */
package app.welvovio;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chuckerteam.chucker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.attachment.ui.ViewClickListener;
import app.binding.ItemDashboardEmptyStateBinding;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.xwray.groupie.viewbinding.BindableItem;

/**
 * List item for the dashboard's empty state. It binds text, images and click handlers into an
 * ItemDashboardEmptyStateBinding built by initializeViewBinding.
 */
public final class EmptyStateItem extends BindableItem {
   public static final int LAYOUT_INDEX = 0;
   /**
    * Shown in ivIcon; a null value makes setImageDrawable show no image.
    */
   public final Drawable icon;
   /**
    * Shown in tvTitle.
    */
   public final String title;
   /**
    * Shown in tvDesc.
    */
   public final String description;
   /**
    * Shown in ivBanner, the view whose tap runs onBannerClick.
    */
   public final Drawable bannerImage;
   public final String bannerDescription;
   /**
    * Label of btnRight, the button that runs onPrimaryAction.
    */
   public final String actionLabel;
   /**
    * This field and the next two are click callbacks. onPrimaryAction may be null, and a null
    * value hides the left button in bind.
    */
   public final Function0<Unit> onBannerClick;
   public final Function0<Unit> onPrimaryAction;
   public final Function0<Unit> onSecondaryAction;

   /**
    * Stores all nine values as given, without null checks or copies, so every view this item binds
    * shares the caller's drawables.
    */
   public EmptyStateItem(Drawable icon, String title, String description, Drawable bannerImage, String bannerDescription, String actionLabel, Function0<Unit> onBannerClick, Function0<Unit> onPrimaryAction, Function0<Unit> onSecondaryAction) {
      this.icon = icon;
      this.title = title;
      this.description = description;
      this.bannerImage = bannerImage;
      this.bannerDescription = bannerDescription;
      this.actionLabel = actionLabel;
      this.onBannerClick = onBannerClick;
      this.onPrimaryAction = onPrimaryAction;
      this.onSecondaryAction = onSecondaryAction;
   }

   @Override
   public void bind(ViewBinding viewBinding, int position) {
      // This cast only succeeds for a binding returned by initializeViewBinding, so both methods must
      // agree on the binding type.
      ItemDashboardEmptyStateBinding binding = (ItemDashboardEmptyStateBinding) viewBinding;
      // Each view is set on every bind, so a recycled binding never keeps another item's text or
      // images.
      binding.ivIcon.setImageDrawable(this.icon);
      binding.tvTitle.setText(this.title);
      binding.tvDesc.setText(this.description);
      binding.ivBanner.setImageDrawable(this.bannerImage);
      binding.tvBannerDesc.setText(this.bannerDescription);
      binding.btnRight.setText(this.actionLabel);
      // The banner tap plays the tutorial; the right button below runs the card's main action.
      binding.ivBanner.setOnClickListener(view -> this.onBannerClick.invoke());
      // the left button is only shown when a secondary action exists
      if (this.onPrimaryAction != null) {
         // showView and hideView act on a ConstraintLayout Group, which applies the visibility to
         // every view it references, so the left button and anything grouped with it change
         // together.
         AppUtils.showView(binding.groupBtnLeft);
         // 0.5 places guideline1 at half of its parent's extent; the else branch moves it to 0.0,
         // the start edge.
         binding.guideline1.setGuidelinePercent(0.5F);
         // The left button's listener receives this whole item rather than a single callback.
         binding.btnLeft.setOnClickListener(new ViewClickListener(this));
      } else {
         // Both branches set the guideline and the group visibility, because a recycled binding
         // may still carry the other branch's state. For example, a view last bound with a primary
         // action would otherwise keep 0.5 and a visible left group.
         binding.guideline1.setGuidelinePercent(0.0F);
         AppUtils.hideView(binding.groupBtnLeft);
      }

      // Set on every bind, replacing any listener left by a previous item; the lambda reads
      // onPrimaryAction when the button is tapped, not when it is bound.
      binding.btnRight.setOnClickListener(view -> this.onPrimaryAction.invoke());
   }

   /**
    * Looks up each required child by ID in a fixed order and stops at the first one that is
    * absent. id always holds the ID tried last, so the exception at the end names exactly the
    * missing view.
    */
   @Override
   public ViewBinding initializeViewBinding(View view) {
      // Starts with the barrier's ID so that a missing barrier is the view reported.
      int id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
      // Each lookup is nested inside the previous one's success, so no later view is searched once
      // one is missing.
      if (barrier != null) {
         id = com.pelvonor.quatedex.R.id.btn_left;
         MaterialButton btnLeft = (MaterialButton) ViewBindings.findChildViewById(view,
               com.pelvonor.quatedex.R.id.btn_left);
         if (btnLeft != null) {
            id = com.pelvonor.quatedex.R.id.btn_right;
            MaterialButton btnRight = (MaterialButton) ViewBindings.findChildViewById(view,
                  com.pelvonor.quatedex.R.id.btn_right);
            if (btnRight != null) {
               id = com.pelvonor.quatedex.R.id.divider_1;
               View divider1 = ViewBindings.findChildViewById(view, com.pelvonor.quatedex.R.id.divider_1);
               if (divider1 != null) {
                  id = com.pelvonor.quatedex.R.id.divider_2;
                  View divider2 = ViewBindings.findChildViewById(view, com.pelvonor.quatedex.R.id.divider_2);
                  if (divider2 != null) {
                     id = com.pelvonor.quatedex.R.id.divider_3;
                     View divider3 = ViewBindings.findChildViewById(view, com.pelvonor.quatedex.R.id.divider_3);
                     if (divider3 != null) {
                        id = com.pelvonor.quatedex.R.id.divider_4;
                        View divider4 = ViewBindings.findChildViewById(view, com.pelvonor.quatedex.R.id.divider_4);
                        if (divider4 != null) {
                           id = com.pelvonor.quatedex.R.id.group_btn_left;
                           Group groupBtnLeft = (Group) ViewBindings.findChildViewById(view,
                                 com.pelvonor.quatedex.R.id.group_btn_left);
                           if (groupBtnLeft != null) {
                              id = com.pelvonor.quatedex.R.id.guideline_1;
                              Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view,
                                    com.pelvonor.quatedex.R.id.guideline_1);
                              if (guideline1 != null) {
                                 id = com.pelvonor.quatedex.R.id.iv_banner;
                                 ShapeableImageView ivBanner = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                       com.pelvonor.quatedex.R.id.iv_banner);
                                 if (ivBanner != null) {
                                    id = com.pelvonor.quatedex.R.id.iv_icon;
                                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view,
                                          com.pelvonor.quatedex.R.id.iv_icon);
                                    if (ivIcon != null) {
                                       id = com.pelvonor.quatedex.R.id.ll_container;
                                       View llContainer = ViewBindings.findChildViewById(view,
                                             com.pelvonor.quatedex.R.id.ll_container);
                                       if (llContainer != null) {
                                          id = com.pelvonor.quatedex.R.id.tv_banner_desc;
                                          TextView tvBannerDesc = (TextView) ViewBindings.findChildViewById(view,
                                                com.pelvonor.quatedex.R.id.tv_banner_desc);
                                          if (tvBannerDesc != null) {
                                             id = com.pelvonor.quatedex.R.id.tv_desc;
                                             TextView tvDesc = (TextView) ViewBindings.findChildViewById(view,
                                                   com.pelvonor.quatedex.R.id.tv_desc);
                                             if (tvDesc != null) {
                                                id = com.pelvonor.quatedex.R.id.tv_title;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                      com.pelvonor.quatedex.R.id.tv_title);
                                                // Reached only when all fifteen lookups succeed. The
                                                // root itself is cast to CardView, so the layout's
                                                // root must be a CardView or a ClassCastException
                                                // follows.
                                                if (tvTitle != null) {
                                                   return new ItemDashboardEmptyStateBinding((CardView) view, barrier,
                                                         btnLeft, btnRight, divider1, divider2, divider3, divider4,
                                                         groupBtnLeft, guideline1, ivBanner, ivIcon, llContainer,
                                                         tvBannerDesc, tvDesc, tvTitle);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Example: if tv_desc is absent, id was last set to tv_desc's ID, so getResourceName gives a
      // name of the form package:id/tv_desc and the message ends with it.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int getLayout() {
      // This must be the layout that contains every ID looked up in initializeViewBinding, or inflation
      // succeeds but binding throws.
      return com.pelvonor.quatedex.R.layout.item_dashboard_empty_state;
   }
}
