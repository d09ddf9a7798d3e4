/*
 * Inflates the onboarding layout and wraps its FrameLayout root without exposing any child views.
 * getRoot() returns that FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvonor.quatedex.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * When built by inflate, both arguments are the same FrameLayout; the second is dropped.
     */
    public OnboardingBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = frameLayout;
    }

    public static OnboardingBinding inflate(LayoutInflater layoutInflater) {
        // A null parent leaves the tree unattached; the caller attaches getRoot().
        View inflate = layoutInflater.inflate(R.layout.activity_onboarding, null, false);
        // Throws NullPointerException with message rootView if inflation gave null. The cast then
        // throws ClassCastException for any non-FrameLayout root.
        Objects.requireNonNull(inflate, "rootView");
        FrameLayout frameLayout = (FrameLayout) inflate;
        return new OnboardingBinding(frameLayout, frameLayout);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
