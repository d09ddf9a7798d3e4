/*
 * A bottom-sheet form to create, edit or delete one sales person, with a name field and an
 * optional phone field. onCreateView inflates the layout and builds the binding. onViewCreated
 * then reads the edit flag and the sales person from the arguments, switches between the add and
 * edit buttons, prefills the fields and wires the click listeners. Those listeners call back into
 * validatePhoneNumber, binding and getViewModel, then start create, update or delete coroutines on
 * the fragment-scoped SalesPersonViewModel. updateSaveButton decides whether the add or save
 * button is enabled, and the two observers receive the view model's LiveData updates.
 */
package app.item.delete;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.attachment.ui.BottomSheetShowListener;
import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.EditFormBinding2;
import app.error.Validators;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.util.AppUtils;
import app.util2.NullChecks;
import salesperson.SalesPerson;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

public final class AddSalesPersonBottomSheet extends HiltBottomSheetDialogFragment {
    public static final int DEFAULT_MODE;
    /**
     * Built once in onCreateView. Each read in this class checks it and throws an
     * uninitialized-property error when it is null, so any method that touches the form before the
     * view exists fails instead of returning a default.
     */
    public EditFormBinding2 binding;
    /**
     * Read from the KEY_IS_EDIT argument in onViewCreated, and false when there are no arguments.
     * It picks which header buttons and title are shown and which branch updateSaveButton takes.
     */
    public boolean isEdit;
    public OnSaveListener listener;
    /**
     * The sales person passed in KEY_SALES_PERSON, or null when none was given. It supplies the
     * prefilled name and phone, the stored values that updateSaveButton compares against, and the
     * id that update and delete need; without an id those actions return without doing anything.
     */
    public SalesPerson salesPerson;
    /**
     * Kotlin Lazy built in the constructor. The view model is created on the first getViewModel
     * call and lives in this fragment's own ViewModelStore, so it is not shared with the host
     * activity.
     */
    public final Lazy viewModelDelegate;
    /**
     * Created once per fragment and reused. onViewCreated subscribes it to summaryLiveData with
     * the view's lifecycle owner, so it stops receiving updates when the view is destroyed.
     */
    public final Observer<ResponseWrapper<SalesPerson>> salesPersonObserver;
    /**
     * Subscribed to detailsLiveData in the same way, with the same lifetime.
     */
    public final Observer<ResponseWrapper<Unit>> resultObserver;

    static {
        DEFAULT_MODE = 0;
    }

    // In edit mode the save button is enabled only for a non-blank name that differs from the
    // stored one, or an unchanged name with a new valid phone number.
    public static final void updateSaveButton(AddSalesPersonBottomSheet addSalesPersonBottomSheet) {
        boolean z = addSalesPersonBottomSheet.isEdit;
        boolean z2 = false;
        String str = null;
        if (z) {
            EditFormBinding2 editFormBinding = addSalesPersonBottomSheet.binding;
            if (editFormBinding != null) {
                LoadingButton loadingButton = editFormBinding.header.btnSaveItem;
                Editable text = editFormBinding.firstField.getText();
                // A null or blank name leaves the result false, so save stays disabled whatever
                // the phone field holds.
                if (text != null && !StringsKt.isBlank(text)) {
                    String valueOf = String.valueOf(editFormBinding.firstField.getText());
                    SalesPerson salesPerson2 = addSalesPersonBottomSheet.salesPerson;
                    // With no stored sales person the name is compared against null, so any
                    // non-blank name counts as changed and enables save.
                    if (NullChecks.areEqual(valueOf, salesPerson2 == null ? null : salesPerson2.getName())) {
                        String valueOf2 = String.valueOf(editFormBinding.secondField.getText());
                        boolean z3 = false;
                        if (!StringsKt.isBlank(valueOf2)) {
                            // Only the last 10 characters are checked. A field holding
                            // +919876543210 gives 9876543210, and save is enabled if that passes
                            // isValidPhoneNumber and differs from the stored phone. A blank phone
                            // with an unchanged name keeps save disabled.
                            String phone = StringsKt.takeLast(String.valueOf(editFormBinding.secondField.getText()), 10);
                            if (addSalesPersonBottomSheet.isValidPhoneNumber(phone)) {
                                SalesPerson salesPerson3 = addSalesPersonBottomSheet.salesPerson;
                                if (!NullChecks.areEqual(phone, salesPerson3 != null ? salesPerson3.getPhone() : str)) {
                                    z3 = true;
                                }
                            }
                        }
                        if (z3) {
                            z2 = true;
                        }
                    } else {
                        z2 = true;
                    }
                }
                loadingButton.setEnabled(z2);
                return;
            }
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Add mode only needs a non-blank name: the flag is set for a null or blank name, and the
        // add button gets its negation. The phone is checked later, by validatePhoneNumber, when
        // the button is tapped.
        EditFormBinding2 editFormBinding2 = addSalesPersonBottomSheet.binding;
        if (editFormBinding2 != null) {
            LoadingButton loadingButton2 = editFormBinding2.header.btnAddItem;
            Editable text2 = editFormBinding2.firstField.getText();
            if (text2 == null || StringsKt.isBlank(text2)) {
                z2 = true;
            }
            loadingButton2.setEnabled(!z2);
            return;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    public AddSalesPersonBottomSheet() {
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        // The store comes from this fragment through FragmentOwnerProvider and
        // ViewModelStoreProvider. The null factory argument makes the lazy use
        // getDefaultViewModelProviderFactory, which the Hilt base class wraps with Hilt's factory.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesPersonViewModel.class), new ViewModelStoreProvider(fragmentOwnerProvider), this::getDefaultViewModelCreationExtras, null);
        this.salesPersonObserver = new ResponseDispatcher(this);
        this.resultObserver = new ResponseObserver(this);
    }

    /**
     * The first call creates the view model through the lazy, and later calls return the same
     * instance.
     */
    public final SalesPersonViewModel getViewModel() {
        return (SalesPersonViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Accepts only a non-blank string of digits, at most 10 long, that Validators.isValidPhone
     * also accepts. For example, 98765-43210 fails on the dash and 12345678901 fails on length,
     * before Validators is asked.
     */
    public final boolean isValidPhoneNumber(String str) {
        if (StringsKt.isBlank(str)) {
            return false;
        }
        int i = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            i++;
            if (!Character.isDigit(charAt)) {
                return false;
            }
        }
        // Callers here pass takeLast(10) of the field, so the length test never fails for them;
        // the digit loop and Validators make the decision.
        return str.length() <= 10 && Validators.INSTANCE.isValidPhone(str);
    }

    /**
     * Returns true for a valid phone and also for an empty or blank field, because the phone is
     * optional. An invalid phone puts an error message on inputLayout and returns false, which
     * stops the add and save click handlers before anything is sent.
     */
    public final boolean validatePhoneNumber() {
        EditFormBinding2 editFormBinding = this.binding;
        if (editFormBinding != null) {
            // As in updateSaveButton, only the last 10 characters are validated, so a longer entry
            // with a prefix can pass while the click handlers send the whole text.
            String phone = StringsKt.takeLast(String.valueOf(editFormBinding.secondField.getText()), 10);
            if (!StringsKt.isBlank(phone)) {
                if (isValidPhoneNumber(phone)) {
                    return true;
                }
                EditFormBinding2 editFormBinding2 = this.binding;
                if (editFormBinding2 != null) {
                    editFormBinding2.inputLayout.setError(getString(R.string.error_valid_phone_number));
                    return false;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            return true;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_add_sales_person, viewGroup, false);
        // i always holds the id being looked up, so the exception below names the first view the
        // layout lacks.
        int i = R.id.btn_container;
        View buttonContainer = ViewBindings.findChildViewById(inflate, R.id.btn_container);
        if (buttonContainer != null) {
            ButtonGroupBinding bind = ButtonGroupBinding.bind(buttonContainer);
            i = R.id.et_name;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
            if (textInputEditText != null) {
                i = R.id.et_phone_number;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_phone_number);
                if (textInputEditText2 != null) {
                    i = R.id.layout_toolbar;
                    View toolbarView = ViewBindings.findChildViewById(inflate, R.id.layout_toolbar);
                    if (toolbarView != null) {
                        AppBarBinding bind2 = AppBarBinding.bind(toolbarView);
                        i = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                        if (scrollView != null) {
                            i = R.id.til_name;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_name);
                            if (textInputLayout != null) {
                                i = R.id.til_phone_number;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_phone_number);
                                if (textInputLayout2 != null) {
                                    // The layout's root is expected to be a ConstraintLayout; it
                                    // becomes the binding root and the returned view.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    this.binding = new EditFormBinding2(constraintLayout, bind, textInputEditText, textInputEditText2, bind2, scrollView, textInputLayout, textInputLayout2);
                                    NullChecks.checkNotNullMessage(constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Missing arguments mean add mode with no sales person.
        Bundle arguments = getArguments();
        boolean z = false;
        if (arguments != null) {
            z = arguments.getBoolean("KEY_IS_EDIT", false);
        }
        this.isEdit = z;
        Bundle arguments2 = getArguments();
        this.salesPerson = arguments2 == null ? null : (SalesPerson) arguments2.getParcelable("KEY_SALES_PERSON");
        EditFormBinding2 editFormBinding = this.binding;
        if (editFormBinding != null) {
            // Action 1 of SalesPersonActionListener only dismisses the sheet.
            editFormBinding.footer.closeButton.setOnClickListener(new SalesPersonActionListener(this, 1));
            // Edit mode hides the add button, shows the edit container and sets the edit title;
            // add mode does the reverse.
            if (this.isEdit) {
                EditFormBinding2 editFormBinding2 = this.binding;
                if (editFormBinding2 != null) {
                    AppUtils.hideView(editFormBinding2.header.btnAddItem);
                    EditFormBinding2 editFormBinding3 = this.binding;
                    if (editFormBinding3 != null) {
                        AppUtils.showView(editFormBinding3.header.btnEditContainer);
                        EditFormBinding2 editFormBinding4 = this.binding;
                        if (editFormBinding4 != null) {
                            editFormBinding4.footer.toolbar.setTitle(getString(R.string.edit_salesperson));
                        } else {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                EditFormBinding2 editFormBinding5 = this.binding;
                if (editFormBinding5 != null) {
                    AppUtils.showView(editFormBinding5.header.btnAddItem);
                    EditFormBinding2 editFormBinding6 = this.binding;
                    if (editFormBinding6 != null) {
                        AppUtils.hideView(editFormBinding6.header.btnEditContainer);
                        EditFormBinding2 editFormBinding7 = this.binding;
                        if (editFormBinding7 != null) {
                            editFormBinding7.footer.toolbar.setTitle(getString(R.string.add_salesperson));
                        } else {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            // The watchers are registered before the fields are prefilled, so the setText calls
            // below already fire them once for the initial values.
            EditFormBinding2 editFormBinding8 = this.binding;
            if (editFormBinding8 != null) {
                TextView textView = editFormBinding8.firstField;
                NullChecks.checkNotNullMessage(textView, "binding.etName");
                textView.addTextChangedListener(new NameTextWatcher(this));
                EditFormBinding2 editFormBinding9 = this.binding;
                if (editFormBinding9 != null) {
                    TextView textView2 = editFormBinding9.secondField;
                    NullChecks.checkNotNullMessage(textView2, "binding.etPhoneNumber");
                    textView2.addTextChangedListener(new PhoneNumberTextWatcher(this));
                    EditFormBinding2 editFormBinding10 = this.binding;
                    if (editFormBinding10 != null) {
                        EditText editText = editFormBinding10.firstField;
                        SalesPerson salesPerson2 = this.salesPerson;
                        // In add mode salesPerson is null, and setText(null) leaves the field
                        // empty.
                        editText.setText(salesPerson2 == null ? null : salesPerson2.getName());
                        EditFormBinding2 editFormBinding11 = this.binding;
                        if (editFormBinding11 != null) {
                            EditText editText2 = editFormBinding11.secondField;
                            SalesPerson salesPerson3 = this.salesPerson;
                            editText2.setText(salesPerson3 == null ? null : salesPerson3.getPhone());
                            EditFormBinding2 editFormBinding12 = this.binding;
                            if (editFormBinding12 != null) {
                                // Add creates (submit action 0), save updates (action listener
                                // action 0) and delete removes (submit action 1). All three are
                                // wired in both modes.
                                editFormBinding12.header.btnAddItem.setOnClickListener(new SalesPersonSubmitListener(this, 0));
                                EditFormBinding2 editFormBinding13 = this.binding;
                                if (editFormBinding13 != null) {
                                    editFormBinding13.header.btnSaveItem.setOnClickListener(new SalesPersonActionListener(this, 0));
                                    EditFormBinding2 editFormBinding14 = this.binding;
                                    if (editFormBinding14 != null) {
                                        editFormBinding14.header.btnDeleteItem.setOnClickListener(new SalesPersonSubmitListener(this, 1));
                                        // Both observers use the view lifecycle owner, so a
                                        // recreated view subscribes afresh and the old
                                        // subscriptions end with the old view.
                                        getViewModel().summaryLiveData.observe(getViewLifecycleOwner(), this.salesPersonObserver);
                                        getViewModel().detailsLiveData.observe(getViewLifecycleOwner(), this.resultObserver);
                                        Dialog dialog = getDialog();
                                        // No dialog means the fragment is not shown as a dialog,
                                        // so there is no show listener to set.
                                        if (dialog == null) {
                                            return;
                                        }
                                        dialog.setOnShowListener(BottomSheetShowListener.VARIANT_24);
                                        return;
                                    }
                                    NullChecks.throwUninitializedProperty("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Callback type held in the listener field, with a single completion method.
     */
    public interface OnSaveListener {
        void onDone();
    }
}
