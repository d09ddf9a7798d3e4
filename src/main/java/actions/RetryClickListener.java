package actions;

import android.view.View;

import app.business.ManageBusinessFragment;

/**
 * The retry button of the business list's error view: loads the list again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final ManageBusinessFragment fragment;

    public RetryClickListener(ManageBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().loadBusinesses();
    }
}
