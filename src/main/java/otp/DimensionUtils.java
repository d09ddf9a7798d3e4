/*
 * Converts a dp count to pixels with the context's display metrics, truncating the float result
 * toward zero rather than rounding.
 */
package otp;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {
    public static final int dpToPx(Context $receiver, int dp) {
        Resources r = $receiver.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }
}
