package app.customer;

import app.attachment.ui.GstinSheetFragment;

import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the edited GSTIN string from [GstinSheetFragment] and exposes it on the fragment. The full save happens later in [ResponseObserver] once GSTIN verification succeeds.
 */
public final class GstinCallback implements GstinSheetFragment.GstinSavedListener {
    public final CustomerDetailFragment fragment;

    public GstinCallback(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This only records the GSTIN and starts verification. The verification observer saves the
     * customer once verification succeeds.
     */
    @Override // app.attachment.ui.GstinSheetFragment.GstinSavedListener
    public void onSaved(String gstin) {
        Intrinsics.checkNotNullParameter(gstin, "gstin");
        CustomerDetailFragment customerDetailFragment = this.fragment;
        // Stored before verifyGstin is called, so the observer reads this value even if the result
        // arrives at once.
        customerDetailFragment.gstin = gstin;
        ((CommonViewModel) customerDetailFragment.commonViewModel.getValue()).verifyGstin(gstin);
    }
}
