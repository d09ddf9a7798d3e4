package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckboxRowBinding implements ViewBinding {
    public final AppCompatCheckBox checkBox;
    public final LinearLayout inputField;
    public final TextView labelView;

    /**
     * The first LinearLayout is the root returned by getRoot(). The plain View and the second
     * LinearLayout are accepted and dropped.
     */
    public CheckboxRowBinding(LinearLayout linearLayout, AppCompatCheckBox appCompatCheckBox, View view, LinearLayout linearLayout2, TextView textView) {
        this.inputField = linearLayout;
        this.checkBox = appCompatCheckBox;
        this.labelView = textView;
    }

    @Override
    public View getRoot() {
        return this.inputField;
    }
}
