/*
 * Gives the create/edit business form typed access to its fields, buttons and toolbar, all
 * non-null and fixed once built. The text inputs appear as pairs of a layout field and an
 * edit-text field, such as tilBusinessName with etBusinessName, so each half is reached through
 * its own field. getRoot returns the LinearLayout that heads the form.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.ToolbarLayoutBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/**
 * Binding for fragment_create_edit_business, the create/edit business form; CreateEditBusinessFragment
 * looks its views up and builds it.
 */
public final class BusinessDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LoadingButton btnContinue;
    @NonNull
    public final LoadingButton btnDelete;
    @NonNull
    public final LoadingButton btnEdit;
    @NonNull
    public final TextInputEditText etBusinessEmail;
    @NonNull
    public final TextInputEditText etBusinessName;
    @NonNull
    public final TextInputEditText etCustomerGstin;
    /**
     * A nested binding of the toolbar layout; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding holderToolbar;
    /**
     * A plain LinearLayout field, so any children it has are reached through it, not through this
     * binding.
     */
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llEditDelete;
    @NonNull
    public final TextInputLayout tilBusinessEmail;
    @NonNull
    public final TextInputLayout tilBusinessName;
    /**
     * Unlike the other two input layouts, this one is a ButtonTextInputLayout, so code that treats
     * the three alike must allow for the different type.
     */
    @NonNull
    public final ButtonTextInputLayout tilCustomerGstin;
    @NonNull
    public final TextView tvAdd;

    /**
     * Stores all fourteen arguments unchanged; nothing is looked up or checked here.
     */
    public BusinessDetailsBinding(@NonNull LinearLayout root, @NonNull LoadingButton btnContinue,
            @NonNull LoadingButton btnDelete, @NonNull LoadingButton btnEdit,
            @NonNull TextInputEditText etBusinessEmail, @NonNull TextInputEditText etBusinessName,
            @NonNull TextInputEditText etCustomerGstin, @NonNull ToolbarLayoutBinding holderToolbar,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llEditDelete,
            @NonNull TextInputLayout tilBusinessEmail, @NonNull TextInputLayout tilBusinessName,
            @NonNull ButtonTextInputLayout tilCustomerGstin, @NonNull TextView tvAdd) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.etBusinessEmail = etBusinessEmail;
        this.etBusinessName = etBusinessName;
        this.etCustomerGstin = etCustomerGstin;
        this.holderToolbar = holderToolbar;
        this.llAddress = llAddress;
        this.llEditDelete = llEditDelete;
        this.tilBusinessEmail = tilBusinessEmail;
        this.tilBusinessName = tilBusinessName;
        this.tilCustomerGstin = tilCustomerGstin;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
