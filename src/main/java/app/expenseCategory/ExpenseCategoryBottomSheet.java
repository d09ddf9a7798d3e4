/*
 * Bottom sheet form for adding, editing or viewing an expense category, where the binding's
 * secondInput holds the name and firstInput holds the description. onCreate reads the category
 * from the arguments, onCreateView inflates and binds the views, and onViewCreated picks one of
 * three modes: add when there is no category or no id, read-only for system-generated categories,
 * and edit otherwise. Click listeners route to saveCategory, to a delete confirmation or to
 * dismissal, and results leave through OnSaveListener. Every method after onCreateView reads the
 * shared binding and category fields.
 */
package app.expenseCategory;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.attachment.ui.BottomSheetShowListener;
import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.FormInputBinding;
import app.util.AppUtils;
import base.BaseBottomSheet;
import expense.ExpenseCategory;
import expense.ExpenseCategoryRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExpenseCategoryBottomSheet extends BaseBottomSheet {
    public static final int MODE_DEFAULT = 0;
    /**
     * Set only in onCreateView; every other method checks it and throws
     * UninitializedPropertyAccessException naming "binding" if it is still null.
     */
    public FormInputBinding binding;
    /**
     * The category being edited or shown; null means a new one is being added.
     */
    public ExpenseCategory category;
    /**
     * Receives save results; when it is null, saveCategory builds the request and then drops it.
     */
    public OnSaveListener listener;

    /**
     * onSave gets a null id when the category has no id, as in add mode, and the existing id when
     * editing.
     */
    public interface OnSaveListener {
        void onDelete(long categoryId);

        void onSave(Long categoryId, ExpenseCategoryRequest expenseCategoryRequest);
    }

    /**
     * Copies the category's name into secondInput and its description into firstInput. With no
     * category, both get null text and so show as empty, which gives add mode a blank form.
     */
    public final void populateFields() {
        String categoryName;
        FormInputBinding formInputBinding = this.binding;
        if (formInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = formInputBinding.secondInput;
        ExpenseCategory expenseCategory = this.category;
        String description = null;
        if (expenseCategory == null) {
            categoryName = null;
        } else {
            categoryName = expenseCategory.getCategoryName();
        }
        editText.setText(categoryName);
        FormInputBinding formInputBinding2 = this.binding;
        if (formInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = formInputBinding2.firstInput;
        ExpenseCategory expenseCategory2 = this.category;
        if (expenseCategory2 != null) {
            description = expenseCategory2.getCategoryDescription();
        }
        editText2.setText(description);
    }

    /**
     * Puts the button for the running action into LOADING and disables the other actions, so they
     * can't be pressed meanwhile.
     */
    public final void setLoading(boolean deleting) {
        LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.LOADING;
        // When deleting, the delete button shows LOADING while save and add are disabled.
        if (deleting) {
            FormInputBinding formInputBinding = this.binding;
            if (formInputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LoadingButton loadingButton = formInputBinding.headerBinding.btnDeleteItem;
            loadingButton.setState(buttonState, null);
            FormInputBinding formInputBinding2 = this.binding;
            if (formInputBinding2 != null) {
                formInputBinding2.headerBinding.btnSaveItem.setEnabled(false);
                FormInputBinding formInputBinding3 = this.binding;
                if (formInputBinding3 != null) {
                    formInputBinding3.headerBinding.btnAddItem.setEnabled(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // When saving, both save and add show LOADING, because add mode shows only add and
            // edit mode hides it, and delete is disabled.
            FormInputBinding formInputBinding4 = this.binding;
            if (formInputBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LoadingButton loadingButton2 = formInputBinding4.headerBinding.btnSaveItem;
            loadingButton2.setState(buttonState, null);
            FormInputBinding formInputBinding5 = this.binding;
            if (formInputBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LoadingButton loadingButton3 = formInputBinding5.headerBinding.btnAddItem;
            loadingButton3.setState(buttonState, null);
            FormInputBinding formInputBinding6 = this.binding;
            if (formInputBinding6 != null) {
                formInputBinding6.headerBinding.btnDeleteItem.setEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    // Bit 1 of defaultsMask means "use the default value (true) for enabled".
    public static void updateSaveButtons(ExpenseCategoryBottomSheet expenseCategoryBottomSheet, boolean enabled, int defaultsMask) {
        // A mask of 1, as onViewCreated passes it, ignores the enabled argument:
        // updateSaveButtons(this, false, 1) runs with enabled = true, so only the name decides.
        if ((defaultsMask & 1) != 0) {
            enabled = true;
        }
        boolean canSave;
        FormInputBinding formInputBinding = expenseCategoryBottomSheet.binding;
        if (formInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Saving needs a non-empty name and enabled set to true. The name is trimmed first, the
        // same way saveCategory trims it, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(StringsKt.trim(String.valueOf(formInputBinding.secondInput.getText())).toString()) || !enabled) {
            canSave = false;
        } else {
            canSave = true;
        }
        FormInputBinding formInputBinding2 = expenseCategoryBottomSheet.binding;
        if (formInputBinding2 != null) {
            // The add and save buttons always end up with the same enabled state.
            formInputBinding2.headerBinding.btnAddItem.setEnabled(canSave);
            FormInputBinding formInputBinding3 = expenseCategoryBottomSheet.binding;
            if (formInputBinding3 != null) {
                formInputBinding3.headerBinding.btnSaveItem.setEnabled(canSave);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds an ExpenseCategoryRequest from the trimmed name and adds the trimmed description only
     * when the description field has text. It then hands the request to the listener together with
     * the category's id.
     */
    public final void saveCategory() {
        FormInputBinding formInputBinding = this.binding;
        Long categoryId = null;
        if (formInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The name is trimmed before sending, matching the check in updateSaveButtons; for
        // example, "  Food " is saved as "Food".
        ExpenseCategoryRequest expenseCategoryRequest = new ExpenseCategoryRequest(StringsKt.trim(String.valueOf(formInputBinding.secondInput.getText())).toString(), null, 2);
        FormInputBinding formInputBinding2 = this.binding;
        if (formInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (!TextUtils.isEmpty(String.valueOf(formInputBinding2.firstInput.getText()))) {
            FormInputBinding formInputBinding3 = this.binding;
            if (formInputBinding3 != null) {
                expenseCategoryRequest.setRequestDescription(StringsKt.trim(String.valueOf(formInputBinding3.firstInput.getText())).toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        OnSaveListener onSaveListener = this.listener;
        // Without a listener, the request is discarded in this method.
        if (onSaveListener != null) {
            ExpenseCategory expenseCategory2 = this.category;
            if (expenseCategory2 != null) {
                // A category with a null id, or no category at all, yields a null categoryId,
                // which marks the save as a new category.
                categoryId = expenseCategory2.getCategoryId();
            }
            onSaveListener.onSave(categoryId, expenseCategoryRequest);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Uses ExpenseCategoryDialog, whose back press dismisses the sheet, with this fragment's
        // theme.
        return new ExpenseCategoryDialog(requireContext(), getTheme());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing arguments bundle or key leaves category null, which puts the sheet into add
        // mode in onViewCreated.
        this.category = arguments == null ? null : (ExpenseCategory) arguments.getParcelable("arg_expense_category");
    }

    /**
     * Looks up each required child in turn, updating missingId before each lookup, so the first
     * absent view names itself in the exception. On success, the binding is stored and the root is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_sheet_expense_category, viewGroup, false);
        int missingId = R.id.btn_container;
        View buttonContainer = ViewBindings.findChildViewById(inflate, R.id.btn_container);
        if (buttonContainer != null) {
            // Nested layouts get their own bindings, built from their container views.
            ButtonGroupBinding buttonGroupBinding = ButtonGroupBinding.bind(buttonContainer);
            missingId = R.id.cl_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_container);
            if (constraintLayout != null) {
                missingId = R.id.et_category_description;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_category_description);
                if (textInputEditText != null) {
                    missingId = R.id.et_category_name;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_category_name);
                    if (textInputEditText2 != null) {
                        missingId = R.id.layout_toolbar;
                        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.layout_toolbar);
                        if (toolbarView != null) {
                            AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                            missingId = R.id.scroll_view;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                            if (scrollView != null) {
                                missingId = R.id.til_category_description;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_category_description);
                                if (textInputLayout != null) {
                                    missingId = R.id.til_category_name;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_category_name);
                                    if (textInputLayout2 != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        this.binding = new FormInputBinding(root, buttonGroupBinding, constraintLayout, textInputEditText, textInputEditText2, appBarBinding, scrollView, textInputLayout, textInputLayout2);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId points at the
        // absent layout entry.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FormInputBinding formInputBinding = this.binding;
        if (formInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        formInputBinding.secondInput.addTextChangedListener(new CategoryNameWatcher(this));
        FormInputBinding formInputBinding2 = this.binding;
        if (formInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        formInputBinding2.firstInput.addTextChangedListener(new CategoryNameWatcher(this));
        ExpenseCategory expenseCategory = this.category;
        // Add mode covers both no category and a category without an id; for example, a parceled
        // category with a null id is treated as new and saves with a null categoryId.
        if (expenseCategory == null || expenseCategory.getCategoryId() == null) {
            FormInputBinding formInputBinding3 = this.binding;
            if (formInputBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            formInputBinding3.toolbar.toolbar.setTitle(getString(R.string.label_add_category));
            FormInputBinding formInputBinding4 = this.binding;
            if (formInputBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the edit buttons are hidden and only the
            // add button shows.
            formInputBinding4.headerBinding.btnEditContainer.setVisibility(8);
            FormInputBinding formInputBinding5 = this.binding;
            if (formInputBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            formInputBinding5.headerBinding.btnAddItem.setVisibility(0);
            FormInputBinding formInputBinding6 = this.binding;
            if (formInputBinding6 != null) {
                // Action 0 of ExpenseCategoryClickListener calls saveCategory.
                formInputBinding6.headerBinding.btnAddItem.setOnClickListener(new ExpenseCategoryClickListener(this, 0));
                // Runs in add mode too; with no category it blanks both inputs, and with an
                // id-less category it pre-fills them.
                populateFields();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ExpenseCategory expenseCategory2 = this.category;
            // System-generated categories open read-only: the header is hidden, both inputs are
            // disabled, and the subtitle text comes from msg_uneditable_default_category.
            if (expenseCategory2 != null ? expenseCategory2.isSystemGenerated() : false) {
                FormInputBinding formInputBinding7 = this.binding;
                if (formInputBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formInputBinding7.toolbar.toolbar.setTitle(getString(R.string.label_category_details));
                FormInputBinding formInputBinding8 = this.binding;
                if (formInputBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formInputBinding8.toolbar.toolbar.setSubtitle(getString(R.string.msg_uneditable_default_category));
                FormInputBinding formInputBinding9 = this.binding;
                if (formInputBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hiding the header's root takes add, save and delete out of reach, leaving the
                // close button and back press.
                AppUtils.hideView(formInputBinding9.headerBinding.rootView);
                FormInputBinding formInputBinding10 = this.binding;
                if (formInputBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formInputBinding10.secondInput.setEnabled(false);
                FormInputBinding formInputBinding11 = this.binding;
                if (formInputBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formInputBinding11.firstInput.setEnabled(false);
                // The fields are filled after being disabled, so the values show but can't be
                // changed.
                populateFields();
                FormInputBinding formInputBinding12 = this.binding;
                if (formInputBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With the header gone, the content gets bottom padding of keyline_dimen_24 while
                // its left, top and right padding are kept.
                ViewGroup viewGroup = formInputBinding12.contentLayout;
                int paddingLeft = viewGroup.getPaddingLeft();
                FormInputBinding formInputBinding13 = this.binding;
                if (formInputBinding13 != null) {
                    int paddingTop = formInputBinding13.contentLayout.getPaddingTop();
                    FormInputBinding formInputBinding14 = this.binding;
                    if (formInputBinding14 != null) {
                        int paddingRight = formInputBinding14.contentLayout.getPaddingRight();
                        Context context = getContext();
                        Resources resources;
                        // When the fragment has no context, the bottom padding falls back to 0.
                        viewGroup.setPadding(paddingLeft, paddingTop, paddingRight, (context == null || (resources = context.getResources()) == null) ? 0 : resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                FormInputBinding formInputBinding15 = this.binding;
                if (formInputBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Edit mode for a user category: the edit container is shown, add is hidden, and
                // delete and save are wired up.
                formInputBinding15.toolbar.toolbar.setTitle(getString(R.string.label_edit_category));
                FormInputBinding formInputBinding16 = this.binding;
                if (formInputBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formInputBinding16.headerBinding.btnEditContainer.setVisibility(0);
                FormInputBinding formInputBinding17 = this.binding;
                if (formInputBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formInputBinding17.headerBinding.btnAddItem.setVisibility(8);
                populateFields();
                FormInputBinding formInputBinding18 = this.binding;
                if (formInputBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Delete goes through action 0 of ExpenseCategoryClickAction, which asks for
                // confirmation before anything else happens.
                formInputBinding18.headerBinding.btnDeleteItem.setOnClickListener(new ExpenseCategoryClickAction(this, 0));
                FormInputBinding formInputBinding19 = this.binding;
                if (formInputBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Save uses action 1, which also calls saveCategory; the id taken from category
                // makes it an update.
                formInputBinding19.headerBinding.btnSaveItem.setOnClickListener(new ExpenseCategoryClickListener(this, 1));
            }
        }
        FormInputBinding formInputBinding20 = this.binding;
        if (formInputBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Action 1 of ExpenseCategoryClickAction dismisses the sheet; this is wired in every mode.
        formInputBinding20.toolbar.closeButton.setOnClickListener(new ExpenseCategoryClickAction(this, 1));
        // Sets the initial state of add and save. Because the mask forces enabled, they are
        // enabled exactly when the name already holds non-blank text: for example, disabled for a
        // new category and enabled when editing one named "Rent".
        updateSaveButtons(this, false, 1);
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the show listener
        // is only set when a dialog exists.
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_20);
        }
    }
}
