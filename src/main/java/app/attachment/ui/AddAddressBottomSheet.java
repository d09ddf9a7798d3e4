/*
 * Shows a bottom sheet form for entering or editing an address. The caller builds it through
 * Companion, which stores an optional Address and a save flag in the arguments. onViewCreated
 * reads these back to pick add or edit mode, prefill the fields and, when the flag is set, observe
 * the view model's update result. Four TextWatchers on required inputs all call
 * updateSaveButtonState, which decides whether the save button is enabled. The binding field is
 * filled in onCreateView, and every later method reads it and throws if it is still null, so
 * onCreateView must run first.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import java.util.List;

import admin.injection.DispatchClickListener;
import app.baseui.binding.AppBarBinding;
import app.binding.AddPartyBinding;
import app.sales.Address;
import app.chucker.coroutine.CallbackDispatcher;
import app.util2.NullChecks;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class AddAddressBottomSheet extends HiltBottomSheetDialog {
    public static final Companion Companion = new Companion(null);
    /**
     * Backing list for the dropdown's ArrayAdapter in onViewCreated, shared by all instances as a
     * static; the dropdown only suggests these values, since updateSaveButtonState just checks
     * that the dropdown text is not blank.
     */
    public static final List<String> INDIAN_STATES = CollectionsKt.listOf(new String[]{"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Ladakh", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"});
    /**
     * Set in onCreateView and null until then; each method here and in BottomSheetClickListener
     * re-reads it and throws an uninitialized-property error if it is still null.
     */
    public AddPartyBinding binding;
    /**
     * Address passed under KEY_ADDRESS, or null; null selects add mode, while a value selects edit
     * mode with the fields prefilled from it.
     */
    public Address currentAddress;

    /**
     * Read from KEY_SAVE_ADDRESS, and false when the arguments or the key are missing; only when
     * true does onViewCreated subscribe to the view model's update result.
     */
    public boolean saveAddress;

    /**
     * Public so code outside the class can set it; this class itself never reads or writes it.
     */
    public OnAddressSavedListener listener;

    /**
     * ManageBusinessViewModel scoped to this fragment's own ViewModelStore: FragmentOwnerProvider
     * returns this fragment and ViewModelStoreProvider takes the store from it. Creation waits for
     * getValue, which onViewCreated calls only when saveAddress is true.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManageBusinessViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);

    /**
     * Single-method contract for receiving the Address that was saved.
     */
    public interface OnAddressSavedListener {
        void onAddressSaved(Address address);
    }

    // The save button is enabled only when the required fields are filled and the pincode has six characters
    public static final void updateSaveButtonState(AddAddressBottomSheet sheet) {
        // Each field is read through a freshly null-checked binding, and the checks are nested, so
        // the first empty field short-circuits the rest and z stays false.
        AddPartyBinding binding = sheet.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        LoadingButton saveButton = binding.saveButton;
        CharSequence addressOne = binding.nameInput.getText();
        boolean z = false;
        if (addressOne != null && addressOne.length() > 0) {
            binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            CharSequence city = binding.emailInput.getText();
            if (city != null && city.length() > 0) {
                binding = sheet.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                CharSequence pincode = binding.addressInput.getText();
                if (pincode != null && pincode.length() > 0) {
                    binding = sheet.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Exact length check: "56001" (5) or "5600011" (7) leaves z false, while
                    // "560001" passes; String.valueOf cannot produce "null" here because the
                    // enclosing check already proved the text non-null.
                    if (String.valueOf(binding.addressInput.getText()).length() == 6) {
                        binding = sheet.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Editable text = binding.dropdown.getText();
                        // The dropdown needs non-whitespace text; "   " counts as blank, so a
                        // space-only entry keeps the button disabled.
                        if (text != null && !StringsKt.isBlank(text)) {
                            z = true;
                        }
                    }
                }
            }
        }
        // Runs after every edit, so clearing a field switches the button back to disabled.
        saveButton.setEnabled(z);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses AddressBottomSheetDialog so the back key dismisses the sheet even though
        // onViewCreated calls setCancelable(false).
        return new AddressBottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // Inflates without attaching to container; the returned root is attached by the fragment
        // machinery.
        View inflate = inflater.inflate(R.layout.fragment_bottom_sheet_address, container, false);
        // i is set to each view's id just before its lookup, so when any lookup returns null the
        // nested checks fall through to the throw below with i holding that view's id.
        int i = R.id.btn_add_address;
        LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(inflate, R.id.btn_add_address);
        if (loadingButton != null) {
            i = R.id.btn_container;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.btn_container);
            if (cardView != null) {
                i = R.id.et_address_one;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_address_one);
                if (textInputEditText != null) {
                    i = R.id.et_address_two;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_address_two);
                    if (textInputEditText2 != null) {
                        i = R.id.et_city;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_city);
                        if (textInputEditText3 != null) {
                            i = R.id.et_pincode;
                            TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_pincode);
                            if (textInputEditText4 != null) {
                                i = R.id.et_state;
                                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.et_state);
                                if (appCompatAutoCompleteTextView != null) {
                                    i = R.id.layout_toolbar;
                                    View toolbarView = ViewBindings.findChildViewById(inflate, R.id.layout_toolbar);
                                    if (toolbarView != null) {
                                        // The toolbar is a nested layout, so it gets its own
                                        // AppBarBinding instead of a plain view reference.
                                        AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                                        i = R.id.scroll_view;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                                        if (nestedScrollView != null) {
                                            i = R.id.til_address_one;
                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_address_one);
                                            if (textInputLayout != null) {
                                                i = R.id.til_address_two;
                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_address_two);
                                                if (textInputLayout2 != null) {
                                                    i = R.id.til_city;
                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_city);
                                                    if (textInputLayout3 != null) {
                                                        i = R.id.til_pincode;
                                                        TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_pincode);
                                                        if (textInputLayout4 != null) {
                                                            i = R.id.til_state;
                                                            TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_state);
                                                            if (textInputLayout5 != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the inflated root itself is cast to
                                                                // ConstraintLayout and becomes the binding root.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                this.binding = new AddPartyBinding(constraintLayout, loadingButton, cardView, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, appCompatAutoCompleteTextView, appBarBinding, nestedScrollView, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5);
                                                                NullChecks.checkNotNullMessage(constraintLayout, "binding.root");
                                                                return constraintLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_city is absent, i holds R.id.et_city and the exception message ends with
        // that id's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Turns off cancellation, so touches outside the sheet do not close it; the toolbar close
        // button and the back key dismiss it instead.
        setCancelable(false);
        Bundle arguments = getArguments();
        Address address = null;
        // Missing arguments, a missing key or a parcelable of another type all leave
        // currentAddress null, which selects add mode.
        Object parcelable = arguments == null ? null : arguments.getParcelable("KEY_ADDRESS");
        if (parcelable instanceof Address) {
            address = (Address) parcelable;
        }
        this.currentAddress = address;
        Bundle arguments2 = getArguments();
        this.saveAddress = arguments2 == null ? false : arguments2.getBoolean("KEY_SAVE_ADDRESS");
        // The observer is tied to the view lifecycle, so it stops with the view; reading viewModel
        // here is what first creates the view model.
        if (this.saveAddress) {
            ((ManageBusinessViewModel) this.viewModel.getValue()).getUpdateResult().observe(getViewLifecycleOwner(), new CallbackDispatcher(this));
        }
        AddPartyBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Type 0 makes BottomSheetClickListener dismiss the sheet.
        binding.toolbar.closeButton.setOnClickListener(new BottomSheetClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        Toolbar toolbar = binding.toolbar.toolbar;
        String string;
        // Edit mode gets the save label and the edit title; add mode gets the add label and the
        // add title.
        if (this.currentAddress != null) {
            binding.saveButton.setText(getString(R.string.label_save));
            string = getString(R.string.title_edit_address);
        } else {
            binding.saveButton.setText(getString(R.string.label_add));
            string = getString(R.string.add_address);
        }
        toolbar.setTitle(string);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView = binding.dropdown;
        NullChecks.checkNotNullMessage(textView, "binding.etState");
        // Watchers are attached before the prefill below, so in edit mode each setText already
        // fires afterTextChanged and the button reflects the prefilled values; with no address the
        // button keeps its layout state until the first edit.
        textView.addTextChangedListener(new StateTextWatcher(this));
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView2 = binding.nameInput;
        NullChecks.checkNotNullMessage(textView2, "binding.etAddressOne");
        textView2.addTextChangedListener(new AddressOneTextWatcher(this));
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView3 = binding.emailInput;
        NullChecks.checkNotNullMessage(textView3, "binding.etCity");
        textView3.addTextChangedListener(new CityTextWatcher(this));
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView4 = binding.addressInput;
        NullChecks.checkNotNullMessage(textView4, "binding.etPincode");
        textView4.addTextChangedListener(new PincodeTextWatcher(this));
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Save handling is delegated to DispatchClickListener, which receives this sheet.
        binding.saveButton.setOnClickListener(new DispatchClickListener(this));
        Address address2 = this.currentAddress;
        // Prefill happens only in edit mode; each setText on a watched input triggers its watcher
        // registered above.
        if (address2 != null) {
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding.nameInput.setText(address2.getAddressLine1());
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            // phoneInput has no watcher and updateSaveButtonState never checks it, so it may stay
            // empty.
            binding.phoneInput.setText(address2 == null ? null : address2.getAddressLine2());
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding.emailInput.setText(address2 == null ? null : address2.getCity());
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding.dropdown.setText(address2 == null ? null : address2.getState());
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding.addressInput.setText(address2 != null ? address2.getPinCode() : null);
        }
        // The same item layout serves the field and the dropdown rows; suggestions come from
        // INDIAN_STATES, filtered by what the user types.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown_item, INDIAN_STATES);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding.dropdown.setAdapter(arrayAdapter);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Type 1: tapping the dropdown clears focus from the form and hides the keyboard.
        binding.dropdown.setOnClickListener(new BottomSheetClickListener(this, 1));
        // getDialog can be null when the fragment is not shown as a dialog, so the show listener
        // is set only when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_2);
        }
    }

    /**
     * Holder for the factory; the marker argument is unused, and the Companion field above passes
     * null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Bit 2 of the mask makes saveAddress fall back to false
        public static AddAddressBottomSheet newInstance$default(Companion companion, Address address, boolean z, int i) {
            if ((i & 2) != 0) {
                z = false;
            }
            // onViewCreated reads these same two keys back, so both places must use identical
            // strings; a null address is stored as it is and yields add mode.
            AddAddressBottomSheet addAddressBottomSheet = new AddAddressBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_ADDRESS", address);
            bundle.putBoolean("KEY_SAVE_ADDRESS", z);
            addAddressBottomSheet.setArguments(bundle);
            return addAddressBottomSheet;
        }
    }

    /** A required field's watcher: after each edit the save button is checked again. */
    static class FieldWatcher implements TextWatcher {
        final AddAddressBottomSheet sheet;

        FieldWatcher(AddAddressBottomSheet sheet) {
            this.sheet = sheet;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSaveButtonState(sheet);
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * The four subclasses add no behaviour; each is attached to one input in onViewCreated.
     */
    static final class StateTextWatcher extends FieldWatcher {
        StateTextWatcher(AddAddressBottomSheet sheet) {
            super(sheet);
        }
    }

    static final class AddressOneTextWatcher extends FieldWatcher {
        AddressOneTextWatcher(AddAddressBottomSheet sheet) {
            super(sheet);
        }
    }

    static final class CityTextWatcher extends FieldWatcher {
        CityTextWatcher(AddAddressBottomSheet sheet) {
            super(sheet);
        }
    }

    static final class PincodeTextWatcher extends FieldWatcher {
        PincodeTextWatcher(AddAddressBottomSheet sheet) {
            super(sheet);
        }
    }
}
