package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A binding whose only view is its LinearLayout root, which b() returns.
 */
public final class LinearLayoutBinding implements e1.a_2 {
    @NonNull
    public final LinearLayout rootView;

    public LinearLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
