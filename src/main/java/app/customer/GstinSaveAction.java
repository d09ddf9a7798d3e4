package app.customer;

import app.binding.AddCustomerVendorBinding;
import app.util2.NullChecks;
import core.VoidResult;
import coroutines.ScopeFactory;
import dispatch.MainDispatcherHolder;
import app.error.Validators;
import functions.Callback;
import launch.CoroutineLauncher;
import runtime.LambdaBase;
import strings.StringUtils;

import com.pelvonor.quatedex.R;

/**
* GSTIN field ka text check karta hai: khali na ho aur format galat ho to error
* dikhata hai aur error wala coroutine launch karta hai; warna khali na ho to GSTIN
* ViewModel ko bhejta hai.
*/
public final class GstinSaveAction extends LambdaBase implements Callback {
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
    // reaches lookupGstin.
    if (!StringUtils.isBlank(gstin)) {
      if (!Validators.INSTANCE.isValidGstin(gstin)) {
        AddCustomerFragment addCustomerFragment = this.fragment;
        AddCustomerVendorBinding b3 = addCustomerFragment.binding;
        if (b3 == null) {
          NullChecks.throwUninitializedProperty("binding");
        }
        b3.gstinLayout.setError(this.fragment.getString(R.string.error_valid_gstin));
        // An invalid format shows the error, launches GstinErrorLambda on the main dispatcher and
        // returns without any lookup.
        CoroutineLauncher.launchDefault(ScopeFactory.createScope(MainDispatcherHolder.dispatcher), null, null, new GstinErrorLambda(addCustomerFragment, null), 3, null);
        return VoidResult.INSTANCE;
      }
    }
    if (!StringUtils.isBlank(gstin)) {
      this.fragment.getCommonViewModel().lookupGstin(gstin);
    }
    return VoidResult.INSTANCE;
  }
}
