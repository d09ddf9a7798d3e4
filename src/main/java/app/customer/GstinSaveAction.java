package app.customer;

import app.binding.AddCustomerVendorBinding;
import app.util2.NullChecks;
import app.error.Validators;

import com.pelvonor.quatedex.R;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

/**
* GSTIN field ka text check karta hai: khali na ho aur format galat ho to error
* dikhata hai aur error wala coroutine launch karta hai; warna khali na ho to GSTIN
* ViewModel ko bhejta hai.
*/
public final class GstinSaveAction extends Lambda implements Function0 {
  public final AddCustomerFragment fragment;

  public GstinSaveAction(AddCustomerFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    // Clears resultCallback first, so a callback set earlier is dropped whatever the outcome.
    this.fragment.resultCallback = null;
    AddCustomerVendorBinding b = this.fragment.binding;
    if (b == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    b.gstinLayout.setError(null);
    AddCustomerVendorBinding b2 = this.fragment.binding;
    if (b2 == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    String gstin = String.valueOf(b2.gstinEditText.getText());
    // Blank input skips both the format check and the lookup. Only a non-blank, valid GSTIN
    // reaches verifyGstin.
    if (!StringsKt.isBlank(gstin)) {
      if (!Validators.INSTANCE.isValidGstin(gstin)) {
        AddCustomerFragment addCustomerFragment = this.fragment;
        AddCustomerVendorBinding b3 = addCustomerFragment.binding;
        if (b3 == null) {
          NullChecks.throwUninitializedProperty("binding");
        }
        b3.gstinLayout.setError(this.fragment.getString(R.string.error_valid_gstin));
        // An invalid format shows the error, refreshes the suffix button on the main dispatcher
        // and returns without any lookup.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> GstinErrorLambdaKt.refreshGstinSuffixButton(addCustomerFragment, c));
        return Unit.INSTANCE;
      }
    }
    if (!StringsKt.isBlank(gstin)) {
      this.fragment.getCommonViewModel().verifyGstin(gstin);
    }
    return Unit.INSTANCE;
  }
}
