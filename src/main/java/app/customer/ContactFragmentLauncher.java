/*
 * Connects the add-customer form to its host activity: it sets the action bar title and opens the
 * contact autocomplete screen as a fragment added over the current one, with its own back stack
 * entry.
 */
package app.customer;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.ui.R;

import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;

import app.attachment.ui.ContactAutocompleteFragment;
import app.baseui.binding.ToolbarBinding;
import app.util.AppUtils;
import app.util2.NullChecks;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;

public final class ContactFragmentLauncher implements AddCustomerFragment.AddCustomerListener {
    public final AddSalesCustomerActivity activity;

    public ContactFragmentLauncher(AddSalesCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setToolbarTitle(String title) {
        // With no action bar the title is left as it is.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void showContactPicker() {
        ToolbarBinding binding = activity.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        LinearLayout root = binding.root;
        NullChecks.checkNotNullMessage(root, "binding.root");
        AppUtils.hideKeyboard(activity, root);

        ContactAutocompleteFragment contactFragment = new ContactAutocompleteFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The selection listener is attached before commit, so a picked contact is routed back to
        // this activity's form.
        contactFragment.listener = new ContactSelectionListener(activity);
        // Using add rather than replace keeps the form fragment and its input under the picker;
        // the back stack entry lets Back, or onBackPressed after a pick, remove the picker again.
        transaction.add(R.id.container, contactFragment, "FragmentContactAutocomplete");
        transaction.addToBackStack("FragmentContactAutocomplete");
        transaction.commit();
    }
}
