/*
 * Computes item sizes in pixels from the display width minus the horizontal margins and paddings
 * of given views. The height follows a width-to-height ratio, and dpToPx converts
 * density-independent values to pixels.
 */
package app.error;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;


import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSizeCalculator {

    public static final ItemSizeCalculator INSTANCE = new ItemSizeCalculator();

    // Bits of defaultsMask select the default value of the matching optional argument.
    public static Pair computeItemSizes$default(ItemSizeCalculator itemSizeCalculator, List marginedViewList, Point displaySize, float previewAspectRatioWidth, float previewAspectRatioHeight, float horizontalWidthScaleFactor, float dpConstantOnItem, int defaultsMask) {
        // Set bits 4, 8, 16 and 32 select a 9 by 16 ratio, a width scale of 1 and no extra
        // subtraction.
        if ((defaultsMask & 4) != 0) previewAspectRatioWidth = 9.0f;
        if ((defaultsMask & 8) != 0) previewAspectRatioHeight = 16.0f;
        if ((defaultsMask & 16) != 0) horizontalWidthScaleFactor = 1.0f;
        if ((defaultsMask & 32) != 0) dpConstantOnItem = 0.0f;
        Intrinsics.checkNotNullParameter(displaySize, "displaySize");

        int includedHorizontalMarginsAndPaddings = 0;
        float windowWidth = (horizontalWidthScaleFactor * displaySize.x);

        for (Object item : marginedViewList) {
            View view = (View) item;
            if (view == null) continue;

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Views whose layout params carry no margins still add their start and end padding.
            ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) layoutParams : null;

            includedHorizontalMarginsAndPaddings += (marginLayoutParams == null ? 0 : (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin)) +
                    view.getPaddingStart() +
                    view.getPaddingEnd();
        }

        // dpConstantOnItem is subtracted without conversion. Example: width 1080, scale 1, 48 px
        // of margins and padding and no constant give 1032.
        int oneItemWidth = (int) (windowWidth - includedHorizontalMarginsAndPaddings - dpConstantOnItem);
        // With the 9:16 default this is 9/16 of the width: 1032 gives 580.5, truncated to 580.
        int oneItemHeight = (int) (previewAspectRatioWidth / previewAspectRatioHeight * oneItemWidth);

        // The height comes first in the Pair, the width second.
        return new Pair<>(oneItemHeight, oneItemWidth);
    }

    public final float dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        // For example, 16 dp at density 2.75 gives 44 px.
        return (float) (dp * scale);
    }
}
