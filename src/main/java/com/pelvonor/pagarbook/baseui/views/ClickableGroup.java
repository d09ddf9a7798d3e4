package com.pelvonor.pagarbook.baseui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * A ConstraintLayout Group whose row takes the taps: the entry forms set their rows' click
 * listeners on the Group, which has no size of its own, so the listener is handed on to each view
 * that the Group references.
 */
public class ClickableGroup extends Group {

    public ClickableGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        ConstraintLayout parent = (ConstraintLayout) getParent();
        for (int id : getReferencedIds()) {
            View view = parent.getViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
