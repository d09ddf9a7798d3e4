/*
 * Reacts to results for the WelnoTiaEntryFragment given at construction and writes them into its
 * view model's entry form and views. As an activity result callback it applies a picked customer,
 * whatever the mode. As a LiveData observer, the mode picks one of four handlers, each mapping
 * ResponseWrapper states to the UI: mode 1 handles an invoice URL, mode 2 an invoice number, mode
 * 3 a sales item config, and any other mode a fetched customer. Most handlers show progress while
 * loading and report errors in a toast or on a button.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.invoice.view.InvoiceActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.ListScreenBinding2;
import app.error.ErrorMessages;
import app.invoice.model.InvoiceNumberResponse;
import app.invoice.model.InvoiceUrlResponse;
import app.sales.CustomerVendor;
import app.util.AppUtils;
import app.util2.NullChecks;
import retail.sales.model.InvoiceDraft;
import retail.sales.model.SalesItemConfig;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SalesObserver implements ActivityResultCallback, Observer {
   /**
    * Only onChanged reads this; 1, 2 and 3 pick their handlers, and any other value, 0 included,
    * handles a fetched customer.
    */
   public final int mode;
   public final WelnoTiaEntryFragment fragment;

   public SalesObserver(WelnoTiaEntryFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   // Applies the customer picked in the customer selection screen
   @Override
   public void onActivityResult(Object input) {
      WelnoTiaEntryFragment fragment = this.fragment;
      ActivityResult result = (ActivityResult)input;
      // -1 is Activity.RESULT_OK; any other result, such as a cancel, leaves the form unchanged.
      if(result.getResultCode() == -1) {
         Intent data = result.getData();
         String name = null;
         CustomerVendor customer;
         if(data == null) {
            customer = null;
         } else {
            // The picked customer arrives as a Parcelable extra under KEY_SALES_CUSTOMER; a
            // missing intent or extra gives null.
            customer = (CustomerVendor)data.getParcelableExtra("KEY_SALES_CUSTOMER");
         }

         // With no customer, the id is cleared to null and the name falls back to the retail
         // customer label, so on an OK result the form always gets a name.
         fragment.getWelnoTiaViewModel().entryForm.setCustomerId(customer == null ? null : customer.getId());
         InvoiceDraft draft = fragment.getWelnoTiaViewModel().entryForm;
         if(customer != null) {
            name = customer.getName();
         }

         draft.setCustomerName(name == null ? fragment.getString(R.string.label_retail_customer) : name);
         fragment.bindCustomer(true);
      }

   }

   @Override
   public void onChanged(Object input) {
      // intent and message start null and are shared by the branches below; mode 2 relies on
      // message still being null.
      int mode = this.mode;
      Intent intent = null;
      String message = null;
      switch(mode) {
      // Mode 1 follows an invoice URL request and reflects its state on the header's secondary
      // action button.
      case 1: {
         WelnoTiaEntryFragment fragment = this.fragment;
         ResponseWrapper wrapper = (ResponseWrapper)input;
         if(wrapper instanceof ResponseWrapper.Loading) {
            ListScreenBinding2 binding = fragment.binding;
            LoadingButton button = binding.header.btnSecondaryAction;
            button.setState(LoadingButton.ButtonState.LOADING, null);
         } else if(wrapper instanceof ResponseWrapper.Success) {
            ListScreenBinding2 binding = fragment.binding;
            LoadingButton button = binding.header.btnSecondaryAction;
            button.setState(LoadingButton.ButtonState.DEFAULT, null);
            InvoiceUrlResponse data = (InvoiceUrlResponse)wrapper.getData();
            // The invoice intent is built only when the response has data. It carries the saved
            // sale entry id, the draft's invoice number and the KACCHA entry type.
            if(data != null) {
               InvoiceActivity.Companion companion = InvoiceActivity.Companion;
               Context context = fragment.requireContext();
               String sourceKey = fragment.getSourceKey();
               Long saleEntryId = fragment.saleEntryId;
               NullChecks.checkNotNull(saleEntryId);
               intent = companion.createIntent(context, sourceKey, data, saleEntryId, fragment.getWelnoTiaViewModel().entryForm.getInvoiceNumber(), EntrySale.SaleEntryType.KACCHA.toString(), false);
            }

            if(intent != null) {
               // Request code 100 identifies this launch when its result comes back to the
               // fragment.
               fragment.startActivityForResult(intent, 100);
            }
         } else if(wrapper instanceof ResponseWrapper.Error) {
            ListScreenBinding2 binding = fragment.binding;
            LoadingButton button = binding.header.btnSecondaryAction;
            LoadingButton.ButtonState state = LoadingButton.ButtonState.ERROR;
            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            Context context = fragment.requireContext();
            // The button's ERROR state carries the message ErrorMessages builds from the wrapped
            // error.
            button.setState(state, ErrorMessages.getErrorMessage(errorMessages, context, ((ResponseWrapper.Error)wrapper).error, null, 4));
         }
         break;
      }
      case 2: {
         WelnoTiaEntryFragment fragment = this.fragment;
         ResponseWrapper wrapper = (ResponseWrapper)input;
         // Loading is ignored in this mode, so no progress is shown.
         if(!(wrapper instanceof ResponseWrapper.Loading)) {
            if(wrapper instanceof ResponseWrapper.Success) {
               InvoiceDraft draft = fragment.getWelnoTiaViewModel().entryForm;
               InvoiceNumberResponse data = (InvoiceNumberResponse)wrapper.getData();
               // Without data the invoice number is set to null, since message is still null here.
               draft.setInvoiceNumber(data != null ? data.getKacchaInvoiceNumber() : message);
               fragment.bindInvoiceInfo();
            } else if(wrapper instanceof ResponseWrapper.Error) {
               Context context = fragment.getContext();
               ErrorMessages errorMessages = ErrorMessages.INSTANCE;
               Context requiredContext = fragment.requireContext();
               // Toast length 0 is Toast.LENGTH_SHORT.
               Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requiredContext, ((ResponseWrapper.Error)wrapper).error, null, 4), 0).show();
            }
         }
         break;
      }
      // Mode 3 loads the sales item config and shows the progress view meanwhile.
      case 3: {
         WelnoTiaEntryFragment fragment = this.fragment;
         ResponseWrapper wrapper = (ResponseWrapper)input;
         if(wrapper instanceof ResponseWrapper.Loading) {
            ListScreenBinding2 binding = fragment.binding;
            AppUtils.showView(binding.progress);
         } else if(wrapper instanceof ResponseWrapper.Success) {
            ListScreenBinding2 binding = fragment.binding;
            AppUtils.hideView(binding.progress);
            SalesItemConfig config = (SalesItemConfig)wrapper.getData();
            if(config != null) {
               Context context = fragment.requireContext();
               String json = new Gson().toJson(config);
               // The config is stored as Gson JSON in the private MyPREFERENCES file under
               // SALES_ITEM_CONFIG_SETTING. apply writes to disk in the background, while the
               // in-memory preferences update at once.
               context.getSharedPreferences("MyPREFERENCES", 0).edit().putString("SALES_ITEM_CONFIG_SETTING", json).apply();
               // The config is applied to the fragment only after it has been saved.
               fragment.applySalesItemsConfig(config, false);
            }
         } else if(wrapper instanceof ResponseWrapper.Error) {
            ListScreenBinding2 binding = fragment.binding;
            AppUtils.hideView(binding.progress);
            Context context = fragment.requireContext();
            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            Context requiredContext = fragment.requireContext();
            Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requiredContext, ((ResponseWrapper.Error)wrapper).error, null, 4), 0).show();
            // A failed config load closes the screen after the toast; getActivity is null once the
            // fragment is detached, hence the check.
            Activity activity = fragment.getActivity();
            if(activity != null) {
               activity.finish();
            }
         }
         break;
      }
      // Any other mode handles a fetched customer, filling the form as the activity result path
      // does, but keeping the current customer when the data is null.
      default: {
         WelnoTiaEntryFragment fragment = this.fragment;
         ResponseWrapper wrapper = (ResponseWrapper)input;
         if(wrapper instanceof ResponseWrapper.Loading) {
            ListScreenBinding2 binding = fragment.binding;
            AppUtils.showView(binding.progress);
         } else if(wrapper instanceof ResponseWrapper.Success) {
            ListScreenBinding2 binding = fragment.binding;
            AppUtils.hideView(binding.progress);
            CustomerVendor customer = (CustomerVendor)wrapper.getData();
            if(customer != null) {
               fragment.getWelnoTiaViewModel().entryForm.setCustomerId(customer.getId());
               fragment.getWelnoTiaViewModel().entryForm.setCustomerName(customer.getName());
               fragment.bindCustomer(true);
            }
         } else if(wrapper instanceof ResponseWrapper.Error) {
            ListScreenBinding2 binding = fragment.binding;
            AppUtils.hideView(binding.progress);
            Context context = fragment.getContext();
            // This branch uses the throwable's own message instead of ErrorMessages, and falls
            // back to generic_error_msg when there is no error or no message.
            Throwable error = ((ResponseWrapper.Error)wrapper).error;
            if(error != null) {
               message = error.getMessage();
            }

            if(message == null) {
               message = fragment.getString(R.string.generic_error_msg);
            }

            Toast.makeText(context, message, 0).show();
         }
         break;
      }
      }

   }
}
