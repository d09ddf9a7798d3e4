/*
 * Supplies either layout params or a background resource id for a CounterTextInputLayout through
 * Function0, chosen by the variant. The two variants return different types, so the caller must
 * cast the result according to the variant it built.
 */
package app.ui.tooltip;

import android.util.TypedValue;
import android.widget.FrameLayout;

import com.pelvonor.pagarbook.baseui.R;
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CounterBackgroundProvider extends Lambda implements Function0 {

    // Selects which value this provider computes.
    public final int variant;

    public final CounterTextInputLayout layout;

    public CounterBackgroundProvider(CounterTextInputLayout layout, int variant) {
        super(0);
        this.variant = variant;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                // Wrap-content params placed at the right edge and centered vertically (21 is
                // RIGHT 5 plus CENTER_VERTICAL 16), with a keyline_dimen_64 right margin.
                layoutParams.gravity = 21;
                layoutParams.rightMargin = this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_64);
                return layoutParams;
            default:
                TypedValue typedValue = new TypedValue();
                // With references followed, resourceId is the resource that the theme's
                // selectableItemBackground points to, returned boxed.
                this.layout.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                return Integer.valueOf(typedValue.resourceId);
        }
    }
}
