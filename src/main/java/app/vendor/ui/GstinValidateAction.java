package app.vendor.ui;

import app.binding.AddCustomerVendorBinding;
import app.error.Validators;
import app.text.StringUtils;

import com.pelvonor.quatedex.R;

import core.VoidResult;

import jobs.JobLauncher;

import lambdas.Callback;

import runtime.LambdaBase;

import scopes.Scopes;

import threadcontext.MainDispatchers;

/**
 * Checks the typed GSTIN before saving. Blank input does nothing, an invalid value shows an error,
 * and a valid one is sent for verification.
 */
public final class GstinValidateAction extends LambdaBase implements Callback {
   public final AddVendorFragment fragment;

   @Override
   public Object invoke() {
      AddVendorFragment target = fragment;
      // Clears the old callback and error first, so a previous failure does not stay on screen
      // after the input is corrected.
      target.resultCallback = null;
      AddCustomerVendorBinding binding = target.binding;
      binding.gstinLayout.setError(null);
      binding = fragment.binding;

      String gstin = String.valueOf(binding.gstinEditText.getText());
      // Only non-blank input is checked. A blank GSTIN neither shows an error nor starts
      // verification.
      if (!StringUtils.isBlank(gstin) && !Validators.isValidGstin(gstin)) {
         AddVendorFragment invalidTarget = fragment;
         binding = invalidTarget.binding;
         binding.gstinLayout.setError(invalidTarget.getString(R.string.error_valid_gstin));
         JobLauncher.launch(Scopes.create(MainDispatchers.dispatcher), null, null, new SetupViewsJob(fragment, null), 3, null);
      } else if (!StringUtils.isBlank(gstin)) {
         // Saving continues only after the verification result arrives through the common view
         // model.
         fragment.getCommonViewModel().verifyGstin(gstin);
      }

      return VoidResult.INSTANCE;
   }

   public GstinValidateAction(AddVendorFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
