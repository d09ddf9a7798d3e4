/*
 * Runs when the GSTIN field's suffix button is tapped. It clears the old error and checks the
 * trimmed text. It then either shows an invalid-GSTIN error or asks CommonViewModel to fetch
 * details for the GSTIN. Results come back through gstinResultLiveData, which the fragment
 * observes with addressObserver.
 */
package app.business;

import app.util2.NullChecks;
import kotlin.Unit;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;

import app.binding.BusinessDetailsBinding;
import app.error.Validators;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

public final class GstinSuffixClickAction extends Lambda implements Function0 {
    public final CreateEditBusinessFragment fragment;

    public GstinSuffixClickAction(CreateEditBusinessFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BusinessDetailsBinding businessDetailsBinding = this.fragment.binding;
        if (businessDetailsBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Because the error is cleared first, a blank field ends with no error shown and no
        // request sent.
        businessDetailsBinding.tilCustomerGstin.setError((CharSequence) null);
        BusinessDetailsBinding businessDetailsBinding2 = this.fragment.binding;
        if (businessDetailsBinding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The trimmed field text is what gets validated and sent to the lookup.
        String gstin = String.valueOf(businessDetailsBinding2.etCustomerGstin.getText()).trim();
        if (!StringsKt.isBlank(gstin)) {
            if (!Validators.isValidGstin(gstin)) {
                CreateEditBusinessFragment createEditBusinessFragment = this.fragment;
                BusinessDetailsBinding businessDetailsBinding3 = createEditBusinessFragment.binding;
                if (businessDetailsBinding3 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                businessDetailsBinding3.tilCustomerGstin.setError(createEditBusinessFragment.getString(R.string.error_valid_gstin));
                // For an invalid GSTIN the fetch is skipped. Before returning, a coroutine on the
                // main dispatcher runs setupCoroutine with this fragment.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateEditBusinessSetupCoroutineKt.setupCoroutine(this.fragment, continuation));
                return Unit.INSTANCE;
            }
        }
        // Reached only for a valid or blank GSTIN, so this second blank check is what keeps blank
        // text from being fetched.
        if (!StringsKt.isBlank(gstin)) {
            ((CommonViewModel) this.fragment.commonViewModel$delegate.getValue()).fetchGstinDetails(gstin);
        }
        return Unit.INSTANCE;
    }
}
