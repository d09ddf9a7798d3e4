/*
 * A Groupie list row showing a settings label and value, optionally with a chevron and a click
 * handler. initializeViewBinding builds the binding from the inflated layout, and bind fills it
 * with this row's data.
 */
package app.settings.hilt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemSettingsBinding;
import app.carousel.ClickDispatcher;
import app.util.AppUtils;
import app.util2.NullChecks;

import com.pelvonor.quatedex.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.xwray.groupie.viewbinding.BindableItem;

public final class SettingsItemRow extends BindableItem {
    public final String subtitle;

    public final String title;

    public final boolean clickable;

    public final Function0<Unit> clickCallback;

    public static final int viewType = 0;

    /**
     * Every argument except clickable must be non-null; a callback is required even for rows that
     * are not clickable.
     */
    public SettingsItemRow(String title, String subtitle, boolean clickable, Function0<Unit> clickCallback) {
        NullChecks.checkParameterNotNull(title, "title");
        NullChecks.checkParameterNotNull(subtitle, "subtitle");
        NullChecks.checkParameterNotNull(clickCallback, "clickCallback");
        this.title = title;
        this.subtitle = subtitle;
        this.clickable = clickable;
        this.clickCallback = clickCallback;
    }

    @Override
    public int getLayout() {
        return R.layout.item_ui_settings;
    }


    @Override
    public void bind(final ViewBinding binding, int position) {
        ItemSettingsBinding itemSettingsBinding = (ItemSettingsBinding) binding;
        NullChecks.checkParameterNotNull(itemSettingsBinding, "binding");
        itemSettingsBinding.field.setText(this.title);
        itemSettingsBinding.value.setText(this.subtitle);
        // Clickable rows show the chevron and pass clicks to a ClickDispatcher built for this row.
        if (this.clickable) {
            AppUtils.showView(itemSettingsBinding.chevron);
            itemSettingsBinding.root.setOnClickListener(new ClickDispatcher(this));
            return;
        }
        // Non-clickable rows hide the chevron and clear the listener, because a reused view may
        // still carry both from a clickable row bound earlier.
        AppUtils.hideView(itemSettingsBinding.chevron);
        itemSettingsBinding.root.setOnClickListener(null);
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        // i holds the ID currently being looked up, so the exception below names the first missing
        // child. For example, if tv_field is absent, i is R.id.tv_field when the chain stops.
        int i = R.id.iv_chevron;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_chevron);
        if (imageView != null) {
            i = R.id.tv_field;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_field);
            if (textView != null) {
                i = R.id.tv_value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                
                if (textView2 != null) {
                    // The root view itself must be a LinearLayout, or this cast fails.
                    return new ItemSettingsBinding((LinearLayout) view, imageView, textView, textView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
