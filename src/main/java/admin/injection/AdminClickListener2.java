/*
 * Handles two buttons on the admin create/edit screen, picked by the int given at construction.
 * One button reads the name, phone and email fields and the selected business ids into a
 * CreateAdminRequest and starts creation on the view model. The other opens a confirmation dialog,
 * and its DeleteConfirmListener acts on the user's answer. Both read the fragment's binding and
 * state when the click happens, so they must be set by then.
 */
package admin.injection;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;

import admin.CreateAdminRequest;
import admin.viewmodel.coroutines.CreateAdminCoroutineKt;

import app.attachment.ui.ConfirmationDialogFragment;
import app.binding.FragmentCreateEditAdminBinding;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class AdminClickListener2 implements View.OnClickListener {
  // 0 creates the admin, any other value asks to confirm deletion.
  public final int type;
  /**
   * The fragment whose binding, view model and selected business ids are read on each click; the
   * delete path also hands it to DeleteConfirmListener.
   */
  public final CreateEditAdminFragment fragment;

  public AdminClickListener2(CreateEditAdminFragment createEditAdminFragment, int type) {
    this.type = type;
    this.fragment = createEditAdminFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        CreateEditAdminFragment createEditAdminFragment = this.fragment;
        ManageAdminViewModel viewModel = createEditAdminFragment.getViewModel();
        FragmentCreateEditAdminBinding fragmentCreateEditAdminBinding = createEditAdminFragment.binding;
        Editable text = fragmentCreateEditAdminBinding.etAdminName.getText();
        // A null or blank entry, such as three spaces, becomes null rather than empty text, so an
        // untouched field carries no value; phone and email below follow the same rule.
        String name = (text != null && !StringsKt.isBlank(text)) ? text.toString() : null;
        FragmentCreateEditAdminBinding fragmentCreateEditAdminBinding2 = createEditAdminFragment.binding;
        Editable text2 = fragmentCreateEditAdminBinding2.etPhoneNumber.getText();
        String phone = (text2 != null && !StringsKt.isBlank(text2)) ? text2.toString() : null;
        FragmentCreateEditAdminBinding fragmentCreateEditAdminBinding3 = createEditAdminFragment.binding;
        Editable text3 = fragmentCreateEditAdminBinding3.etBusinessEmail.getText();
        String email = (text3 != null && !StringsKt.isBlank(text3)) ? text3.toString() : null;
        // CollectionsKt.toList copies the selected ids into a list, so the request holds the
        // selection as it was at click time.
        CreateAdminRequest createAdminRequest = new CreateAdminRequest(name, phone, email, CollectionsKt.toList(createEditAdminFragment.getSelectedBusinessIds()));
        // Post a loading state, then run the creation in the view model's scope.
        viewModel.getInviteState().setValue(new ResponseWrapper.Loading<>(null, 1));
        // The coroutine runs in the view model's scope, so it continues after this click returns
        // and is cancelled when the view model is cleared, not when the fragment view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateAdminCoroutineKt.createAdmin(viewModel, createAdminRequest, continuation));
        return;
      }
      default: {
        CreateEditAdminFragment createEditAdminFragment2 = this.fragment;
        String title = createEditAdminFragment2.getString(R.string.delete_admin_confirm_title);
        String description = createEditAdminFragment2.getString(R.string.delete_admin_confirm_desc);
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_title", title);
        bundle.putString("arg_description", description);
        bundle.putString("arg_positive_btn_text", null);
        bundle.putString("arg_negative_btn_text", null);
        confirmationDialogFragment.setArguments(bundle);
        // The listener is set as a field, not through the Bundle, so it lives only on this dialog
        // instance; it receives both the admin fragment and the dialog.
        confirmationDialogFragment.listener = new DeleteConfirmListener(createEditAdminFragment2, confirmationDialogFragment);
        // Using the child fragment manager ties the dialog to this fragment; the tag names it
        // within that manager.
        confirmationDialogFragment.show(createEditAdminFragment2.getChildFragmentManager(), "ConfirmationDialog");
        return;
      }
    }
  }
}
