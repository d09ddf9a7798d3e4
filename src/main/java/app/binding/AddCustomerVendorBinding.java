/*
 * Inflates the add customer/vendor form layout and gathers its buttons, text fields, address
 * layout and input layouts into one object of final fields. inflate inflates the layout,
 * optionally attaches it to the parent, then looks up each child id in a fixed order and passes
 * the views it finds to the constructor. The first lookup that returns null ends the search and
 * raises an exception naming that id, so a binding is only returned once every field can be set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is assigned once in the constructor, and getRoot returns rootView, the LinearLayout
 * at the top of the inflated layout.
 */
public final class AddCustomerVendorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addFromContactButton;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText gstinEditText;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final LoadingButton saveButton;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ButtonTextInputLayout gstinLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * Arguments must come in the order inflate passes them: several parameters share the
   * TextInputEditText or TextInputLayout type, so a swapped pair would compile but bind the wrong
   * views.
   */
  public AddCustomerVendorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addFromContactButton, @NonNull LoadingButton saveButton,
      @NonNull TextInputEditText descriptionEditText, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputEditText gstinEditText, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputEditText phoneEditText, @NonNull LinearLayout addressLayout,
      @NonNull TextInputLayout descriptionLayout, @NonNull TextInputLayout emailLayout,
      @NonNull ButtonTextInputLayout gstinLayout, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull TextView addText) {
    this.rootView = rootView;
    this.addFromContactButton = addFromContactButton;
    this.descriptionEditText = descriptionEditText;
    this.emailEditText = emailEditText;
    this.gstinEditText = gstinEditText;
    this.addText = addText;
    this.nameEditText = nameEditText;
    this.saveButton = saveButton;
    this.phoneEditText = phoneEditText;
    this.addressLayout = addressLayout;
    this.emailLayout = emailLayout;
    this.gstinLayout = gstinLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomerVendorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while parent still supplies the layout params; attaching is then done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_add_customer_vendor, parent, false);
    if (attachToParent) {
      // With attachToParent true, the root is added to parent before any child lookup, so it stays
      // attached even when a missing id makes this method throw.
      parent.addView(root);
    }
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step stores the id before its lookup so that, on a break, id names the view that was
      // not found; for example, if btn_save is absent, id still holds R.id.btn_save when the block
      // exits.
      id = R.id.btn_add_from_contact;
      MaterialButton addFromContactButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (addFromContactButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LoadingButton saveButton = (LoadingButton) ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_customer_desc;
      TextInputEditText descriptionEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.et_customer_email;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.et_customer_gstin;
      TextInputEditText gstinEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (gstinEditText == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText phoneEditText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.til_customer_desc;
      TextInputLayout descriptionLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.til_customer_email;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.til_customer_gstin;
      ButtonTextInputLayout gstinLayout = (ButtonTextInputLayout) ViewBindings.findChildViewById(root, id);
      if (gstinLayout == null) {
        break missingId;
      }

      id = R.id.til_customer_name;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.til_phone_number;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = (TextView) ViewBindings.findChildViewById(root, id);
      if (addText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; otherwise it throws
      // ClassCastException, but only after every child lookup has succeeded.
      return new AddCustomerVendorBinding((LinearLayout) root, addFromContactButton, saveButton,
          descriptionEditText, emailEditText, gstinEditText, nameEditText, phoneEditText,
          addressLayout, descriptionLayout, emailLayout, gstinLayout, nameLayout, phoneLayout,
          addText);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message, for
    // example a name ending in id/tv_add when the last lookup fails.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
