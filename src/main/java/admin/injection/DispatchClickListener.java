/*
 * Routes clicks from many screens through one listener. Each constructor stores its target object
 * with a fixed code, and onClick switches on that code, casts the target back and runs that
 * screen's action. Most actions do one of these things: run a callback stored on the target,
 * dismiss a sheet, validate trimmed input before passing it to a listener, open another dialog or
 * activity, or start work on a view model. Every action reads the target's fields at click time,
 * so bindings and listeners must be set before the click arrives.
 */
package admin.injection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;
import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity;
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel;
import com.pelvonor.quatedex.salepayment.ui.SalesPaymentActivity;
import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;
import com.pelvonor.quatedex.vendor.ui.SearchVendorActivity;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import admin.Admin;
import admin.CreateAdminRequest;
import admin.viewmodel.coroutines.UpdateAdminCoroutineKt;

import app.analytics.SupportEventTracker;
import app.attachment.ui.AddAddressBottomSheet;
import app.attachment.ui.AttachmentPreviewSheet;
import app.attachment.ui.AttachmentUploadItem;
import app.attachment.ui.ConfirmationDialogFragment;
import app.attachment.ui.ContactAutocompleteFragment;
import app.attachment.ui.DescriptionBottomSheet;
import app.attachment.ui.EmailSheetFragment;
import app.attachment.ui.GstinSheetFragment;
import app.attachment.ui.NameBottomSheet;
import app.attachment.ui.PhoneSheetFragment;
import app.attachment.ui.SaleExpenseItemSheet;
import app.attachment.ui.TextCardItem;
import app.attachment.ui.TransactionEntryAdapter;
import app.attachment.ui.VideoBottomSheet;
import app.binding.AddPartyBinding;
import app.binding.ContactAutocompleteBinding;
import app.binding.EntryFormBinding;
import app.binding.FormBinding;
import app.binding.FragmentCreateEditAdminBinding;
import app.binding.SelectItemFragmentBinding;
import app.binding.TextInputFormBinding;
import app.binding.ToolbarFormBinding;
import app.welvovio.BusinessListSheet;
import app.welvovio.WelvoVioFragment;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.customerprofile.CustomerProfileFragment;
import app.error.Validators;
import app.expense.ui.EntryDetailsBottomSheet;
import app.expenseCategory.CategoryCallbackAdapter;
import app.expenseCategory.ExpenseCategoryBottomSheet;
import app.expenseCategory.ExpenseItemAdapterListener;
import app.expenseCategory.SelectCategoryFragment;
import app.expenseCategory.SelectExpenseItemFragment;
import app.expensename.ui.SelectExpenseNameFragment;
import app.ixmeren.AddIxmeRenFragment;
import app.ixmeren.DatePickListener;
import app.ixmeren.EditIxmeRenFragment;
import app.ixmeren.ExpenseDatePickedListener;
import app.ixmeren.IxmeRenFragment;
import app.ixmeren.PaymentAgainstEntryItem;
import app.observers.SearchVendorFragment;
import app.sales.Address;
import app.util.AppUtils;

import datepicker.DatePickerFragment;
import expense.ExpenseCategory;

import java.util.Calendar;
import java.util.Date;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class DispatchClickListener implements View.OnClickListener {
  // Selects which click handler runs for the target.
  public final int type;
  /**
   * Stored as Object and cast back in onClick. Each constructor pairs one target class with one
   * final type code, so the cast in the matching case fits that target.
   */
  public final Object target;

  /**
   * The constructors assign distinct codes 0 through 29, one per target class; code 29 (ListEntry)
   * has no case of its own and is handled by the default branch.
   */
  public DispatchClickListener(CustomerProfileFragment target) {
    type = 15;
    this.target = target;
  }

  public DispatchClickListener(AddEditExpenseEntryActivity target) {
    type = 18;
    this.target = target;
  }

  public DispatchClickListener(ExpenseReportActivity target) {
    type = 27;
    this.target = target;
  }

  public DispatchClickListener(BusinessListSheet target) {
    type = 17;
    this.target = target;
  }

  public DispatchClickListener(WelvoVioFragment target) {
    type = 16;
    this.target = target;
  }

  public DispatchClickListener(SearchVendorFragment target) {
    type = 28;
    this.target = target;
  }

  public DispatchClickListener(TextInputFormBinding target) {
    type = 12;
    this.target = target;
  }

  public DispatchClickListener(EntryDetailsBottomSheet target) {
    type = 19;
    this.target = target;
  }

  public DispatchClickListener(SelectCategoryFragment target) {
    type = 20;
    this.target = target;
  }

  public DispatchClickListener(SelectExpenseItemFragment target) {
    type = 21;
    this.target = target;
  }

  public DispatchClickListener(ListEntry target) {
    type = 29;
    this.target = target;
  }

  /**
   * Code 0 here updates an existing admin, while AdminClickListener2's code 0 creates a new one.
   */
  public DispatchClickListener(CreateEditAdminFragment target) {
    type = 0;
    this.target = target;
  }

  public DispatchClickListener(SelectExpenseNameFragment target) {
    type = 22;
    this.target = target;
  }

  public DispatchClickListener(DescriptionBottomSheet target) {
    type = 6;
    this.target = target;
  }

  public DispatchClickListener(AttachmentPreviewSheet target) {
    type = 2;
    this.target = target;
  }

  public DispatchClickListener(AttachmentUploadItem target) {
    type = 3;
    this.target = target;
  }

  public DispatchClickListener(EmailSheetFragment target) {
    type = 7;
    this.target = target;
  }

  public DispatchClickListener(PhoneSheetFragment target) {
    type = 10;
    this.target = target;
  }

  public DispatchClickListener(GstinSheetFragment target) {
    type = 8;
    this.target = target;
  }

  public DispatchClickListener(TransactionEntryAdapter target) {
    type = 11;
    this.target = target;
  }

  public DispatchClickListener(ConfirmationDialogFragment target) {
    type = 4;
    this.target = target;
  }

  public DispatchClickListener(AddAddressBottomSheet target) {
    type = 1;
    this.target = target;
  }

  public DispatchClickListener(ContactAutocompleteFragment target) {
    type = 5;
    this.target = target;
  }

  public DispatchClickListener(TextCardItem target) {
    type = 13;
    this.target = target;
  }

  public DispatchClickListener(VideoBottomSheet target) {
    type = 14;
    this.target = target;
  }

  public DispatchClickListener(NameBottomSheet target) {
    type = 9;
    this.target = target;
  }

  public DispatchClickListener(PaymentAgainstEntryItem target) {
    type = 25;
    this.target = target;
  }

  public DispatchClickListener(IxmeRenFragment target) {
    type = 26;
    this.target = target;
  }

  public DispatchClickListener(AddIxmeRenFragment target) {
    type = 23;
    this.target = target;
  }

  public DispatchClickListener(EditIxmeRenFragment target) {
    type = 24;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Set once before the switch; only codes 2 and 8 use it, to put a save or submit button into
    // its busy state.
    LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.LOADING;
    switch (this.type) {
      case 0: {
        CreateEditAdminFragment createEditAdminFragment = (CreateEditAdminFragment) this.target;
        Admin admin = createEditAdminFragment.getAdmin();
        // Without a loaded admin there is no id to update, so the click does nothing.
        if (admin != null) {
          long adminId = admin.getId();
          ManageAdminViewModel viewModel = createEditAdminFragment.getViewModel();
          FragmentCreateEditAdminBinding fragmentCreateEditAdminBinding = createEditAdminFragment.binding;
          Editable text = fragmentCreateEditAdminBinding.etAdminName.getText();
          // Fields that are null or blank by StringsKt.isBlank go into the request as null, not
          // as empty text.
          String name = (text != null && !StringsKt.isBlank(text)) ? text.toString() : null;
          FragmentCreateEditAdminBinding fragmentCreateEditAdminBinding2 = createEditAdminFragment.binding;
          Editable text2 = fragmentCreateEditAdminBinding2.etPhoneNumber.getText();
          String phone = (text2 != null && !StringsKt.isBlank(text2)) ? text2.toString() : null;
          FragmentCreateEditAdminBinding fragmentCreateEditAdminBinding3 = createEditAdminFragment.binding;
          Editable text3 = fragmentCreateEditAdminBinding3.etBusinessEmail.getText();
          String email = (text3 != null && !StringsKt.isBlank(text3)) ? text3.toString() : null;
          // The request type is the same one used for creation; the admin id captured above and
          // passed to updateAdmin is what makes this an update.
          CreateAdminRequest createAdminRequest = new CreateAdminRequest(name, phone, email, CollectionsKt.toList(createEditAdminFragment.getSelectedBusinessIds()));
          // Post a loading state, then run the update in the view model's scope.
          viewModel.getInviteState().setValue(new ResponseWrapper.Loading<>(null, 1));
          // adminId is a local long read before launch, so the coroutine updates the admin that
          // was loaded at click time.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateAdminCoroutineKt.updateAdmin(viewModel, adminId, createAdminRequest, continuation));
        }
        return;
      }
      case 1: {
        AddAddressBottomSheet addAddressBottomSheet = (AddAddressBottomSheet) this.target;
        AddPartyBinding addPartyBinding = addAddressBottomSheet.binding;
        // String.valueOf accepts a null getText() result without throwing; phone, email and
        // address are read the same way.
        String nameText = String.valueOf(addPartyBinding.nameInput.getText());
        AddPartyBinding addPartyBinding2 = addAddressBottomSheet.binding;
        String phoneText = String.valueOf(addPartyBinding2.phoneInput.getText());
        AddPartyBinding addPartyBinding3 = addAddressBottomSheet.binding;
        String emailText = String.valueOf(addPartyBinding3.emailInput.getText());
        AddPartyBinding addPartyBinding4 = addAddressBottomSheet.binding;
        String dropdownText = addPartyBinding4.dropdown.getText().toString();
        AddPartyBinding addPartyBinding5 = addAddressBottomSheet.binding;
        Address address = new Address(nameText, phoneText, emailText, dropdownText, String.valueOf(addPartyBinding5.addressInput.getText()));
        // saveAddress picks the path. When it is false, the address goes back to the caller's
        // listener and the sheet closes. When it is true, the address is set on the current
        // business and passed to updateBusiness, and the sheet is not dismissed here.
        if (!addAddressBottomSheet.saveAddress) {
          AddAddressBottomSheet.OnAddressSavedListener onAddressSavedListener = addAddressBottomSheet.listener;
          if (onAddressSavedListener != null) {
            onAddressSavedListener.onAddressSaved(address);
          }
          addAddressBottomSheet.dismiss();
        } else {
          Context context = addAddressBottomSheet.requireContext();
          // Mode 0 is Context.MODE_PRIVATE. The user config is stored as JSON; if the key is
          // missing, the string is null and Gson's fromJson returns null, so the checks below end
          // the save with no update.
          String userConfigJson = context.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", null);
          UserConfig userConfig = new Gson().fromJson(userConfigJson, UserConfig.class);
          if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
              Business business = userInfo.getBusiness();
              if (business != null) {
                // setAddress changes only the business object parsed from preferences; the stored
                // JSON string itself is not rewritten here.
                business.setAddress(address);
                ((ManageBusinessViewModel) addAddressBottomSheet.viewModel.getValue()).updateBusiness(business.getId(), business);
              }
            }
          }
        }
        return;
      }
      case 2: {
        AttachmentPreviewSheet attachmentPreviewSheet = (AttachmentPreviewSheet) this.target;
        ToolbarFormBinding toolbarFormBinding = attachmentPreviewSheet.binding;
        LoadingButton loadingButton = toolbarFormBinding.btnContainer.btnSaveItem;
        // The save button goes to LOADING before the delete is handed on, even when no listener is
        // set.
        loadingButton.setState(buttonState, null);
        AttachmentPreviewSheet.AttachmentPreviewListener attachmentPreviewListener = attachmentPreviewSheet.listener;
        if (attachmentPreviewListener != null) {
          attachmentPreviewListener.onDelete();
        }
        return;
      }
      case 3: {
        AttachmentUploadItem attachmentUploadItem = (AttachmentUploadItem) this.target;
        // The callback field is cast to a no-argument function and run; when it is null the click
        // does nothing. Codes 13, 17 and the default branch follow the same pattern.
        Function0<?> clickCallback = (Function0<?>) attachmentUploadItem.callback;
        if (clickCallback != null) {
          clickCallback.invoke();
        }
        return;
      }
      case 4: {
        ConfirmationDialogFragment confirmationDialogFragment = (ConfirmationDialogFragment) this.target;
        ConfirmationDialogFragment.ConfirmationListener confirmationListener = confirmationDialogFragment.listener;
        if (confirmationListener != null) {
          // Code 4 reports only the negative answer to the dialog's listener, and the dialog is
          // not dismissed here.
          confirmationListener.onNegative();
        }
        return;
      }
      case 5: {
        ContactAutocompleteFragment contactAutocompleteFragment = (ContactAutocompleteFragment) this.target;
        ContactAutocompleteBinding contactAutocompleteBinding = contactAutocompleteFragment.binding;
        // Setting null text clears the search field; code 12 clears a plain input field the same
        // way.
        contactAutocompleteBinding.etSearch.setText(null);
        return;
      }
      case 6: {
        DescriptionBottomSheet descriptionBottomSheet = (DescriptionBottomSheet) this.target;
        descriptionBottomSheet.dismiss();
        return;
      }
      case 7: {
        EmailSheetFragment emailSheetFragment = (EmailSheetFragment) this.target;
        EntryFormBinding entryFormBinding = emailSheetFragment.binding;
        // The email is trimmed before validation, so surrounding spaces do not fail the check; the
        // same trimmed text is read again for the listener.
        String email = StringsKt.trim(String.valueOf(entryFormBinding.field.getText())).toString();
        if (Validators.isValidEmail(email)) {
          EmailSheetFragment.EmailSavedListener emailSavedListener = emailSheetFragment.listener;
          if (emailSavedListener != null) {
            EntryFormBinding entryFormBinding2 = emailSheetFragment.binding;
            emailSavedListener.onSaved(StringsKt.trim(String.valueOf(entryFormBinding2.field.getText())).toString());
          }
          // The sheet closes only after a valid email; an invalid one leaves it open with an error
          // shown on the input layout.
          emailSheetFragment.dismiss();
        } else {
          EntryFormBinding entryFormBinding3 = emailSheetFragment.binding;
          entryFormBinding3.inputLayout.setError(emailSheetFragment.getString(R.string.error_valid_email));
        }
        return;
      }
      case 8: {
        GstinSheetFragment gstinSheetFragment = (GstinSheetFragment) this.target;
        FormBinding formBinding = gstinSheetFragment.binding;
        String gstin = StringsKt.trim(String.valueOf(formBinding.nameInput.getText())).toString();
        // The GSTIN follows the same trim-and-validate steps as the email, but on success the
        // submit button turns LOADING and the sheet is not dismissed here.
        if (Validators.isValidGstin(gstin)) {
          FormBinding formBinding2 = gstinSheetFragment.binding;
          LoadingButton loadingButton2 = formBinding2.submitButton;
          loadingButton2.setState(buttonState, null);
          GstinSheetFragment.GstinSavedListener gstinSavedListener = gstinSheetFragment.listener;
          if (gstinSavedListener != null) {
            FormBinding formBinding3 = gstinSheetFragment.binding;
            gstinSavedListener.onSaved(StringsKt.trim(String.valueOf(formBinding3.nameInput.getText())).toString());
          }
        } else {
          FormBinding formBinding4 = gstinSheetFragment.binding;
          formBinding4.inputLayout.setError(gstinSheetFragment.getString(R.string.error_valid_gstin));
        }
        return;
      }
      case 9: {
        NameBottomSheet nameBottomSheet = (NameBottomSheet) this.target;
        nameBottomSheet.dismiss();
        return;
      }
      case 10: {
        PhoneSheetFragment phoneSheetFragment = (PhoneSheetFragment) this.target;
        phoneSheetFragment.dismiss();
        return;
      }
      case 11: {
        TransactionEntryAdapter transactionEntryAdapter = (TransactionEntryAdapter) this.target;
        ((Function0<?>) transactionEntryAdapter.callback).invoke();
        return;
      }
      case 12: {
        TextInputFormBinding textInputFormBinding = (TextInputFormBinding) this.target;
        textInputFormBinding.inputField.setText(null);
        return;
      }
      case 13: {
        TextCardItem textCardItem = (TextCardItem) this.target;
        Function0<?> clickCallback = textCardItem.onClickCallback;
        if (clickCallback != null) {
          clickCallback.invoke();
        }
        return;
      }
      case 14: {
        VideoBottomSheet videoBottomSheet = (VideoBottomSheet) this.target;
        // dismissAllowingStateLoss lets the sheet close even after the host has saved its state,
        // where plain dismiss would throw.
        videoBottomSheet.dismissAllowingStateLoss();
        return;
      }
      case 15: {
        CustomerProfileFragment customerProfileFragment = (CustomerProfileFragment) this.target;
        Context context = customerProfileFragment.requireContext();
        // buildIntent receives "customer_profile" as the origin string, along with the boxed
        // customer id and the name held on the fragment.
        customerProfileFragment.startActivity(SalesPaymentActivity.Companion.buildIntent(context, "customer_profile",
            Long.valueOf(customerProfileFragment.getCustomerId()), customerProfileFragment.customerName));
        return;
      }
      case 16: {
        WelvoVioFragment welvoVioFragment = (WelvoVioFragment) this.target;
        SupportEventTracker supportEventTracker = SupportEventTracker.INSTANCE;
        Context context = welvoVioFragment.requireContext();
        // The event is tracked before the listener runs and the sheet is dismissed, so it is
        // recorded even when no listener is set.
        supportEventTracker.trackEvent(context, "Clicked Add New Business", "left_navigation");
        WelvoVioFragment.BusinessSelectionListener businessSelectionListener = welvoVioFragment.listener;
        if (businessSelectionListener != null) {
          businessSelectionListener.onBusinessSelected();
        }
        welvoVioFragment.dismiss();
        return;
      }
      case 17: {
        BusinessListSheet businessListSheet = (BusinessListSheet) this.target;
        Function0<?> clickCallback = businessListSheet.clickCallback;
        if (clickCallback != null) {
          clickCallback.invoke();
        }
        return;
      }
      case 18: {
        AddEditExpenseEntryActivity addEditExpenseEntryActivity = (AddEditExpenseEntryActivity) this.target;
        addEditExpenseEntryActivity.saveEntry();
        return;
      }
      case 19: {
        EntryDetailsBottomSheet entryDetailsBottomSheet = (EntryDetailsBottomSheet) this.target;
        entryDetailsBottomSheet.dismiss();
        return;
      }
      case 20: {
        SelectCategoryFragment selectCategoryFragment = (SelectCategoryFragment) this.target;
        String searchText = selectCategoryFragment.getViewModel().searchText.getValue();
        // The current search text becomes the new category's name, and the other constructor
        // arguments are null or false.
        ExpenseCategory expenseCategory = new ExpenseCategory(null, searchText, null, false, false, 29);
        ExpenseCategoryBottomSheet expenseCategoryBottomSheet = new ExpenseCategoryBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_expense_category", expenseCategory);
        expenseCategoryBottomSheet.setArguments(bundle);
        expenseCategoryBottomSheet.listener = new CategoryCallbackAdapter(selectCategoryFragment);
        expenseCategoryBottomSheet.show(selectCategoryFragment.getChildFragmentManager(), "AddEditExpenseCategoryBottomSheet");
        // The sheet is stored after show(), so categorySheet points to a sheet already added to
        // the child fragment manager.
        selectCategoryFragment.categorySheet = expenseCategoryBottomSheet;
        return;
      }
      case 21: {
        SelectExpenseItemFragment selectExpenseItemFragment = (SelectExpenseItemFragment) this.target;
        SaleExpenseItemSheet saleExpenseItemSheet = new SaleExpenseItemSheet();
        saleExpenseItemSheet.listener = new ExpenseItemAdapterListener(selectExpenseItemFragment);
        // The sheet is stored on the fragment before the activity checks; if there is no activity
        // or fragment manager, it is stored but never shown.
        selectExpenseItemFragment.itemSheet = saleExpenseItemSheet;
        FragmentActivity activity = selectExpenseItemFragment.getActivity();
        if (activity != null) {
          FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
          if (supportFragmentManager != null) {
            Context context = selectExpenseItemFragment.requireContext();
            SelectItemFragmentBinding selectItemFragmentBinding = selectExpenseItemFragment.bottomSheet;
            ConstraintLayout root = selectItemFragmentBinding.rootView;
            // The keyboard is hidden using the fragment's root view before the sheet appears.
            AppUtils.hideKeyboard(context, root);
            DialogFragment itemSheet = selectExpenseItemFragment.itemSheet;
            if (itemSheet != null) {
              // This sheet goes to the activity's fragment manager, not the child manager that
              // codes 20, 23 and 24 use.
              itemSheet.show(supportFragmentManager, "AddEditSaleItemBottomSheet");
            }
          }
        }
        return;
      }
      case 22: {
        SelectExpenseNameFragment selectExpenseNameFragment = (SelectExpenseNameFragment) this.target;
        Activity activity = selectExpenseNameFragment.getActivity();
        if (activity != null) {
          Intent intent = new Intent();
          intent.putExtra("KEY_SELECTED_EXPENSE_NAME", selectExpenseNameFragment.getViewModel().searchQuery.getValue());
          // -1 is Activity.RESULT_OK; the caller receives the current search query under
          // KEY_SELECTED_EXPENSE_NAME.
          activity.setResult(-1, intent);
        }
        // The result is set before finish, so it is delivered when this activity closes.
        Activity activity1 = selectExpenseNameFragment.getActivity();
        if (activity1 != null) {
          activity1.finish();
        }
        return;
      }
      case 23: {
        AddIxmeRenFragment addIxmeRenFragment = (AddIxmeRenFragment) this.target;
        Date selectedDate = addIxmeRenFragment.selectedDate;
        // With no date chosen yet, the picker opens on today. The maximum is the current moment
        // and there is no minimum, so any date up to now can be picked. Code 24 repeats these
        // steps with ExpenseDatePickedListener instead of DatePickListener.
        if (selectedDate == null) {
          selectedDate = Calendar.getInstance().getTime();
        }
        Date time = Calendar.getInstance().getTime();
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.minDate = null;
        datePickerFragment.selectedDate = selectedDate;
        datePickerFragment.maxDate = time;
        datePickerFragment.listener = new DatePickListener(addIxmeRenFragment);
        datePickerFragment.show(addIxmeRenFragment.getChildFragmentManager(), "SelectDateFragment");
        return;
      }
      case 24: {
        EditIxmeRenFragment editIxmeRenFragment = (EditIxmeRenFragment) this.target;
        Date selectedDate = editIxmeRenFragment.selectedDate;
        if (selectedDate == null) {
          selectedDate = Calendar.getInstance().getTime();
        }
        Date time = Calendar.getInstance().getTime();
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.minDate = null;
        datePickerFragment.selectedDate = selectedDate;
        datePickerFragment.maxDate = time;
        datePickerFragment.listener = new ExpenseDatePickedListener(editIxmeRenFragment);
        datePickerFragment.show(editIxmeRenFragment.getChildFragmentManager(), "SelectDateFragment");
        return;
      }
      case 25: {
        PaymentAgainstEntryItem paymentAgainstEntryItem = (PaymentAgainstEntryItem) this.target;
        // Unlike the no-argument callbacks, this one receives both the item and the clicked view.
        Function2<PaymentAgainstEntryItem, View, ?> clickListener = paymentAgainstEntryItem.onViewClick;
        if (clickListener != null) {
          clickListener.invoke(paymentAgainstEntryItem, view);
        }
        return;
      }
      case 26: {
        IxmeRenFragment ixmeRenFragment = (IxmeRenFragment) this.target;
        ActivityResultLauncher<Intent> searchVendorLauncher = ixmeRenFragment.searchVendorLauncher;
        Context context = ixmeRenFragment.requireContext();
        Intent intent = new Intent(context, SearchVendorActivity.class);
        intent.putExtra("KEY_IS_PAYMENT_FLOW", true);
        // The vendor search opens with KEY_IS_PAYMENT_FLOW set to true, through the fragment's
        // registered launcher, so any result returns to that launcher's callback.
        searchVendorLauncher.launch(intent, null);
        return;
      }
      case 27: {
        ExpenseReportActivity expenseReportActivity = (ExpenseReportActivity) this.target;
        // The month change itself is left entirely to the report's view model.
        expenseReportActivity.getViewModel().shiftMonth(true);
        return;
      }
      case 28: {
        Fragment searchVendorFragment = (SearchVendorFragment) this.target;
        Context context = searchVendorFragment.requireContext();
        // "vendors_page" is passed as the origin string; startActivity is used rather than a
        // launcher, so no result returns here.
        searchVendorFragment.startActivity(AddVendorActivity.createIntent(context, null, "vendors_page"));
        return;
      }
      default: {
        // Code 29, set only by the ListEntry constructor, lands here and runs its nullable
        // no-argument callback like codes 3, 13 and 17.
        ListEntry listEntry = (ListEntry) this.target;
        Function0<?> clickCallback = (Function0<?>) listEntry.callback;
        if (clickCallback != null) {
          clickCallback.invoke();
        }
        return;
      }
    }
  }
}
