/*
 * Connects AddVendorFragment's toolbar callbacks to AddVendorActivity. A title goes to the
 * activity's action bar. A close request opens the contact picker over the vendor form. The picker
 * is wired to ContactSelectListener, so a chosen contact flows back into the form.
 */
package app.vendor.ui;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.ui.R;

import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;

import app.attachment.ui.ContactAutocompleteFragment;
import app.baseui.binding.ToolbarBinding;
import app.util.AppUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class AddVendorContactListener implements AddVendorFragment.ToolbarListener {
    public final AddVendorActivity activity;

    public AddVendorContactListener(AddVendorActivity addVendorActivity) {
        this.activity = addVendorActivity;
    }

    /**
     * With no action bar on the activity, the title is dropped without error.
     */
    @Override // app.vendor.ui.AddVendorFragment.ToolbarListener
    public void setTitle(String str) {
        ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(str);
        }
    }

    @Override // app.vendor.ui.AddVendorFragment.ToolbarListener
    public void onClose() {
        AddVendorActivity addVendorActivity = this.activity;
        ToolbarBinding toolbarBinding = addVendorActivity.binding;
        // The activity's binding must already be set; while it is null the call ends in
        // UninitializedPropertyAccessException and no picker opens.
        if (toolbarBinding != null) {
            LinearLayout linearLayout = toolbarBinding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
            // The keyboard is hidden first so it does not stay open over the picker.
            AppUtils.hideKeyboard(addVendorActivity, linearLayout);
            FragmentManager supportFragmentManager = addVendorActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            ContactAutocompleteFragment contactAutocompleteFragment = new ContactAutocompleteFragment();
            // The listener is set before commit, so even the first pick reaches
            // ContactSelectListener.
            contactAutocompleteFragment.listener = new ContactSelectListener(addVendorActivity);
            fragmentTransaction.add(R.id.container, contactAutocompleteFragment, "FragmentContactAutocomplete");
            // The same name serves as tag and back-stack entry, so one back press removes the
            // picker and reveals the form again. ContactSelectListener issues that back press
            // after a pick.
            fragmentTransaction.addToBackStack("FragmentContactAutocomplete");
            fragmentTransaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
