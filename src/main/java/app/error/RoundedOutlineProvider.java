/*
 * Supplies a view outline that is a rounded rectangle over the view's full bounds, with 4 dp
 * corners converted to pixels.
 */
package app.error;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;


public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final Context context;

    public RoundedOutlineProvider(Context context) {
        this.context = context;
    }

    @Override
    public void getOutline(View v, Outline outline) {
        Intrinsics.checkNotNullParameter(v, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // The size is read on each call, so the outline matches the view's size at the time it is
        // requested.
        int width = v.getWidth();
        int height = v.getHeight();
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        Resources resources = context2.getResources();
        // At density 3.0 the radius is 12 px.
        float radius = 4.0f * resources.getDisplayMetrics().density;
        outline.setRoundRect(0, 0, width, height, radius);
    }
}
