/*
 * Click handler for two save buttons of the business details sheet; the action code picks the
 * behavior. Action 0 saves the business e-mail, and any other value updates the employer's name.
 * The e-mail path checks the trimmed text and then either saves it through
 * ManageBusinessViewModel.updateBusiness or shows an e-mail error. The employer path posts a
 * Loading state to the EmployerViewModel's result. It then launches UpdateEmployerCoroutine in
 * that view model's scope, with the employer id and a request built from the trimmed name.
 */
package app.settings.hilt;

import android.text.Editable;
import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel;

import app.binding.SubmitInputBinding;
import app.business.model.Business;
import app.business.model.CreateEmployerRequest;
import app.business.model.User;
import app.error.Validators;
import app.onboarding.coroutine.UpdateEmployerCoroutine;
import app.util2.NullChecks;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BusinessSaveClickListener implements View.OnClickListener {

    public final int action;
    public final EditBusinessDetailsBottomSheet owner;

    public BusinessSaveClickListener(EditBusinessDetailsBottomSheet owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // Save the business e-mail
                    EditBusinessDetailsBottomSheet this$0 = this.owner;
                    NullChecks.checkParameterNotNull(this$0, "this$0");

                    SubmitInputBinding submitInputBinding = this$0.binding;

                    if (submitInputBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }

                    Editable text = submitInputBinding.editText.getText();
                    // Whitespace is trimmed before validation, so an address typed with
                    // surrounding spaces is checked and stored without them.
                    String email = String.valueOf(text == null ? null : StringsKt.trim(text));
                    Business business = this$0.getBusiness();

                    // The typed e-mail is stored on the business only when it is a valid address.
                    if (business != null && Validators.isValidEmail(email)) {
                        business.setEmail(email);
                    }

                    // The check runs on the same string as above, so the business is only saved
                    // after its e-mail has been set. An invalid entry leaves the business
                    // unchanged and shows the error instead.
                    if (Validators.isValidEmail(email)) {
                        Business businessToSave = this$0.getBusiness();

                        if (businessToSave != null) {
                            this$0.getManageBusinessViewModel().updateBusiness(businessToSave.getId(), businessToSave);
                        }
                    } else {
                        SubmitInputBinding errorBinding = this$0.binding;

                        if (errorBinding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }

                        errorBinding.inputLayout.setError(this$0.getString(R.string.error_valid_email));
                    }
                    return;
                }
            default:
                {
                    // Update the employer name
                    EditBusinessDetailsBottomSheet this$0 = this.owner;
                    NullChecks.checkParameterNotNull(this$0, "this$0");

                    User user = this$0.getEmployer();
                    // Nothing happens when the stored config has no user.
                    if (user != null) {
                        // The update is keyed by the user's employer id, not the business id.
                        long employerId = user.getEmployerId();
                        EmployerViewModel employerViewModel = this$0.getEmployerViewModel();
                        SubmitInputBinding submitInputBinding = this$0.binding;

                        if (submitInputBinding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }

                        Editable text = submitInputBinding.editText.getText();
                        String name = String.valueOf(text == null ? null : StringsKt.trim(text));
                        CreateEmployerRequest request = new CreateEmployerRequest(name, null, 2);
                        // Set before the launch, so observers of employerResult switch to loading
                        // straight away, before the coroutine runs.
                        employerViewModel.getEmployerResult().setValue(new ResponseWrapper.Loading<>(null, 1));
                        // Running in the view model's scope ties the update to that view model's
                        // lifetime; EmptyCoroutineContext adds nothing to the scope's own context.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(employerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new UpdateEmployerCoroutine(employerViewModel, employerId, request, null));
                    }
                    return;
                }
        }
    }
}
