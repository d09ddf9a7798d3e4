/*
 * Observes ResponseWrapper updates for SalesItemsConfigFragment, with kind choosing which stream
 * it handles. Kind 0 follows saving the item config: it drives the save button's loading and error
 * states and, on success, stores the config and then either finishes the activity or tells the
 * listener. Any other kind follows loading the invoice config: it shows or hides the progress
 * dialog, stores the result and rebinds the checkboxes, or shows a toast on error.
 */
package app.invoice;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.CheckboxGroupBinding;
import app.error.ErrorMessages;
import app.util2.NullChecks;
import retail.sales.model.SalesInvoiceConfig;
import retail.sales.model.SalesItemConfig;

public final class ResponseObserver2 implements Observer {
    /**
     * 0 for the item config save response; the fragment passes 1 for the invoice config fetch.
     */
    public final int kind;
    public final SalesItemsConfigFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SalesItemsConfigFragment salesItemsConfigFragment = this.owner;
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                int request_Code = SalesItemsConfigFragment.REQUEST_CODE;
                NullChecks.checkParameterNotNull(salesItemsConfigFragment, "this$0");
                // Loading, Success and Error are handled; any other ResponseWrapper subtype is
                // ignored.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    CheckboxGroupBinding checkboxGroupBinding = salesItemsConfigFragment.binding;
                    if (checkboxGroupBinding != null) {
                        checkboxGroupBinding.saveButton.setState(LoadingButton.ButtonState.LOADING, null);
                        return;
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    SalesItemConfig salesItemConfig = (SalesItemConfig) ((ResponseWrapper.Success) responseWrapper).getData();
                    // A Success carrying null data changes nothing, so the button stays in its
                    // loading state.
                    if (salesItemConfig != null) {
                        Context requireContext = salesItemsConfigFragment.requireContext();
                        NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                        // Written as JSON under SALES_ITEM_CONFIG_SETTING in the private
                        // MyPREFERENCES file before either exit path, so it is stored whether the
                        // activity finishes or the listener is called.
                        requireContext.getSharedPreferences("MyPREFERENCES", 0).edit().putString("SALES_ITEM_CONFIG_SETTING", new Gson().toJson(salesItemConfig)).apply();
                        // The flag is null when the fragment has no arguments, and null counts as
                        // not TRUE here.
                        if (NullChecks.areEqual((Boolean) salesItemsConfigFragment.editFieldFlag$delegate.getValue(), Boolean.TRUE)) {
                            // -1 is Activity.RESULT_OK, handed to the caller before the activity
                            // closes.
                            salesItemsConfigFragment.requireActivity().setResult(-1);
                            salesItemsConfigFragment.requireActivity().finish();
                            return;
                        }
                        // With no listener set, the saved config is reported to no one.
                        SalesItemsConfigFragment.SalesItemsConfigListener salesItemsConfigListener = salesItemsConfigFragment.listener;
                        if (salesItemsConfigListener != null) {
                            salesItemsConfigListener.onItemsConfigSaved(salesItemConfig);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    CheckboxGroupBinding checkboxGroupBinding2 = salesItemsConfigFragment.binding;
                    if (checkboxGroupBinding2 != null) {
                        // The error text comes from ErrorMessages and is shown on the button
                        // itself rather than as a toast.
                        checkboxGroupBinding2.saveButton.setState(LoadingButton.ButtonState.ERROR, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, salesItemsConfigFragment.requireContext(), ((ResponseWrapper.Error) responseWrapper).error, null, 4));
                        return;
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            // Invoice config path; getProgressDialog builds the dialog manager and attaches it to
            // the activity on first use.
            default:
                SalesItemsConfigFragment salesItemsConfigFragment2 = this.owner;
                ResponseWrapper responseWrapper2 = (ResponseWrapper) obj;
                int request_Code2 = SalesItemsConfigFragment.REQUEST_CODE;
                NullChecks.checkParameterNotNull(salesItemsConfigFragment2, "this$0");
                if (responseWrapper2 instanceof ResponseWrapper.Loading) {
                    salesItemsConfigFragment2.getProgressDialog().showProgressBar();
                    return;
                } else if (responseWrapper2 instanceof ResponseWrapper.Success) {
                    salesItemsConfigFragment2.getProgressDialog().hideProgressBar();
                    // Stored before bindCheckboxes so the first checkbox can reflect
                    // includeBusinessNameAndAddress; null data leaves it null and that box
                    // unchecked.
                    salesItemsConfigFragment2.invoiceConfig = (SalesInvoiceConfig) ((ResponseWrapper.Success) responseWrapper2).getData();
                    salesItemsConfigFragment2.bindCheckboxes();
                    return;
                } else if (responseWrapper2 instanceof ResponseWrapper.Error) {
                    salesItemsConfigFragment2.getProgressDialog().hideProgressBar();
                    // Duration 0 is Toast.LENGTH_SHORT; invoiceConfig keeps its previous value on
                    // error.
                    Toast.makeText(salesItemsConfigFragment2.requireContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, salesItemsConfigFragment2.requireContext(), ((ResponseWrapper.Error) responseWrapper2).error, null, 4), 0).show();
                    return;
                } else {
                    return;
                }
        }
    }

    public ResponseObserver2(SalesItemsConfigFragment salesItemsConfigFragment, int i) {
        this.kind = i;
        this.owner = salesItemsConfigFragment;
    }
}
