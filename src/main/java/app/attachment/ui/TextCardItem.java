/*
 * Groupie list row that shows a card with a trimmed title, an optional subtitle, an optional start
 * icon on the title, and an accordion arrow that appears when showContent is true.
 * initializeViewBinding finds the three child views under the CardView root. bind fills them from
 * the final fields each time the row is bound. The root's click listener is a
 * DispatchClickListener built around this item, which exposes onClickCallback.
 */
package app.attachment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import admin.injection.DispatchClickListener;
import app.binding.ItemTextCardBinding;
import app.util.AppUtils;
import app.util2.NullChecks;
import kotlin.Unit;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TextCardItem extends BindableItem {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * May be null; bind then sets null text on the title view.
     */
    @Nullable
    public final String title;
    @Nullable
    public final String subtitle;
    public final boolean showContent;
    @Nullable
    public final Integer iconRes;
    public final Function0<Unit> onClickCallback;

    // Each set bit of defaults replaces the matching argument with its default; the icon is always left out.
    public TextCardItem(String title, String subtitle, boolean showContent, Integer iconRes, Function0 onClickCallback, int defaults) {
        // For example, defaults of 6 (bits 2 and 4) make the subtitle null and showContent true,
        // while the title and the callback pass through unchanged.
        this((defaults & 1) != 0 ? null : title, (defaults & 2) != 0 ? null : subtitle, (defaults & 4) != 0 ? true : showContent, null, onClickCallback);
    }

    public TextCardItem(String title, String subtitle, boolean showContent, @DrawableRes Integer iconRes, Function0<Unit> onClickCallback) {
        this.title = title;
        this.subtitle = subtitle;
        this.showContent = showContent;
        this.iconRes = iconRes;
        this.onClickCallback = onClickCallback;
    }

    @Override
    public int getLayout() {
        return R.layout.item_text_card;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        ItemTextCardBinding binding = (ItemTextCardBinding) viewBinding;
        NullChecks.checkParameterNotNull(binding, "viewBinding");

        // Visibility is set in both branches because bound views are reused across rows, so a
        // state left by an earlier item must be overwritten.
        if (this.showContent) {
            AppUtils.showView(binding.ivAccordion);
        } else {
            AppUtils.hideView(binding.ivAccordion);
        }

        // Only the title is trimmed; "  Bills " is shown as "Bills", while the subtitle is set as
        // given.
        binding.tvTitle.setText(title == null ? null : StringsKt.trim(title).toString());

        if (subtitle != null) {
            AppUtils.showView(binding.tvSubtitle);
            binding.tvSubtitle.setText(subtitle);
        } else AppUtils.hideView(binding.tvSubtitle);

        // Passing 0 in the else branch clears any icon left on a reused view.
        if (iconRes != null) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        } else {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        binding.getRoot().setOnClickListener(new DispatchClickListener(this));
    }

    @Override
    public ViewBinding initializeViewBinding(View p0) {
        NullChecks.checkParameterNotNull(p0, "p0");
        // Required children are looked up in order, and id tracks the current one so that the
        // exception below can name whichever view is missing.
        int id = R.id.iv_accordion;
        ImageView ivAccordion = (ImageView) ViewBindings.findChildViewById(p0, R.id.iv_accordion);
        if (ivAccordion != null) {
            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_subtitle);
            if (tvSubtitle != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_title);
                if (tvTitle != null) {
                    // The root must be a CardView; with any other type, the cast throws.
                    return new ItemTextCardBinding((CardView) p0, ivAccordion, tvSubtitle, tvTitle);
                }
            }
        }
        String resourceName = p0.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
