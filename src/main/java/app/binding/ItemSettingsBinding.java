/*
 * Holds one settings row's views as final fields set by the constructor, with getRoot returning
 * the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_ui_settings, one settings row; SettingsItemRow looks its views up and builds it.
 */
public final class ItemSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView chevron;
    /**
     * field and value are both TextViews, so the constructor's argument order alone decides which
     * text goes where.
     */
    @NonNull
    public final TextView field;
    @NonNull
    public final TextView value;

    public ItemSettingsBinding(@NonNull LinearLayout root, @NonNull ImageView chevron, @NonNull TextView field,
            @NonNull TextView value) {
        this.root = root;
        this.chevron = chevron;
        this.field = field;
        this.value = value;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
