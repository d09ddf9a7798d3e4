/*
 * Drives the salesperson, save and invoice steps of the sale entry screen. As an activity result
 * callback it applies a picked salesperson in every mode. As a LiveData observer it tracks the
 * invoice request in mode 0 and the entry save in any other mode, moving the save and secondary
 * buttons between loading, default and error states. A successful save either closes the activity
 * with RESULT_OK or, when hasPendingChanges is set, stores the new sale id in saleEntryId and asks
 * the invoice view model to load it. The mode 0 branch reads saleEntryId when it builds the
 * invoice intent.
 */
package app.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.invoice.view.InvoiceActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import java.util.Date;

import app.analytics4.AnalyticsTracker;
import app.binding.LoadingScrollBinding;
import app.error.ErrorMessages;
import app.error.UserSessionPrefs;
import app.invoice.model.InvoiceUrlResponse;
import app.sales.SaleEntryRequest;
import salesperson.SalesPerson;
import app.util2.NullChecks;

/**
 * The mode only selects branches in onChanged; onActivityResult behaves the same for every value.
 */
public final class ZalraTroStateObserver implements Observer, ActivityResultCallback {
    public final int mode;
    public final ZalraTroFragment fragment;

    public ZalraTroStateObserver(ZalraTroFragment zalraTroFragment, int mode) {
        this.mode = mode;
        this.fragment = zalraTroFragment;
    }

    @Override
    public void onActivityResult(Object object) {
        ZalraTroFragment zalraTroFragment = this.fragment;
        ActivityResult result = (ActivityResult) object;
        int index = ZalraTroFragment.INIT_INDEX;
        NullChecks.checkParameterNotNull(zalraTroFragment, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the salesperson untouched.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String salespersonName = null;
            SalesPerson salesPerson;
            // No intent or no extra gives a null salesperson, which clears the salesperson id on
            // the form.
            if (data == null) {
                salesPerson = null;
            } else {
                salesPerson = (SalesPerson) data.getParcelableExtra("KEY_SALES_PERSON");
            }
            // The id is set first and the display name after, so the form holds both before
            // bindSalesperson redraws the row.
            zalraTroFragment.getSalesViewModel().getEntryForm().setSalespersonId(salesPerson == null ? null : salesPerson.getId());
            SaleEntryRequest entryForm = zalraTroFragment.getSalesViewModel().getEntryForm();
            if (salesPerson != null) {
                salespersonName = salesPerson.getName();
            }
            // The no-salesperson label fills the name whenever the pick has no salesperson or no
            // name, so the row always has text to bind.
            entryForm.salespersonName = salespersonName == null
                    ? zalraTroFragment.getString(R.string.label_no_salesperson) : salespersonName;
            zalraTroFragment.bindSalesperson();
        }
    }

    @Override
    public void onChanged(Object object) {
        LoadingButton.ButtonState defaultState = LoadingButton.ButtonState.DEFAULT;
        LoadingButton.ButtonState loadingState = LoadingButton.ButtonState.LOADING;
        // date stays null throughout, so a save without data passes null to updateModuleDate.
        // intent is set only when invoice data arrives.
        Date date = null;
        Intent intent = null;
        switch (mode) {
            case 0: {
                // Invoice for the saved entry
                ZalraTroFragment zalraTroFragment = this.fragment;
                ResponseWrapper wrapper = (ResponseWrapper) object;
                int index = ZalraTroFragment.INIT_INDEX;
                NullChecks.checkParameterNotNull(zalraTroFragment, "this$0");
                // While the invoice loads, only the secondary button spins; the save button keeps
                // its state.
                if (wrapper instanceof ResponseWrapper.Loading) {
                    LoadingScrollBinding binding = zalraTroFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    LoadingButton secondaryAction = binding.btnContainer.btnSecondaryAction;
                    NullChecks.checkNotNullMessage(secondaryAction, "binding.btnContainer.btnSecondaryAction");
                    secondaryAction.setState(loadingState, null);
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    // The secondary button is reset before launching, so it is not left spinning
                    // when the invoice screen returns.
                    LoadingScrollBinding binding = zalraTroFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    LoadingButton secondaryAction = binding.btnContainer.btnSecondaryAction;
                    NullChecks.checkNotNullMessage(secondaryAction, "binding.btnContainer.btnSecondaryAction");
                    secondaryAction.setState(defaultState, null);
                    InvoiceUrlResponse data = (InvoiceUrlResponse) wrapper.getData();
                    // A success without data builds no intent, so no screen opens and only the
                    // button reset is visible.
                    if (data != null) {
                        InvoiceActivity.Companion companion = InvoiceActivity.Companion;
                        Context context = zalraTroFragment.requireContext();
                        NullChecks.checkNotNullMessage(context, "requireContext()");
                        String source = zalraTroFragment.getSource();
                        Long saleEntryId = zalraTroFragment.saleEntryId;
                        // saleEntryId must be non-null here; the save branch below sets it before
                        // requesting the invoice.
                        NullChecks.checkNotNull(saleEntryId);
                        // The invoice screen receives the entry's invoice number and the PAKKA
                        // sale type along with the invoice data.
                        intent = companion.createIntent(context, source,
                                data, saleEntryId, zalraTroFragment.getSalesViewModel().getEntryForm().getInvoiceNumber(),
                                EntrySale.SaleEntryType.PAKKA.toString(), false);
                    }
                    // intent stays null when data is absent, and that is what skips the launch.
                    if (intent != null) {
                        zalraTroFragment.startActivityForResult(intent, 100);
                    }
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    // An error shows its message on the secondary button in the error state
                    // instead of in a toast.
                    LoadingScrollBinding binding = zalraTroFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    LoadingButton secondaryAction = binding.btnContainer.btnSecondaryAction;
                    LoadingButton.ButtonState errorState = LoadingButton.ButtonState.ERROR;
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context context = zalraTroFragment.requireContext();
                    NullChecks.checkNotNullMessage(context, "requireContext()");
                    secondaryAction.setState(errorState, ErrorMessages.getErrorMessage(errorMessages, context,
                            ((ResponseWrapper.Error) wrapper).error, null, 4));
                }
                return;
            }
            default: {
                // Entry save
                ZalraTroFragment zalraTroFragment = this.fragment;
                ResponseWrapper wrapper = (ResponseWrapper) object;
                int index = ZalraTroFragment.INIT_INDEX;
                NullChecks.checkParameterNotNull(zalraTroFragment, "this$0");
                if (wrapper instanceof ResponseWrapper.Loading) {
                    // hasPendingChanges decides which button spins: the secondary one when set,
                    // otherwise the save button.
                    if (zalraTroFragment.hasPendingChanges) {
                        LoadingScrollBinding binding = zalraTroFragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                        }
                        LoadingButton secondaryAction = binding.btnContainer.btnSecondaryAction;
                        NullChecks.checkNotNullMessage(secondaryAction, "binding.btnContainer.btnSecondaryAction");
                        secondaryAction.setState(loadingState, null);
                    } else {
                        LoadingScrollBinding binding = zalraTroFragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                        }
                        LoadingButton saveButton = binding.btnContainer.btnSaveItem;
                        NullChecks.checkNotNullMessage(saveButton, "binding.btnContainer.btnSaveItem");
                        saveButton.setState(loadingState, null);
                    }
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached to a context.
                    Context context = zalraTroFragment.requireContext();
                    NullChecks.checkNotNullMessage(context, "requireContext()");
                    // The analytics event is logged before any view changes, using the fragment's
                    // source and the PAKKA sale type.
                    AnalyticsTracker.INSTANCE.logEntryEvent(context, "Added New Entry", zalraTroFragment.getSource(),
                            "sales", EntrySale.SaleEntryType.PAKKA.toString(), null);
                    LoadingScrollBinding binding = zalraTroFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    // Both buttons are reset because either may have been the one spinning.
                    LoadingButton secondaryAction = binding.btnContainer.btnSecondaryAction;
                    NullChecks.checkNotNullMessage(secondaryAction, "binding.btnContainer.btnSecondaryAction");
                    secondaryAction.setState(defaultState, null);
                    LoadingScrollBinding binding1 = zalraTroFragment.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    LoadingButton saveButton = binding1.btnContainer.btnSaveItem;
                    NullChecks.checkNotNullMessage(saveButton, "binding.btnContainer.btnSaveItem");
                    saveButton.setState(defaultState, null);
                    String message;
                    // isEditFlow picks the updated message over the created one.
                    if (zalraTroFragment.isEditFlow) {
                        message = zalraTroFragment.getString(R.string.msg_sale_entry_updated);
                    } else {
                        message = zalraTroFragment.getString(R.string.msg_sale_entry_created);
                    }
                    NullChecks.checkNotNullMessage(message, "if (isEditFlow) {\n      \u2026reated)\n                }");
                    Context requiredContext = zalraTroFragment.requireContext();
                    NullChecks.checkNotNullMessage(requiredContext, "requireContext()");
                    com.pelvonor.quatedex.common.model.Module module = com.pelvonor.quatedex.common.model.Module.SALES;
                    EntrySale data = (EntrySale) wrapper.getData();
                    // The module date is updated from the saved entry's parsed date, or with null
                    // when the response has no data.
                    UserSessionPrefs.updateModuleDate(requiredContext, module, data != null ? data.getParsedDate() : date);
                    // Duration 0 is Toast.LENGTH_SHORT. The toast shows on both the finishing path
                    // and the staying path.
                    Toast.makeText(zalraTroFragment.getContext(), message, 0).show();
                    // Without pending changes, the save ends the flow. RESULT_OK is set on the
                    // host activity before it finishes, and each call is skipped if the fragment
                    // has no activity.
                    if (!zalraTroFragment.hasPendingChanges) {
                        Activity activity = zalraTroFragment.getActivity();
                        if (activity != null) {
                            activity.setResult(-1);
                        }
                        Activity activity1 = zalraTroFragment.getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    } else {
                        // Keep the screen open and load the invoice of the saved entry
                        EntrySale savedEntry = (EntrySale) wrapper.getData();
                        // A missing entry or sale id leaves saleEntryId unchanged and loads no
                        // invoice.
                        if (savedEntry != null) {
                            Number saleId = savedEntry.getSaleId();
                            if (saleId != null) {
                                // The saved id is read as a Number and narrowed to long before it
                                // is stored and sent.
                                long id = saleId.longValue();
                                // saleEntryId is stored first because the mode 0 branch reads it
                                // to build the invoice screen intent.
                                zalraTroFragment.saleEntryId = id;
                                zalraTroFragment.getInvoiceViewModel().loadInvoice(id);
                            }
                        }
                    }
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    // On failure both buttons return to default so the save can be tried again,
                    // and the error message is shown as a short toast.
                    LoadingScrollBinding binding = zalraTroFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    LoadingButton secondaryAction = binding.btnContainer.btnSecondaryAction;
                    NullChecks.checkNotNullMessage(secondaryAction, "binding.btnContainer.btnSecondaryAction");
                    secondaryAction.setState(defaultState, null);
                    LoadingScrollBinding binding1 = zalraTroFragment.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                    }
                    LoadingButton saveButton = binding1.btnContainer.btnSaveItem;
                    NullChecks.checkNotNullMessage(saveButton, "binding.btnContainer.btnSaveItem");
                    saveButton.setState(defaultState, null);
                    Context context = zalraTroFragment.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requiredContext = zalraTroFragment.requireContext();
                    NullChecks.checkNotNullMessage(requiredContext, "requireContext()");
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requiredContext,
                            ((ResponseWrapper.Error) wrapper).error, null, 4), 0).show();
                }
                return;
            }
        }
    }
}
