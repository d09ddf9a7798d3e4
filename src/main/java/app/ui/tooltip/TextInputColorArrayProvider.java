package app.ui.tooltip;

import android.graphics.drawable.Drawable;

import com.pelvonor.pagarbook.baseui.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Variants 0, 1 and any unlisted value return a four-entry colour array. Variant 2 returns the
 * small_icon_size offset and variant 3 the bounded error icon.
 */
public final class TextInputColorArrayProvider extends Lambda implements Function0 {

    // Selects which value this provider computes.
    public final int variant;

    public final TextInputLayout layout;

    public TextInputColorArrayProvider(TextInputLayout layout, int variant) {
        super(0);
        this.variant = variant;
        this.layout = layout;
    }

    /**
     * Four colours per state. Variant 0 puts the focused colour first and light_grey_1 in the
     * other three; 1 is all error colour and anything else all success colour.
     */
    public final int[] getColors() {
        switch (this.variant) {
            case 0:
                return new int[]{TextInputLayout.getFocusedColor(this.layout), ContextCompat.getColor(this.layout.getContext(), R.color.light_grey_1), ContextCompat.getColor(this.layout.getContext(), R.color.light_grey_1), ContextCompat.getColor(this.layout.getContext(), R.color.light_grey_1)};
            case 1:
                return new int[]{TextInputLayout.getErrorColor(this.layout), TextInputLayout.getErrorColor(this.layout), TextInputLayout.getErrorColor(this.layout), TextInputLayout.getErrorColor(this.layout)};
            default:
                return new int[]{TextInputLayout.getSuccessColor(this.layout), TextInputLayout.getSuccessColor(this.layout), TextInputLayout.getSuccessColor(this.layout), TextInputLayout.getSuccessColor(this.layout)};
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            case 1:
            default:
                return getColors();
            case 2:
                return Integer.valueOf(this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.small_icon_size));
            case 3:
                Drawable drawable = ContextCompat.getDrawable(this.layout.getContext(), R.drawable.ic_status_error);
                // A null drawable is returned as is. Otherwise it gets square bounds whose side is
                // the status icon size.
                if (drawable != null) {
                    drawable.setBounds(0, 0, TextInputLayout.getStatusIconSize(this.layout), TextInputLayout.getStatusIconSize(this.layout));
                }
                return drawable;
        }
    }
}
