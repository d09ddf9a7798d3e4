/*
 * Binds a retry-error row: the root LinearLayout, a retry button and an error message TextView,
 * found with the same missing-view check as the other bindings.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RetryErrorBinding implements ViewBinding {
    public final Button btnRetry;
    public final LinearLayout rootView;
    public final TextView tvError;

    public RetryErrorBinding(LinearLayout rootView, Button btnRetry, LinearLayout llError, TextView tvError) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.tvError = tvError;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static RetryErrorBinding bind(View rootView) {
        // id changes to tv_error only after that lookup fails, so a missing button still reports
        // btn_retry and a missing error text reports tv_error.
        int id = R.id.btn_retry;
        Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_retry);
        if (btnRetry != null) {
            LinearLayout llError = (LinearLayout) rootView;
            TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error);
            if (tvError != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new RetryErrorBinding((LinearLayout) rootView, btnRetry, llError, tvError);
            }
            id = R.id.tv_error;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
