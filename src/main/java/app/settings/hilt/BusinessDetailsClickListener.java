/*
 * Click handler for the business details sheet; the action code set at construction picks the
 * behavior. Action 0 dismisses the sheet, 1 saves the trimmed name from the field, and any other
 * value handles GSTIN submission. Saves go through the owner's
 * ManageBusinessViewModel.updateBusiness, keyed by the business id. On the GSTIN path, the handler
 * does one of four things: saves a business already marked edited, clears a stored GSTIN when the
 * field is blank, shows a validation error, or asks the CommonViewModel to verify the typed GSTIN.
 */
package app.settings.hilt;

import android.text.Editable;
import android.view.View;

import com.pelvonor.quatedex.R;

import app.binding.SubmitInputBinding;
import app.business.model.Business;
import app.error.Validators;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class BusinessDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final EditBusinessDetailsBottomSheet owner;

    public BusinessDetailsClickListener(EditBusinessDetailsBottomSheet owner, int action) {
        this.action = action;
        this.owner = owner;
    }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        {
          EditBusinessDetailsBottomSheet this$0 = owner;
          NullChecks.checkParameterNotNull(this$0, "this$0");
          this$0.dismiss();
          return;
        }
      case 1:
        {
          // Save the business name
          EditBusinessDetailsBottomSheet this$0 = owner;
          NullChecks.checkParameterNotNull(this$0, "this$0");

          // With no business, neither the name is set nor anything saved.
          Business business = this$0.getBusiness();

          if (business != null) {
            SubmitInputBinding binding = this$0.binding;

            if (binding == null) {
              NullChecks.throwUninitializedProperty("binding");
              throw null;
            }

            Editable text = binding.editText.getText();
            // Leading and trailing whitespace is removed before storing, e.g. "  Acme " is stored
            // as "Acme".
            business.setName(String.valueOf(text != null ? StringsKt.trim(text) : null));
          }

          Business business1 = this$0.getBusiness();

          if (business1 != null) {
            this$0.getManageBusinessViewModel().updateBusiness(business1.getId(), business1);
          }
          return;
        }
      default:
        {
          EditBusinessDetailsBottomSheet this$0 = owner;

          NullChecks.checkParameterNotNull(this$0, "this$0");

          SubmitInputBinding binding = this$0.binding;

          if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
          }

          // Clears any earlier error before the input is checked again.
          binding.inputLayout.setError(null);
          binding = this$0.binding;

          if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
          }

          String input = String.valueOf(binding.editText.getText());

          // isEdited is set by BusinessDetailsObserver after a successful GSTIN lookup, so a press
          // after that saves the business instead of verifying again.
          if (this$0.isEdited) {
            Business business = this$0.getBusiness();

            if (business != null) {
              long id = business.getId();
              this$0.getManageBusinessViewModel().updateBusiness(id, business);
            }
          } else {
            Business business1 = this$0.getBusiness();
            // When the business already has a GSTIN and StringsKt.isBlank(input) is true, the stored GSTIN
            // is set to null and the business saved.
            boolean isBlankStr = (business1 == null ? null : business1.getGstin()) != null
                && StringsKt.isBlank(input);

            if (isBlankStr) {
              Business business2 = this$0.getBusiness();
              if (business2 != null) {
                business2.setGstin(null);
              }
              // The business is read again after its GSTIN has been cleared, and then saved.
              business2 = this$0.getBusiness();
              if (business2 != null) {
                long id2 = business2.getId();
                this$0.getManageBusinessViewModel().updateBusiness(id2, business2);
              }
            } else {
              // Only non-blank input is validated. Blank input with no stored GSTIN passes neither
              // branch below and does nothing.
              boolean isGstinInvalid = !StringsKt.isBlank(input)
                  && !Validators.isValidGstin(input);

              if (isGstinInvalid) {
                binding = this$0.binding;
                if (binding == null) {
                  NullChecks.throwUninitializedProperty("binding");
                  throw null;
                }
                binding.inputLayout.setError(this$0.getString(R.string.error_valid_gstin));
              } else {
                boolean hasInput = !StringsKt.isBlank(input);
                if (hasInput) {
                  // Valid, non-blank input is sent for verification rather than saved directly.
                  this$0.getCommonViewModel().verifyGstin(input);
                }
              }
            }
          }
          return;
        }
    }
  }
}
