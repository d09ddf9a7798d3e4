/*
 * Displays a banner row with a title, a subtitle and two drawable backgrounds in a Groupie list.
 * Groupie calls initializeViewBinding to find the four required child views, then bind for each
 * placement to fill the texts, set the backgrounds and attach a click listener to the whole row.
 */
package app.attachment.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import app.binding.BannerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class BannerItem extends BindableItem {
    public static final int DEFAULT_INDEX = 0;
    public final String title;
    public final String subtitle;
    /**
     * Drawable resource id applied as the row's background.
     */
    public final int backgroundRes;
    /**
     * Drawable resource id applied as the background of the close icon, not used as a color.
     */
    public final int accentRes;
    public final Function0<Unit> onClick;

    public BannerItem(String title, String subtitle, int backgroundRes, int accentRes, Function0<Unit> onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.backgroundRes = backgroundRes;
        this.accentRes = accentRes;
        this.onClick = onClick;
    }

    @Override
    public int getLayout() {
        return R.layout.item_common_banner;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        BannerBinding bannerBinding = (BannerBinding) viewBinding;
        // Kotlin's parameter null check; throws if the cast binding is null.
        Intrinsics.checkNotNullParameter(bannerBinding, "p0");
        Context context = bannerBinding.root.getContext();
        bannerBinding.titleView.setText(this.title);
        bannerBinding.subtitleView.setText(this.subtitle);
        // Both drawables are resolved through the row's own context each time the item is bound.
        bannerBinding.root.setBackground(ContextCompat.getDrawable(context, this.backgroundRes));
        bannerBinding.closeView.setBackground(ContextCompat.getDrawable(context, this.accentRes));
        // The listener is given this item, so a tap anywhere on the row that a child does not
        // consume reaches it.
        bannerBinding.root.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        // id tracks the view being looked up, in the order close, disclaimer, description,
        // heading, so the exception names the first one missing.
        int id = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.iv_disclaimer;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.tv_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_heading;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new BannerBinding((LinearLayout) view, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
