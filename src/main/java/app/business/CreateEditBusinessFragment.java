/*
 * Shows a form for creating or editing a business's name, email, GSTIN and address, and sends
 * edits to ManageBusinessViewModel. onCreate reads the Business argument, and whether one is
 * present decides between create and edit mode. onCreateView binds the layout by hand.
 * onViewCreated registers the LiveData observers, picks one of three button layouts and fills the
 * fields, and only after that attaches the text watchers and click listeners. Text edits, GSTIN
 * lookups and address picks all lead to updateButtonStates, which compares the fields with the
 * saved business. The business, address and isAddressPicked fields are shared state that
 * setAddress and saveBusiness read and write.
 */
package app.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel;
import com.pelvonor.quatedex.onboarding.model.EmailStatus;
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.ToolbarLayoutBinding;
import app.binding.BusinessDetailsBinding;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.callback.JsonParser;
import app.error.Validators;
import app.observers.ResponseObserver;
import app.sales.Address;
import app.sales.GstinResponse;
import app.util.AppUtils;
import app.util2.NullChecks;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class CreateEditBusinessFragment extends HiltFragmentBase {
    /**
     * Argument key for the Business parcelable read in onCreate. A missing value, or a value of
     * any other type, is treated as no business.
     */
    private static final String KEY_BUSINESS = "KEY_BUSINESS";
    /**
     * Argument key for a boolean read in onCreateView. When it is true, the screen is titled as
     * adding a business, and this takes priority over the edit-mode title.
     */
    private static final String IS_FROM_CHANGE_BUSINESS = "IS_FROM_CHANGE_BUSINESS";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The business being edited, or null in create mode. saveBusiness writes the field values back
     * into this same object before sending it.
     */
    public Business business;
    public BusinessDetailsBinding binding;
    /**
     * True exactly when onCreate received a Business. It chooses the button layout, the email lock
     * and the toolbar title.
     */
    public boolean isEditMode;
    /**
     * Becomes true only when setAddress is called with isSelected true, as AddressSelectListener
     * does. While it is true, both buttons count as changed whatever the field text.
     * populateFields passes false, so the saved address alone does not enable them.
     */
    public boolean isAddressPicked;
    /**
     * The address shown in tvAdd and written to the business by saveBusiness. It stays null when
     * neither the saved business nor the user has supplied one.
     */
    public Address address;
    public OnResultListener listener;
    /**
     * Created on the first getValue call, using the store that ViewModelStoreProvider builds from
     * this fragment.
     */
    public final Lazy businessViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManageBusinessViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * The store comes from the fragment returned by ParentFragmentProvider, which is this
     * fragment. This view model's gstinResultLiveData carries GSTIN lookup results.
     */
    public final Lazy commonViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ParentViewModelStoreProvider(new ParentFragmentProvider(CreateEditBusinessFragment.this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * Registered in onViewCreated on getUpdateResult, which answers the updateBusiness call made
     * by saveBusiness.
     */
    public final Observer<ResponseWrapper<Business>> businessObserver = new BusinessStateObserver(this, 0);
    public final Observer<ResponseWrapper<Unit>> saveResultObserver = new ResponseObserver(this);
    /**
     * Registered on gstinResultLiveData, which receives the lookups started by
     * GstinSuffixClickAction.
     */
    public final Observer<ResponseWrapper<GstinResponse>> addressObserver = new BusinessStateObserver(this, 1);

    public interface OnResultListener {
        void onResult(boolean z);
    }

    public final ManageBusinessViewModel getBusinessViewModel() {
        // Every call returns the single instance held by the lazy delegate.
        return (ManageBusinessViewModel) this.businessViewModel$delegate.getValue();
    }

    /**
     * Checks the GSTIN and then the email without stopping early. When the GSTIN is invalid its
     * error is set and the email is still checked, so both fields can show errors at once. Blank
     * values pass. The GSTIN is trimmed before it is checked but the email is not, so an email
     * with a trailing space is checked exactly as typed.
     */
    public final boolean validateInputs() {
        BusinessDetailsBinding businessDetailsBinding = this.binding;
        if (businessDetailsBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        String gstin = String.valueOf(businessDetailsBinding.etCustomerGstin.getText()).trim();
        boolean isValid;
        if (!StringsKt.isBlank(gstin)) {
            if (!Validators.isValidGstin(gstin)) {
                BusinessDetailsBinding businessDetailsBinding2 = this.binding;
                if (businessDetailsBinding2 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                businessDetailsBinding2.tilCustomerGstin.setError(getString(R.string.error_valid_gstin));
                isValid = false;
            } else {
                isValid = true;
            }
        } else {
            isValid = true;
        }
        BusinessDetailsBinding businessDetailsBinding3 = this.binding;
        if (businessDetailsBinding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        String emailText = String.valueOf(businessDetailsBinding3.etBusinessEmail.getText());
        // An invalid email returns false at once, which gives the right answer whether or not the
        // GSTIN already failed.
        if (!StringsKt.isBlank(emailText)) {
            if (!Validators.isValidEmail(emailText)) {
                BusinessDetailsBinding businessDetailsBinding4 = this.binding;
                if (businessDetailsBinding4 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                businessDetailsBinding4.tilBusinessEmail.setError(getString(R.string.error_valid_email));
                return false;
            }
        }
        return isValid;
    }

    /**
     * Sets both buttons from the same change test: the user picked an address, or the name, email
     * or GSTIN text differs from the saved business. The continue button uses this test only for
     * the signed-in user's own business; in every other case it needs a non-blank name and email.
     * Comparisons use the raw field text, so a saved "Acme" and a typed "Acme " count as a change.
     * It is called from GstinTextWatcher and from setAddress.
     */
    public final void updateButtonStates() {
        BusinessDetailsBinding businessDetailsBinding = this.binding;
        if (businessDetailsBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        LoadingButton loadingButton = businessDetailsBinding.btnContinue;
        boolean continueEnabled;
        // isCurrentUserBusiness parses the stored preferences each time, so this work repeats on
        // every GSTIN keystroke. For the user's own business, continue is labelled Save and is
        // enabled only when something changed.
        if (isCurrentUserBusiness()) {
            if (!this.isAddressPicked) {
                Business business2 = this.business;
                String name = business2 == null ? null : business2.getName();
                BusinessDetailsBinding businessDetailsBinding2 = this.binding;
                if (businessDetailsBinding2 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                if (NullChecks.areEqual(name, String.valueOf(businessDetailsBinding2.etBusinessName.getText()))) {
                    Business business3 = this.business;
                    String email = business3 == null ? null : business3.getEmail();
                    BusinessDetailsBinding businessDetailsBinding3 = this.binding;
                    if (businessDetailsBinding3 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    if (NullChecks.areEqual(email, String.valueOf(businessDetailsBinding3.etBusinessEmail.getText()))) {
                        Business business4 = this.business;
                        String gstin = business4 == null ? null : business4.getGstin();
                        BusinessDetailsBinding businessDetailsBinding4 = this.binding;
                        if (businessDetailsBinding4 == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        continueEnabled = !NullChecks.areEqual(gstin, String.valueOf(businessDetailsBinding4.etCustomerGstin.getText()));
                    } else {
                        continueEnabled = true;
                    }
                } else {
                    continueEnabled = true;
                }
            } else {
                continueEnabled = true;
            }
        } else {
            // Create mode, or a business that is not the user's own: name and email must both be
            // non-blank, and the GSTIN and address are optional. For another user's business in
            // edit mode the continue button is hidden anyway.
            BusinessDetailsBinding businessDetailsBinding2 = this.binding;
            if (businessDetailsBinding2 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            if (StringsKt.isBlank(String.valueOf(businessDetailsBinding2.etBusinessName.getText()))) {
                continueEnabled = false;
            } else {
                BusinessDetailsBinding businessDetailsBinding3 = this.binding;
                if (businessDetailsBinding3 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                continueEnabled = !StringsKt.isBlank(String.valueOf(businessDetailsBinding3.etBusinessEmail.getText()));
            }
        }
        loadingButton.setEnabled(continueEnabled);
        BusinessDetailsBinding businessDetailsBinding5 = this.binding;
        if (businessDetailsBinding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        LoadingButton loadingButton2 = businessDetailsBinding5.btnEdit;
        // The edit button follows the change test for every business. It is visible only in the
        // edit layout for a business that is not the user's own.
        boolean editEnabled = false;
        if (!this.isAddressPicked) {
            Business business5 = this.business;
            String savedName = business5 == null ? null : business5.getName();
            BusinessDetailsBinding businessDetailsBinding6 = this.binding;
            if (businessDetailsBinding6 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            if (NullChecks.areEqual(savedName, String.valueOf(businessDetailsBinding6.etBusinessName.getText()))) {
                Business business6 = this.business;
                String savedEmail = business6 == null ? null : business6.getEmail();
                BusinessDetailsBinding businessDetailsBinding7 = this.binding;
                if (businessDetailsBinding7 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                if (NullChecks.areEqual(savedEmail, String.valueOf(businessDetailsBinding7.etBusinessEmail.getText()))) {
                    Business business7 = this.business;
                    String savedGstin = business7 == null ? null : business7.getGstin();
                    BusinessDetailsBinding businessDetailsBinding8 = this.binding;
                    if (businessDetailsBinding8 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    if (!NullChecks.areEqual(savedGstin, String.valueOf(businessDetailsBinding8.etCustomerGstin.getText()))) {
                        editEnabled = true;
                    }
                } else {
                    editEnabled = true;
                }
            } else {
                editEnabled = true;
            }
        } else {
            editEnabled = true;
        }
        loadingButton2.setEnabled(editEnabled);
    }

    // Compares this business with the one stored in the saved user config
    public final boolean isCurrentUserBusiness() {
        // Reads the JSON stored under KEY_USER_CONFIG in the private MyPREFERENCES file on each
        // call and parses it into UserConfig. A missing config, user info or business leaves the
        // stored id null.
        Business business2 = this.business;
        Long userBusinessId = null;
        Long currentBusinessId = business2 == null ? null : Long.valueOf(business2.getId());
        Context requireContext = requireContext();
        NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
        NullChecks.checkNotNullParameter(requireContext, "context");
        NullChecks.checkNotNullParameter(requireContext, "context");
        UserConfig userConfig = (UserConfig) JsonParser.fromJson(requireContext.getSharedPreferences("MyPREFERENCES", 0)
                .getString("KEY_USER_CONFIG", null), UserConfig.class);
        if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
                Business userBusiness = userInfo.getBusiness();
                if (userBusiness != null) {
                    userBusinessId = userBusiness.getId();
                }
            }
        }
        // Returns false whenever this fragment has no business, so create mode never counts as the
        // user's own business, even when the stored id is also missing.
        return currentBusinessId != null && NullChecks.areEqual(currentBusinessId, userBusinessId);
    }

    /**
     * Copies into the fields only the saved values that are non-null and non-blank; the other
     * fields keep their current text. A saved address goes through setAddress with isSelected
     * false, so it is displayed and refreshes the buttons without counting as a user change.
     */
    public final void populateFields() {
        String name;
        String email;
        String gstin;
        Address address2;
        Business business2 = this.business;
        if (!(business2 == null || (name = business2.getName()) == null || StringsKt.isBlank(name))) {
            BusinessDetailsBinding businessDetailsBinding = this.binding;
            if (businessDetailsBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            businessDetailsBinding.etBusinessName.setText(name);
        }
        Business business3 = this.business;
        if (!(business3 == null || (email = business3.getEmail()) == null || StringsKt.isBlank(email))) {
            BusinessDetailsBinding businessDetailsBinding2 = this.binding;
            if (businessDetailsBinding2 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            businessDetailsBinding2.etBusinessEmail.setText(email);
        }
        Business business4 = this.business;
        if (!(business4 == null || (gstin = business4.getGstin()) == null || StringsKt.isBlank(gstin))) {
            BusinessDetailsBinding businessDetailsBinding3 = this.binding;
            if (businessDetailsBinding3 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            businessDetailsBinding3.etCustomerGstin.setText(gstin);
        }
        Business business5 = this.business;
        if (business5 != null && (address2 = business5.getAddress()) != null) {
            setAddress(address2, false);
        }
    }

    /**
     * Records the address and whether the user picked it, writes the formatted text into tvAdd,
     * switches it to black and refreshes both buttons. AddressSelectListener calls it with true;
     * populateFields calls it with false.
     */
    public final void setAddress(Address address2, boolean isSelected) {
        this.isAddressPicked = isSelected;
        this.address = address2;
        BusinessDetailsBinding businessDetailsBinding = this.binding;
        if (businessDetailsBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView addressView = businessDetailsBinding.tvAdd;
        NullChecks.checkNotNullParameter(address2, "address");
        String addressLine1 = address2.getAddressLine1();
        String addressLine2 = address2.getAddressLine2();
        // A missing second line becomes empty text, but the separating space is kept. For example,
        // "12 Main St", null, "Pune", "MH", "411001" gives "12 Main St , Pune, MH, 411001". Other
        // null parts are appended by StringBuilder as the text null.
        if (addressLine2 == null) {
            addressLine2 = "";
        }
        String city = address2.getCity();
        String state = address2.getState();
        String pinCode = address2.getPinCode();
        // The text reads "line1 line2, city, state, pinCode".
        addressView.setText(new StringBuilder().append(addressLine1).append(' ').append(addressLine2).append(", ").append(city).append(", ").append(state).append(", ").append(pinCode).toString());
        BusinessDetailsBinding businessDetailsBinding3 = this.binding;
        if (businessDetailsBinding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        businessDetailsBinding3.tvAdd.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        // Runs last so that the button states see the new isAddressPicked value.
        updateButtonStates();
    }

    /**
     * Does nothing in create mode, because business is null. Otherwise it overwrites the held
     * Business in place and asks the view model to update it by id. The outcome arrives through
     * businessObserver.
     */
    public final void saveBusiness() {
        Business business2 = this.business;
        if (business2 != null) {
            BusinessDetailsBinding businessDetailsBinding = this.binding;
            if (businessDetailsBinding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            // The name and email are trimmed before they are stored.
            business2.setName(StringsKt.trim(String.valueOf(businessDetailsBinding.etBusinessName.getText())).toString());
            BusinessDetailsBinding businessDetailsBinding2 = this.binding;
            if (businessDetailsBinding2 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            business2.setEmail(StringsKt.trim(String.valueOf(businessDetailsBinding2.etBusinessEmail.getText())).toString());
            BusinessDetailsBinding businessDetailsBinding3 = this.binding;
            if (businessDetailsBinding3 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            String gstinText = String.valueOf(businessDetailsBinding3.etCustomerGstin.getText());
            // The GSTIN is stored as typed, without trimming. Blank text becomes null, so an empty
            // field clears any saved GSTIN.
            business2.setGstin(StringsKt.isBlank(gstinText) ? null : gstinText);
            // Sends whatever address is currently held, including null when none was ever set.
            business2.setAddress(this.address);
            getBusinessViewModel().updateBusiness(business2.getId(), business2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Business business2;
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was created without arguments, so callers must
        // pass a bundle even in create mode.
        Parcelable parcelable = requireArguments().getParcelable(KEY_BUSINESS);
        if (parcelable instanceof Business) {
            business2 = (Business) parcelable;
        } else {
            business2 = null;
        }
        this.business = business2;
        this.isEditMode = business2 != null;
    }

    /**
     * Binds the layout by hand. Each of the thirteen required children is looked up in turn, and
     * the first missing one breaks the chain. Its id is kept in id, and the method throws
     * NullPointerException naming that resource. Only when every lookup succeeds is binding
     * assigned and the toolbar set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned root to the container itself.
        View inflate = inflater.inflate(R.layout.fragment_create_edit_business, container, false);
        int id = R.id.btn_continue;
        LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(inflate, id);
        if (loadingButton != null) {
            int id2 = R.id.btn_delete;
            LoadingButton loadingButton2 = (LoadingButton) ViewBindings.findChildViewById(inflate, id2);
            if (loadingButton2 != null) {
                int id3 = R.id.btn_edit;
                LoadingButton loadingButton3 = (LoadingButton) ViewBindings.findChildViewById(inflate, id3);
                if (loadingButton3 != null) {
                    int id4 = R.id.et_business_email;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, id4);
                    if (textInputEditText != null) {
                        int id5 = R.id.et_business_name;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, id5);
                        if (textInputEditText2 != null) {
                            int id6 = R.id.et_customer_gstin;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, id6);
                            if (textInputEditText3 != null) {
                                int id7 = R.id.holder_toolbar;
                                View findChildViewById = ViewBindings.findChildViewById(inflate, id7);
                                if (findChildViewById != null) {
                                    ToolbarLayoutBinding toolbarBinding2 = ToolbarLayoutBinding.bind(findChildViewById);
                                    int id8 = R.id.ll_address;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id8);
                                    if (linearLayout != null) {
                                        int id9 = R.id.ll_edit_delete;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, id9);
                                        if (linearLayout2 != null) {
                                            int id10 = R.id.til_business_email;
                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, id10);
                                            if (textInputLayout != null) {
                                                int id11 = R.id.til_business_name;
                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, id11);
                                                if (textInputLayout2 != null) {
                                                    int id12 = R.id.til_customer_gstin;
                                                    ButtonTextInputLayout buttonTextInputLayout = (ButtonTextInputLayout) ViewBindings.findChildViewById(inflate, id12);
                                                    if (buttonTextInputLayout != null) {
                                                        int id13 = R.id.tv_add;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id13);
                                                        if (textView != null) {
                                                            this.binding = new BusinessDetailsBinding((LinearLayout) inflate, loadingButton, loadingButton2, loadingButton3, textInputEditText, textInputEditText2, textInputEditText3, toolbarBinding2, linearLayout, linearLayout2, textInputLayout, textInputLayout2, buttonTextInputLayout, textView);
                                                            // Title priority: a true IS_FROM_CHANGE_BUSINESS
                                                            // gives add_business, otherwise edit mode gives
                                                            // edit_business, and otherwise manage_businesses. A
                                                            // missing flag reads as false.
                                                            setupToolbar(toolbarBinding2.toolbar, getString(requireArguments().getBoolean(IS_FROM_CHANGE_BUSINESS) ? R.string.add_business : this.isEditMode ? R.string.edit_business : R.string.manage_businesses), true);
                                                            BusinessDetailsBinding businessDetailsBinding2 = this.binding;
                                                            if (businessDetailsBinding2 == null) {
                                                                NullChecks.throwUninitializedProperty("binding");
                                                                throw null;
                                                            }
                                                            LinearLayout root = businessDetailsBinding2.root;
                                                            NullChecks.checkNotNullExpressionValue(root, "binding.root");
                                                            return root;
                                                        }
                                                        // Each else branch records the id whose lookup
                                                        // failed, so the exception below names the first
                                                        // missing view.
                                                        id = id13;
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the failing numeric id into its resource entry name for the
        // message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and are not added twice when the view is recreated.
        getBusinessViewModel().getUpdateResult().observe(getViewLifecycleOwner(), this.businessObserver);
        getBusinessViewModel().getClearResult().observe(getViewLifecycleOwner(), this.saveResultObserver);
        ((CommonViewModel) this.commonViewModel$delegate.getValue()).gstinResultLiveData.observe(getViewLifecycleOwner(), this.addressObserver);
        BusinessDetailsBinding businessDetailsBinding = this.binding;
        if (businessDetailsBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        EditText editText = businessDetailsBinding.etBusinessEmail;
        boolean emailEditable;
        // In edit mode any status other than VERIFIED, including a missing status, leaves the
        // email field editable. In create mode it is always editable.
        if (this.isEditMode) {
            Business business2 = this.business;
            // A verified email can no longer be changed
            emailEditable = (business2 == null ? null : business2.getEmailStatus()) != EmailStatus.VERIFIED;
        } else {
            emailEditable = true;
        }
        editText.setEnabled(emailEditable);
        // There are three layouts. The user's own business gets a single continue button
        // relabelled Save. Another existing business gets edit and delete. Create mode gets
        // continue with empty fields.
        if (this.isEditMode && isCurrentUserBusiness()) {
            BusinessDetailsBinding businessDetailsBinding7 = this.binding;
            if (businessDetailsBinding7 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.hideView(businessDetailsBinding7.llEditDelete);
            BusinessDetailsBinding businessDetailsBinding8 = this.binding;
            if (businessDetailsBinding8 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.showView(businessDetailsBinding8.btnContinue);
            BusinessDetailsBinding businessDetailsBinding9 = this.binding;
            if (businessDetailsBinding9 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            businessDetailsBinding9.btnContinue.setText(getString(R.string.txt_save));
            populateFields();
        } else if (this.isEditMode) {
            populateFields();
            BusinessDetailsBinding businessDetailsBinding3 = this.binding;
            if (businessDetailsBinding3 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.showView(businessDetailsBinding3.llEditDelete);
            BusinessDetailsBinding businessDetailsBinding4 = this.binding;
            if (businessDetailsBinding4 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.hideView(businessDetailsBinding4.btnContinue);
        } else {
            BusinessDetailsBinding businessDetailsBinding5 = this.binding;
            if (businessDetailsBinding5 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.hideView(businessDetailsBinding5.llEditDelete);
            BusinessDetailsBinding businessDetailsBinding6 = this.binding;
            if (businessDetailsBinding6 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            AppUtils.showView(businessDetailsBinding6.btnContinue);
        }
        BusinessDetailsBinding businessDetailsBinding10 = this.binding;
        if (businessDetailsBinding10 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The watchers are attached only after any populateFields call, so filling in the saved
        // values does not trigger them.
        TextView textView = businessDetailsBinding10.etBusinessName;
        NullChecks.checkNotNullExpressionValue(textView, "binding.etBusinessName");
        textView.addTextChangedListener(new BusinessNameWatcher(this));
        BusinessDetailsBinding businessDetailsBinding11 = this.binding;
        if (businessDetailsBinding11 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView2 = businessDetailsBinding11.etBusinessEmail;
        NullChecks.checkNotNullExpressionValue(textView2, "binding.etBusinessEmail");
        textView2.addTextChangedListener(new EmailWatcher(this));
        BusinessDetailsBinding businessDetailsBinding12 = this.binding;
        if (businessDetailsBinding12 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView3 = businessDetailsBinding12.etCustomerGstin;
        NullChecks.checkNotNullExpressionValue(textView3, "binding.etCustomerGstin");
        textView3.addTextChangedListener(new GstinTextWatcher(this));
        BusinessDetailsBinding businessDetailsBinding13 = this.binding;
        if (businessDetailsBinding13 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // GstinSuffixClickAction validates the GSTIN and starts a lookup. GstinTextWatcher enables
        // this button only for a 15-character entry.
        businessDetailsBinding13.tilCustomerGstin.setSuffixButtonOnClickListener(new GstinSuffixClickAction(this));
        BusinessDetailsBinding businessDetailsBinding14 = this.binding;
        if (businessDetailsBinding14 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // llAddress and btnDelete share one listener class, as do btnContinue and btnEdit. The
        // second argument tells the instances apart.
        businessDetailsBinding14.llAddress.setOnClickListener(new BusinessDetailsClickListener(this, 0));
        BusinessDetailsBinding businessDetailsBinding15 = this.binding;
        if (businessDetailsBinding15 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        businessDetailsBinding15.btnContinue.setOnClickListener(new BusinessSaveClickListener(this, 0));
        BusinessDetailsBinding businessDetailsBinding16 = this.binding;
        if (businessDetailsBinding16 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        businessDetailsBinding16.btnDelete.setOnClickListener(new BusinessDetailsClickListener(this, 1));
        BusinessDetailsBinding businessDetailsBinding17 = this.binding;
        if (businessDetailsBinding17 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        businessDetailsBinding17.btnEdit.setOnClickListener(new BusinessSaveClickListener(this, 1));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
