/*
 * Holds the views of a dashboard empty-state card as final fields, from its layout helpers to its
 * banner, icon, texts and two buttons. The constructor stores its sixteen arguments in order
 * without checks. getRoot returns the CardView root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * One dashboard empty-state card (item_dashboard_empty_state), as EmptyStateItem looks its views
 * up.
 */
public final class ItemDashboardEmptyStateBinding implements ViewBinding {
    public final CardView rootView;
    /**
     * A Barrier positions views against whichever of its referenced views reaches furthest, so it
     * moves when their size changes. It is never drawn itself.
     */
    public final Barrier barrier;
    public final MaterialButton btnLeft;
    public final MaterialButton btnRight;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    /**
     * A Group: setting its visibility sets that of all the views it references.
     */
    public final Group groupBtnLeft;
    /**
     * A Guideline is an invisible line that exists only for other views' constraints to attach to.
     */
    public final Guideline guideline1;
    public final ShapeableImageView ivBanner;
    public final ImageView ivIcon;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View llContainer;
    public final TextView tvBannerDesc;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * The four dividers arrive as same-typed arguments, and so do the three TextViews, so the
     * compiler does not catch them swapped within each set.
     */
    public ItemDashboardEmptyStateBinding(CardView rootView, Barrier barrier, MaterialButton btnLeft, MaterialButton btnRight, View divider1,
            View divider2, View divider3, View divider4, Group groupBtnLeft, Guideline guideline1, ShapeableImageView ivBanner, ImageView ivIcon,
            View llContainer, TextView tvBannerDesc, TextView tvDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.groupBtnLeft = groupBtnLeft;
        this.guideline1 = guideline1;
        this.ivBanner = ivBanner;
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvBannerDesc = tvBannerDesc;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
