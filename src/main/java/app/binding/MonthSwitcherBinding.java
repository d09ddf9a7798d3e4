/*
 * Binds an already inflated month switcher. bind looks up two ImageViews and a TextView under the
 * given view, throws at the first missing one, and otherwise passes all three to the constructor.
 * getRoot() returns the view given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

public final class MonthSwitcherBinding implements ViewBinding {
    public final ImageView nextButton;
    public final ImageView previousButton;
    public final TextView monthLabel;
    public final ConstraintLayout root;

    /**
     * previousButton takes the first ImageView and nextButton the second. bind passes iv_left
     * first, so swapping them would exchange the two fields without a compile error.
     */
    public MonthSwitcherBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        this.root = constraintLayout;
        this.previousButton = imageView;
        this.nextButton = imageView2;
        this.monthLabel = textView;
    }

    public static MonthSwitcherBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.iv_left;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_left);
        if (imageView != null) {
            i = R.id.iv_right;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);
            if (imageView2 != null) {
                i = R.id.tv_month;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_month);
                if (textView != null) {
                    // The ConstraintLayout cast runs only after all three lookups succeed, and
                    // throws ClassCastException for any other root type.
                    return new MonthSwitcherBinding((ConstraintLayout) view, imageView, imageView2, textView);
                }
            }
        }
        // i names the lookup that returned null. Example: with iv_left present and iv_right
        // absent, the message names iv_right and tv_month is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
