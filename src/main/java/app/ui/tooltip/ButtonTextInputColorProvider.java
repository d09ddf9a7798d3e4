/*
 * Supplies a color int for a ButtonTextInputLayout through Function0: invoke always calls
 * getColor. getColor returns the grey_1 color resource for variant 0 and the theme's colorPrimary
 * for any other variant.
 */
package app.ui.tooltip;

import android.util.TypedValue;

import com.pelvonor.pagarbook.baseui.R;
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ButtonTextInputColorProvider extends Lambda implements Function0 {

    // Selects which value this provider computes.
    public final int variant;

    public final ButtonTextInputLayout layout;

    public ButtonTextInputColorProvider(ButtonTextInputLayout layout, int variant) {
        super(0);
        this.variant = variant;
        this.layout = layout;
    }

    public final Integer getColor() {
        switch (this.variant) {
            case 0:
                return ContextCompat.getColor(this.layout.getContext(), R.color.grey_1);
            default:
                TypedValue typedValue = new TypedValue();
                // Passing true follows references, so typedValue.data holds the final color value
                // rather than a reference to another attribute or resource.
                this.layout.getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                return typedValue.data;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            default:
                return getColor();
        }
    }
}
