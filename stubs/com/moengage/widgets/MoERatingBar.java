// Stands in for MoEngage's rating widget (com.moengage.widgets.MoERatingBar) of native in-apps; the
// engagement SDK is not served here. A plain RatingBar.
package com.moengage.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MoERatingBar extends RatingBar {
    public MoERatingBar(Context context) {
        super(context);
    }

    public MoERatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
