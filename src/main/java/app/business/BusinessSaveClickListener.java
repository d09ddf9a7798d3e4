/*
 * Handles the save buttons of the create/edit business form, and nothing happens unless
 * fragment.validateInputs() passes. With action 0, a business owned by the current user is saved
 * through the fragment. Otherwise a CreateBusinessRequest is built from the form fields, a Loading
 * state is published to the view model's update result, and createBusinessCoroutine is launched in
 * the view model's scope. Any other action always saves through fragment.saveBusiness() after
 * validation.
 */
package app.business;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import app.binding.BusinessDetailsBinding;
import app.managebusiness.jobs.CreateBusinessCoroutineKt;
import app.report.CreateBusinessRequest;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel;

import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessSaveClickListener implements View.OnClickListener {

    /**
     * 0 chooses between saving and creating according to ownership, and any other value always
     * saves.
     */
    public final int action;

    public final CreateEditBusinessFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CreateEditBusinessFragment fragment = this.fragment;
                CreateEditBusinessFragment.Companion companion = CreateEditBusinessFragment.Companion;
                if (fragment.validateInputs()) {
                    if (fragment.isCurrentUserBusiness()) {
                        fragment.saveBusiness();
                    } else {
                        ManageBusinessViewModel businessViewModel = fragment.getBusinessViewModel();
                        BusinessDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String name = String.valueOf(binding.etBusinessName.getText());
                        String email = String.valueOf(binding.etBusinessEmail.getText());
                        // Blank input, such as "" or "   ", is sent as null rather than as text;
                        // the GSTIN field gets the same treatment when the request is built below.
                        if (StringsKt.isBlank(email)) {
                            email = null;
                        }
                        String gstin = String.valueOf(binding.etCustomerGstin.getText());
                        // The address is whatever the fragment currently holds and may be null if
                        // the user never picked one.
                        CreateBusinessRequest request = new CreateBusinessRequest(name, email, StringsKt.isBlank(gstin) ? null : gstin, fragment.address);
                        Objects.requireNonNull(businessViewModel);
                        // Loading is set before the coroutine starts, so observers of the update
                        // result switch to a loading state first. setValue must run on the main
                        // thread, which is where onClick is called.
                        businessViewModel.getUpdateResult().setValue(new ResponseWrapper.Loading<>(null, 1));
                        // Running in viewModelScope ties the request to the view model's lifetime
                        // rather than to this fragment's view.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(businessViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateBusinessCoroutineKt.createBusinessCoroutine(businessViewModel, request, continuation));
                    }
                }
                break;
            default:
                CreateEditBusinessFragment fragment2 = this.fragment;
                CreateEditBusinessFragment.Companion companion2 = CreateEditBusinessFragment.Companion;
                // Validation gates this branch the same way it gates action 0.
                if (fragment2.validateInputs()) {
                    fragment2.saveBusiness();
                }
                break;
        }
    }


    public BusinessSaveClickListener(CreateEditBusinessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
        
    }


}
