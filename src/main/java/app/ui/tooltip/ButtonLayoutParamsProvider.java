/*
 * Builds FrameLayout.LayoutParams for a ButtonTextInputLayout through Kotlin's Function0, so a
 * caller can create them lazily. invoke hands off to getLayoutParams, which picks a shape from the
 * variant fixed at construction. Sizes are read from the layout's context resources on every call,
 * and each call returns a new params object.
 */
package app.ui.tooltip;

import android.widget.FrameLayout;

import com.pelvonor.pagarbook.baseui.R;
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ButtonLayoutParamsProvider extends Lambda implements Function0 {

    // Selects which layout params this provider builds.
    public final int variant;

    public final ButtonTextInputLayout layout;

    public ButtonLayoutParamsProvider(ButtonTextInputLayout layout, int variant) {
        // super(0) gives Kotlin's Lambda an arity of zero, matching Function0.
        super(0);
        this.variant = variant;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        // Case 0 and default share one branch, so every variant ends in getLayoutParams, and the
        // shape is chosen there.
        switch (this.variant) {
            case 0:
            default:
                return getLayoutParams();
        }
    }

    public final FrameLayout.LayoutParams getLayoutParams() {
        switch (this.variant) {
            case 0:
                // -2 is WRAP_CONTENT for both sides; gravity 21 is Gravity.RIGHT (5) plus
                // Gravity.CENTER_VERTICAL (16).
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 21;
                layoutParams.rightMargin = this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                return layoutParams;
            default:
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                // Any non-zero variant also fixes width and height to the keyline_dimen_16 size,
                // replacing the wrap-content values passed to the constructor.
                layoutParams2.width = this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                layoutParams2.height = this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                layoutParams2.gravity = 21;
                layoutParams2.rightMargin = this.layout.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                return layoutParams2;
        }
    }
}
