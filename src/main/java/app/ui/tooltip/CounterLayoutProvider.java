/*
 * Supplies a CounterTextInputLayout with either a pixel size or right-aligned layout params
 * through Function0. Variant 0 returns the keyline_dimen_8 offset as an Integer, and every other
 * variant builds new wrap-content params with a keyline_dimen_16 right margin.
 */
package app.ui.tooltip;

import android.widget.FrameLayout;

import com.pelvonor.pagarbook.baseui.R;
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CounterLayoutProvider extends Lambda implements Function0 {

    // Selects which value this provider computes.
    public final int variant;

    public final CounterTextInputLayout layout;

    public CounterLayoutProvider(CounterTextInputLayout layout, int variant) {
        super(0);
        this.variant = variant;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getDimensionPixelOffset converts the dimension to whole pixels for the current
                // display density and drops any fraction.
                return Integer.valueOf(this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_8));
            default:
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 21;
                layoutParams.rightMargin = this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                return layoutParams;
        }
    }
}
