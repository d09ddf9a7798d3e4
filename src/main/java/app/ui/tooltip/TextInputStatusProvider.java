package app.ui.tooltip;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.pelvonor.pagarbook.baseui.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 gives the theme colorError, 1 the keyline_dimen_8 offset, 2 the bounded check icon, 3
 * colorPrimary, and any other value green_primary.
 */
public final class TextInputStatusProvider extends Lambda implements Function0 {

    // Selects which value this provider computes.
    public final int variant;

    public final TextInputLayout layout;

    public TextInputStatusProvider(TextInputLayout layout, int variant) {
        super(0);
        this.variant = variant;
        this.layout = layout;
    }

    /**
     * invoke never routes variant 2 here. Called directly with variant 2, this method falls to the
     * default and returns green_primary.
     */
    public final Integer getStatusValue() {
        switch (this.variant) {
            case 0:
                TypedValue typedValue = new TypedValue();
                this.layout.getContext().getTheme().resolveAttribute(R.attr.colorError, typedValue, true);
                return typedValue.data;
            case 1:
                return this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_8);
            case 3:
                TypedValue typedValue2 = new TypedValue();
                this.layout.getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue2, true);
                return typedValue2.data;
            default:
                return ContextCompat.getColor(this.layout.getContext(), R.color.green_primary);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            case 1:
                return getStatusValue();
            case 2:
                Drawable drawable = ContextCompat.getDrawable(this.layout.getContext(), R.drawable.ic_status_check);
                // A null drawable is returned as is. Otherwise it gets square bounds of the status
                // icon size.
                if (drawable != null) {
                    drawable.setBounds(0, 0, TextInputLayout.getStatusIconSize(this.layout), TextInputLayout.getStatusIconSize(this.layout));
                }
                return drawable;
            default:
                return getStatusValue();
        }
    }
}
