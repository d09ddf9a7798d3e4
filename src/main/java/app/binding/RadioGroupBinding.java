/*
 * Keeps three of six supplied views: the first LinearLayout as root, the LoadingButton and the
 * RadioGroup. getRoot() returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
    public final RadioGroup radioGroup;
    public final LinearLayout root;
    public final LoadingButton saveButton;

    /**
     * The second LinearLayout, the TextView and the plain View are accepted and dropped.
     */
    public RadioGroupBinding(LinearLayout linearLayout, LoadingButton loadingButton, LinearLayout linearLayout2, RadioGroup radioGroup2, TextView textView, View view) {
        this.root = linearLayout;
        this.saveButton = loadingButton;
        this.radioGroup = radioGroup2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
