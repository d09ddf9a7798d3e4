package clicks;

import android.view.View;

import app.business.ManageBusinessFragment;

/**
 * The button under the business list: asks the listener to open the create screen for a new
 * business (a null business).
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final ManageBusinessFragment fragment;

    public ContinueClickListener(ManageBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ManageBusinessFragment.BusinessSelectionListener listener = fragment.listener;
        if (listener != null) {
            listener.onBusinessSelected(null);
        }
    }
}
