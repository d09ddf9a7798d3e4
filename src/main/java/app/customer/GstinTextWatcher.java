/*
 * Watches the GSTIN field. After each edit it clears the layout's error and validation marks and
 * lets the fragment recompute its Save button. It then enables the suffix button only for text
 * that is exactly 15 characters once trimmed.
 */
package app.customer;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;

import app.binding.AddCustomerVendorBinding;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

/**
* GSTIN field ka TextWatcher — har change pe layout ka error aur validation saaf
* karta hai, Save button state update karwata hai, aur trimmed text 15 characters
* ka ho tabhi suffix button enable karta hai.
*/
public final class GstinTextWatcher implements TextWatcher {
  public final AddCustomerFragment fragment;

  public GstinTextWatcher(AddCustomerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    AddCustomerVendorBinding b = fragment.binding;
    if (b == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    // Clearing both marks on every edit removes any message from an earlier check before the new
    // input is judged.
    b.gstinLayout.setError(null);
    AddCustomerVendorBinding b2 = fragment.binding;
    if (b2 == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    b2.gstinLayout.setValidation(null);
    AddCustomerFragment.updateSaveButton(fragment);
    AddCustomerVendorBinding b3 = fragment.binding;
    if (b3 == null) {
      NullChecks.throwUninitializedProperty("binding");
    }
    ButtonTextInputLayout buttonTextInputLayout = b3.gstinLayout;
    boolean isNotBlankAndValidGstin = false;
    if (editable != null) {
      String obj = editable.toString();
      // Only length is tested, not format. For example, a 17-character entry with one leading and
      // one trailing space trims to 15 and enables the button. Fourteen or sixteen trimmed
      // characters, or a null Editable, leave it disabled.
      if (obj != null && StringsKt.trim(obj).toString().length() == 15) {
        isNotBlankAndValidGstin = true;
      }
    }
    buttonTextInputLayout.setSuffixButtonEnabled(isNotBlankAndValidGstin);
  }
}
