/*
 * Adds a fixed gap to the right of every item in a RecyclerView. It sets only the right offset and
 * leaves the left, top and bottom offsets as they arrive.
 */
package app.carousel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.NullChecks;

public final class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap size in pixels; zero adds no space.
     */
    public final int space;

    public HorizontalSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        NullChecks.checkParameterNotNull(rect, "outRect");
        NullChecks.checkParameterNotNull(state, "state");
        rect.right = this.space;
    }
}
