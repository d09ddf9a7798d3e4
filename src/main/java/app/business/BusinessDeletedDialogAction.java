/*
 * Shows a one-button notice after a business is deleted, when the delete bottom sheet calls back
 * through onResend. The title, a description that names the business, and an okay label come from
 * string resources and reach the dialog as fragment arguments. The dialog is then shown on the
 * fragment's child fragment manager.
 */
package app.business;

import android.os.Bundle;

import com.pelvonor.quatedex.R;

import app.attachment.ui.ConfirmationDialogFragment2;
import app.business.model.Business;
import androidx.core.os.BundleKt;
import kotlin.Pair;


public final class BusinessDeletedDialogAction implements DeleteBusinessBottomSheet.ResendListener {

    public final CreateEditBusinessFragment fragment;
    public final Business business;

    public BusinessDeletedDialogAction(
            CreateEditBusinessFragment fragment,
            Business business
    ) {
        this.fragment = fragment;
        this.business = business;
    }

    @Override
    public void onResend() {
        String title = fragment.getString(R.string.title_business_deleted);
        String description = fragment.getString(R.string.desc_business_deleted, business.getName());
        String positiveText = fragment.getString(R.string.label_okay);
        ConfirmationDialogFragment2 dialog = new ConfirmationDialogFragment2();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("arg_title", title), new Pair<>("arg_description", description));
        bundle.putString("arg_positive_btn_text", positiveText);
        dialog.setArguments(bundle);
        // Confirming and dismissing both report the same false result to the fragment.
        dialog.callback = new DeleteDialogListener(fragment);
        dialog.show(fragment.getChildFragmentManager(), "ConfirmationDialog");
    }
}
