/*
 * Builds a dialog for creating a new admin or editing an existing one, chosen by whether an Admin
 * arrives in the arguments. onCreateView binds the layout. onViewCreated then fills the form and a
 * business checklist from the stored user config, and wires the row toggles, text fields and
 * buttons. Business toggles end in updateSaveState, which enables the save buttons only for valid
 * input and, when editing, only for changed input. The lazily created id sets, business list and
 * adapter are shared between these steps and the row actions, so onCreateView must run before
 * anything reads binding. Results come back through the view model's invite and remove states,
 * which are observed here.
 */
package admin.injection;

import admin.Admin;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.baseui.binding.ToolbarLayoutBinding;
import app.binding.FragmentCreateEditAdminBinding;
import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.callback.JsonParser;
import app.callback.RemoveAdminObserver;
import app.error.Validators;
import app.observer.SaveAdminObserver;
import app.util.AppUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class CreateEditAdminFragment extends HiltDialogFragmentBase {
    public static final int STATE = 0;
    /**
     * Assigned in onCreateView. Every later read checks it and throws an uninitialized-property
     * exception when it is null, so no method here may run before the view exists.
     */
    public FragmentCreateEditAdminBinding binding;
    /**
     * Set in onViewCreated to whether an Admin was passed in; it picks the visible buttons and
     * makes updateSaveState require a difference from the original values.
     */
    public boolean isEditMode;
    public AdminUpdateListener listener;
    /**
     * Every Lazy field is only computed on first getValue, so the constructor merely wires up
     * factories and the arguments are read on first access.
     */
    public final Lazy viewModel;
    /**
     * Ids the edited admin already had, filled in onViewCreated and afterwards only compared
     * against; it stays empty in create mode.
     */
    public final Lazy initialBusinessIds;
    /**
     * Live selection, seeded with the same ids as the initial set and then changed by
     * AdminToggleAction; an empty set keeps the save buttons disabled.
     */
    public final Lazy selectedBusinessIds;
    /**
     * Null when the arguments hold no Admin under KEY_ADMIN, which is what puts the screen into
     * create mode.
     */
    public final Lazy admin;
    /**
     * Every business from the stored user config, cleared and refilled on each onViewCreated so
     * that a recreated view does not double the rows.
     */
    public final Lazy businesses;
    /**
     * Numbers that may not be reused; it may be null, and then the duplicate check in
     * updateSaveState is skipped.
     */
    public final Lazy phoneNumbers;
    public final Lazy adapter;
    /**
     * Both observers are built once here and attached in onViewCreated, so each recreated view
     * registers these same instances again.
     */
    public final Observer<ResponseWrapper<Admin>> saveAdminObserver;
    public final Observer<ResponseWrapper<Unit>> removeAdminObserver;

    public CreateEditAdminFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model is resolved through FragmentProvider and ViewModelStoreProvider, which
        // hand back this fragment's own store; default creation extras come from the fragment
        // itself.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ManageAdminViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        initialBusinessIds = AppUtils.lazy(InitialIdSetFactory.INSTANCE);
        selectedBusinessIds = AppUtils.lazy(IdSetFactory.INSTANCE);

        // Reads the admin being edited from the arguments, if any.
        final class AdminArgumentLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Bundle arguments = CreateEditAdminFragment.this.getArguments();
                Admin result = null;
                Object value;
                if (arguments == null) {
                    value = null;
                } else {
                    value = arguments.get("KEY_ADMIN");
                }
                // Anything that is not an Admin, including a missing key or missing arguments,
                // yields null.
                return value instanceof Admin ? (Admin) value : result;
            }

            public AdminArgumentLoader() {
                super(0);
            }
        }
        admin = AppUtils.lazy(new AdminArgumentLoader());
        businesses = AppUtils.lazy(AdminListFactory.INSTANCE);

        // Reads the phone numbers that are already taken from the arguments.
        final class PhoneNumbersLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Bundle arguments = CreateEditAdminFragment.this.getArguments();
                // Null when there are no arguments or no list under KEY_PHONE_NUMBERS.
                return arguments == null ? null : arguments.getStringArrayList("KEY_PHONE_NUMBERS");
            }

            public PhoneNumbersLoader() {
                super(0);
            }
        }
        phoneNumbers = AppUtils.lazy(new PhoneNumbersLoader());
        adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
        saveAdminObserver = new SaveAdminObserver(this);
        removeAdminObserver = new RemoveAdminObserver(this);
    }

    /**
     * Callback type that reports with a boolean whether the admin was updated; the listener field
     * holds one.
     */
    public interface AdminUpdateListener {
        void onAdminUpdated(boolean updated);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching to the container, then looks up each required child in turn;
        // i_2 holds the id currently being looked up so the final exception can name it.
        View inflate = layoutInflater.inflate(R.layout.fragment_create_edit_admin, viewGroup, false);
        int i_2 = R.id.btn_continue;
        LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
        if (loadingButton != null) {
            i_2 = R.id.btn_delete;
            LoadingButton loadingButton2 = (LoadingButton) ViewBindings.findChildViewById(inflate, R.id.btn_delete);
            if (loadingButton2 != null) {
                i_2 = R.id.btn_edit;
                LoadingButton loadingButton3 = (LoadingButton) ViewBindings.findChildViewById(inflate, R.id.btn_edit);
                if (loadingButton3 != null) {
                    i_2 = R.id.et_admin_name;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_admin_name);
                    if (textInputEditText != null) {
                        i_2 = R.id.et_business_email;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_business_email);
                        if (textInputEditText2 != null) {
                            i_2 = R.id.et_phone_number;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_phone_number);
                            if (textInputEditText3 != null) {
                                i_2 = R.id.holder_toolbar;
                                View findViewById = ViewBindings.findChildViewById(inflate, R.id.holder_toolbar);
                                if (findViewById != null) {
                                    ToolbarLayoutBinding toolbarLayoutBinding = ToolbarLayoutBinding.bind(findViewById);
                                    i_2 = R.id.ll_edit_delete;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_edit_delete);
                                    if (linearLayout != null) {
                                        i_2 = R.id.rv;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                                        if (recyclerView != null) {
                                            i_2 = R.id.scrollview;
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollview);
                                            if (nestedScrollView != null) {
                                                i_2 = R.id.til_admin_name;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_admin_name);
                                                if (textInputLayout != null) {
                                                    i_2 = R.id.til_business_email;
                                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_business_email);
                                                    if (textInputLayout2 != null) {
                                                        i_2 = R.id.til_phone_number;
                                                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_phone_number);
                                                        if (textInputLayout3 != null) {
                                                            this.binding = new FragmentCreateEditAdminBinding((LinearLayout) inflate, loadingButton, loadingButton2, loadingButton3, textInputEditText, textInputEditText2, textInputEditText3, toolbarLayoutBinding, linearLayout, recyclerView, nestedScrollView, textInputLayout, textInputLayout2, textInputLayout3);
                                                            // The title is the edit label when an admin was
                                                            // supplied and the add label otherwise.
                                                            setupToolbar(toolbarLayoutBinding.toolbar, getString(getAdmin() != null ? R.string.label_edit_admin : R.string.label_add_admin), true);
                                                            FragmentCreateEditAdminBinding fragmentBinding = this.binding;
                                                            if (fragmentBinding != null) {
                                                                return fragmentBinding.root;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        i_2 = R.id.til_phone_number;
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
        // Reached only when a lookup returned null; for example, a layout lacking R.id.rv stops at
        // that check and the message names rv's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i_2)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Observing with the view lifecycle owner ties both observers to this view, so they stop
        // receiving states once it is destroyed.
        getViewModel().getRemoveState().observe(getViewLifecycleOwner(), this.removeAdminObserver);
        getViewModel().getInviteState().observe(getViewLifecycleOwner(), this.saveAdminObserver);
        this.isEditMode = getAdmin() != null;
        if (this.isEditMode) {
            Admin currentAdmin = getAdmin();
            if (currentAdmin != null) {
                List<Business> adminBusinesses = currentAdmin.getBusinesses();
                if (adminBusinesses != null) {
                    // Each of the admin's businesses is marked selected and its id goes into both
                    // sets, so the two start out equal and updateSaveState sees no change until a
                    // row is toggled.
                    for (Business business : adminBusinesses) {
                        business.isSelected = true;
                        long id = business.getId();
                        ((HashSet) this.initialBusinessIds.getValue()).add(id);
                        getSelectedBusinessIds().add(id);
                    }
                }
            }
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // The user config is stored as JSON under KEY_USER_CONFIG in the MyPREFERENCES preferences
        // file; a null result leaves the business list empty.
        UserConfig userConfig = (UserConfig) JsonParser.fromJson(context.getSharedPreferences("MyPREFERENCES", 0)
                .getString("KEY_USER_CONFIG", null), UserConfig.class);
        ((List) this.businesses.getValue()).clear();
        if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
                List<Business> allBusinesses = userInfo.getAllBusinesses();
                if (allBusinesses != null) {
                    // Every config business is listed. In create mode the admin lookup is null, so
                    // the loop moves straight on to the next business.
                    for (Business business2 : allBusinesses) {
                        ((List) this.businesses.getValue()).add(business2);
                        Admin currentAdmin = getAdmin();
                        if (currentAdmin == null) {
                            continue;
                        }
                        List<Business> adminBusinesses = currentAdmin.getBusinesses();
                        if (adminBusinesses == null) {
                            continue;
                        }
                        // Config businesses are matched to the admin's by id rather than by
                        // reference, so the flag lands on the objects the rows will show; for
                        // example, an admin holding id 7 ticks the config entry with id 7.
                        for (Business business3 : adminBusinesses) {
                            if (business3.getId() == business2.getId()) {
                                business2.isSelected = true;
                            }
                        }
                    }
                }
            }
        }
        // The form is prefilled before the text watchers are attached further down, so these
        // setText calls do not reach them.
        if (this.isEditMode) {
            FragmentCreateEditAdminBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText textInputEditText = binding1.etPhoneNumber;
            Admin admin1 = getAdmin();
            textInputEditText.setText(admin1 == null ? null : admin1.getPhone());
            FragmentCreateEditAdminBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText phoneField = binding2.etPhoneNumber;
            Editable phoneText = phoneField.getText();
            // Puts the cursor after the prefilled text; an empty field gives position 0. The name
            // and email fields below follow the same steps.
            phoneField.setSelection(phoneText == null ? 0 : phoneText.length());
            FragmentCreateEditAdminBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText textInputEditText2 = binding3.etAdminName;
            Admin admin2 = getAdmin();
            textInputEditText2.setText(admin2 == null ? null : admin2.getName());
            FragmentCreateEditAdminBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText nameField = binding4.etAdminName;
            Editable nameText = nameField.getText();
            nameField.setSelection(nameText == null ? 0 : nameText.length());
            FragmentCreateEditAdminBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText textInputEditText3 = binding5.etBusinessEmail;
            Admin admin3 = getAdmin();
            textInputEditText3.setText(admin3 == null ? null : admin3.getEmail());
            FragmentCreateEditAdminBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText emailField = binding6.etBusinessEmail;
            Editable emailText = emailField.getText();
            emailField.setSelection(emailText == null ? 0 : emailText.length());
            FragmentCreateEditAdminBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Edit mode swaps the single continue button for the edit and delete row; create mode
            // does the reverse.
            AppUtils.hide(binding7.btnContinue);
            FragmentCreateEditAdminBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.show(binding8.llEditDelete);
        } else {
            FragmentCreateEditAdminBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.show(binding9.btnContinue);
            FragmentCreateEditAdminBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hide(binding10.llEditDelete);
        }
        FragmentCreateEditAdminBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding11.etAdminName.requestFocus();
        FragmentCreateEditAdminBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding12.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter lives in the fragment and outlives a destroyed view, so it is cleared before
        // refilling or it would keep the old rows.
        getAdapter().clear();
        for (Business business4 : (List<Business>) this.businesses.getValue()) {
            // Each row gets its own AdminToggleAction bound to that business, which updates the
            // selection set from the business's isSelected flag.
            getAdapter().add(new ListEntry(business4, new AdminToggleAction(business4, this)));
            updateSaveState();
            FragmentCreateEditAdminBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding13.rv.setAdapter(getAdapter());
        }
        // Runs even when there are no businesses, so the buttons start in the right state; with an
        // empty selection they stay disabled.
        updateSaveState();
        FragmentCreateEditAdminBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding14.etAdminName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.etAdminName");
        // The name, email and phone watchers are each given this fragment.
        textView.addTextChangedListener(new AdminNameWatcher(this));
        FragmentCreateEditAdminBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding15.etBusinessEmail;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.etBusinessEmail");
        textView2.addTextChangedListener(new BusinessEmailWatcher(this));
        FragmentCreateEditAdminBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = binding16.etPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.etPhoneNumber");
        textView3.addTextChangedListener(new PhoneNumberWatcher(this));
        FragmentCreateEditAdminBinding binding17 = this.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // One listener class serves both continue and delete, told apart by its int argument: 0
        // here and 1 for delete.
        binding17.btnContinue.setOnClickListener(new AdminClickListener2(this, 0));
        FragmentCreateEditAdminBinding binding18 = this.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding18.btnEdit.setOnClickListener(new DispatchClickListener(this));
        FragmentCreateEditAdminBinding binding19 = this.binding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding19.btnDelete.setOnClickListener(new AdminClickListener2(this, 1));
    }

    /**
     * Validates the form, shows the duplicate number error and enables the continue and edit buttons
     * only when the input is valid and, in edit mode, something has changed.
     */
    public final void updateSaveState() {
        FragmentCreateEditAdminBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String name = String.valueOf(binding1.etAdminName.getText());
        FragmentCreateEditAdminBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String phoneNumber = String.valueOf(binding2.etPhoneNumber.getText());
        FragmentCreateEditAdminBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String email = String.valueOf(binding3.etBusinessEmail.getText());
        FragmentCreateEditAdminBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Errors are cleared up front so that a message from an earlier check disappears once the
        // input changes; only the duplicate-number error is set again below.
        binding4.tilAdminName.setError(null);
        FragmentCreateEditAdminBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.tilPhoneNumber.setError(null);
        FragmentCreateEditAdminBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.tilBusinessEmail.setError(null);
        // The name only has to contain a non-whitespace character; for example, "  " trims to
        // empty and fails.
        String trimmedName = StringsKt.trim((CharSequence) name).toString();
        boolean isValid = false;
        if (trimmedName != null && trimmedName.length() > 0) {
            // The phone number must be non-blank, digits only, at most 10 long and accepted by the validator.
            boolean isPhoneValid = false;
            if (!StringsKt.isBlank(phoneNumber)) {
                boolean allDigits = true;
                // For example, "98765 4321" stops at the space, while "12345678901" passes the
                // digit loop but is 11 long. Only a digit string of at most 10 characters goes on
                // to isValidPhone.
                for (int index = 0; index < phoneNumber.length(); index++) {
                    if (!Character.isDigit(phoneNumber.charAt(index))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits && phoneNumber.length() <= 10) {
                    Validators validators = Validators.INSTANCE;
                    if (Validators.isValidPhone(phoneNumber)) {
                        isPhoneValid = true;
                    }
                }
            }
            if (isPhoneValid) {
                // Create mode always counts as changed; edit mode needs at least one difference
                // from the original admin.
                boolean hasChanges = true;
                if (this.isEditMode) {
                    Admin admin1 = getAdmin();
                    String adminEmail = admin1 == null ? null : admin1.getEmail();
                    FragmentCreateEditAdminBinding binding7 = this.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Email, phone and name are compared in turn with the raw field text, and any
                    // mismatch leaves hasChanges true.
                    if (Intrinsics.areEqual(adminEmail, String.valueOf(binding7.etBusinessEmail.getText()))) {
                        Admin admin2 = getAdmin();
                        String adminPhone = admin2 == null ? null : admin2.getPhone();
                        FragmentCreateEditAdminBinding binding8 = this.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (Intrinsics.areEqual(adminPhone, String.valueOf(binding8.etPhoneNumber.getText()))) {
                            Admin admin3 = getAdmin();
                            String adminName = admin3 == null ? null : admin3.getName();
                            FragmentCreateEditAdminBinding binding9 = this.binding;
                            if (binding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (Intrinsics.areEqual(adminName, String.valueOf(binding9.etAdminName.getText()))
                                    && Intrinsics.areEqual((HashSet) this.initialBusinessIds.getValue(), getSelectedBusinessIds())) {
                                hasChanges = false;
                            }
                        }
                    }
                }
                if (hasChanges) {
                    // Only numbers passed in the arguments count as taken; a null list means no
                    // number is rejected as a duplicate.
                    ArrayList existingNumbers = (ArrayList) this.phoneNumbers.getValue();
                    boolean isExistingNumber = false;
                    if (existingNumbers != null) {
                        FragmentCreateEditAdminBinding binding10 = this.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // An exact string match on the field text; for example, a listed
                        // "9876543210" blocks that same entry.
                        isExistingNumber = existingNumbers.contains(String.valueOf(binding10.etPhoneNumber.getText()));
                    }
                    if (isExistingNumber) {
                        FragmentCreateEditAdminBinding binding11 = this.binding;
                        if (binding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // isValid stays false here, so the buttons remain disabled while the error
                        // shows.
                        binding11.tilPhoneNumber.setError(getString(R.string.error_admin_same_number));
                    } else if (!getSelectedBusinessIds().isEmpty()) {
                        Validators validators = Validators.INSTANCE;
                        if (Validators.isValidEmail(email)) {
                            isValid = true;
                        }
                    }
                }
            }
        }
        if (isValid) {
            FragmentCreateEditAdminBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding12.tilAdminName.setError(null);
            FragmentCreateEditAdminBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding13.tilPhoneNumber.setError(null);
            FragmentCreateEditAdminBinding binding14 = this.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding14.tilBusinessEmail.setError(null);
        }
        FragmentCreateEditAdminBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both buttons get the same state; which of them is visible depends on the mode set in
        // onViewCreated.
        binding15.btnContinue.setEnabled(isValid);
        FragmentCreateEditAdminBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding16.btnEdit.setEnabled(isValid);
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapter.getValue();
    }

    public final Admin getAdmin() {
        // Null in create mode.
        return (Admin) this.admin.getValue();
    }

    public final ManageAdminViewModel getViewModel() {
        return (ManageAdminViewModel) this.viewModel.getValue();
    }

    public final HashSet<Long> getSelectedBusinessIds() {
        // Returns the live set itself, so callers such as AdminToggleAction change the fragment's
        // selection directly.
        return (HashSet) this.selectedBusinessIds.getValue();
    }
}
