package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() returns the ConstraintLayout root. labelView is the only child view kept.
 */
public final class LabelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView labelView;

    public LabelBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.labelView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
