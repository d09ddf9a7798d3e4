package progressindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import v4.m_2;
import progressindicator.c_2;

/**
 * Checks the attribute values when constructed and throws if they cannot be used together.
 */
public final class LinearIndicator extends c_2 {
    public int indeterminateAnimationType;
    public int indicatorDirection;
    public boolean inverseDirection;

    public LinearIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.linearProgressIndicatorStyle,
                LinearProgressIndicator.DEF_STYLE_RES);
        int[] styleable = R.styleable.LinearProgressIndicator;
        m_2.a(context, attrs, R.attr.linearProgressIndicatorStyle,
                LinearProgressIndicator.DEF_STYLE_RES);
        m_2.b(context, attrs, styleable, R.attr.linearProgressIndicatorStyle,
                LinearProgressIndicator.DEF_STYLE_RES, new int[0]);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable, R.attr.linearProgressIndicatorStyle,
                LinearProgressIndicator.DEF_STYLE_RES);
        // Unset attributes fall back to animation type 1 and direction 0.
        indeterminateAnimationType = typedArray.getInt(
                R.styleable.LinearProgressIndicator_indeterminateAnimationType, 1);
        indicatorDirection = typedArray.getInt(
                R.styleable.LinearProgressIndicator_indicatorDirectionLinear, 0);
        typedArray.recycle();
        // Runs after both attributes are read. A type 0 animation with rounded corners or fewer
        // than three colors therefore throws from the constructor.
        a();
        // Only direction value 1 sets inverseDirection. The default 0 and any other value leave it
        // false.
        inverseDirection = indicatorDirection == 1;
    }

    // Animation type 0 needs square corners and at least three colors.
    @Override
    public void a() {
        if (indeterminateAnimationType == 0) {
            if (b > 0) {
                throw new IllegalArgumentException(
                        "Rounded corners are not supported in contiguous indeterminate animation.");
            }
            if (c.length < 3) {
                throw new IllegalArgumentException(
                        "Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }
    }

}
