/*
 * Checks the GSTIN field of the add-vendor form. It first clears the fragment's result callback
 * and any earlier field error. It then shows an error for a malformed GSTIN, or asks the common
 * ViewModel to verify a well-formed one.
 */
package app.vendor.ui;

import app.binding.AddCustomerVendorBinding;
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

public final class GstinValidateAction extends Lambda implements Function0 {
   public final AddVendorFragment fragment;

   @Override
   public Object invoke() {
      AddVendorFragment target = fragment;
      target.resultCallback = null;
      AddCustomerVendorBinding binding = target.binding;
      binding.gstinLayout.setError(null);
      binding = fragment.binding;

      String gstin = String.valueOf(binding.gstinEditText.getText());
      // A blank value such as "" or "   " matches neither branch, so an empty GSTIN is neither
      // flagged nor verified.
      if (!StringsKt.isBlank(gstin) && !Validators.isValidGstin(gstin)) {
         AddVendorFragment invalidTarget = fragment;
         binding = invalidTarget.binding;
         binding.gstinLayout.setError(invalidTarget.getString(R.string.error_valid_gstin));
         // For an invalid GSTIN, setupViewsAfterDelay runs in a new coroutine on the main
         // dispatcher, after the error text is set.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SetupViewsJobKt.setupViewsAfterDelay(fragment, c));
      } else if (!StringsKt.isBlank(gstin)) {
         fragment.getCommonViewModel().verifyGstin(gstin);
      }

      return Unit.INSTANCE;
   }

   public GstinValidateAction(AddVendorFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
