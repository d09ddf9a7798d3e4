/*
 * Bundles the admin form's views into final public fields: three text fields with their layouts,
 * three LoadingButtons, the toolbar binding, a RecyclerView and a NestedScrollView. The
 * constructor copies its fourteen arguments in order and does no lookup, and getRoot returns the
 * root LinearLayout. Callers read the fields directly, so renaming one means changing every
 * caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.ToolbarLayoutBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/**
 * Binding for fragment_create_edit_admin, the add/edit admin form with its list of businesses;
 * CreateEditAdminFragment looks its views up and builds it.
 */
public final class FragmentCreateEditAdminBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * btnContinue, btnDelete and btnEdit share one type, so only the programmer checks their order
     * in the constructor call; the compiler does not.
     */
    @NonNull
    public final LoadingButton btnContinue;
    @NonNull
    public final LoadingButton btnDelete;
    @NonNull
    public final LoadingButton btnEdit;
    @NonNull
    public final TextInputEditText etAdminName;
    @NonNull
    public final TextInputEditText etBusinessEmail;
    @NonNull
    public final TextInputEditText etPhoneNumber;
    /**
     * A nested binding for the toolbar, whose own views are reached through one more field access.
     */
    @NonNull
    public final ToolbarLayoutBinding holderToolbar;
    @NonNull
    public final LinearLayout llEditDelete;
    @NonNull
    public final RecyclerView rv;
    /**
     * A NestedScrollView rather than a plain ScrollView, so it takes part in nested scrolling with
     * scrolling children.
     */
    @NonNull
    public final NestedScrollView scrollview;
    /**
     * Each TextInputLayout pairs by name with the TextInputEditText of the same suffix. The
     * constructor takes the three edit texts before the three layouts, so the argument order does
     * not follow those pairs.
     */
    @NonNull
    public final TextInputLayout tilAdminName;
    @NonNull
    public final TextInputLayout tilBusinessEmail;
    @NonNull
    public final TextInputLayout tilPhoneNumber;

    /**
     * Assigns the fourteen arguments to the fourteen fields one to one, and checks none of them
     * for null despite the annotations.
     */
    public FragmentCreateEditAdminBinding(@NonNull LinearLayout root,
            @NonNull LoadingButton btnContinue,
            @NonNull LoadingButton btnDelete,
            @NonNull LoadingButton btnEdit,
            @NonNull TextInputEditText etAdminName,
            @NonNull TextInputEditText etBusinessEmail,
            @NonNull TextInputEditText etPhoneNumber,
            @NonNull ToolbarLayoutBinding holderToolbar,
            @NonNull LinearLayout llEditDelete,
            @NonNull RecyclerView rv,
            @NonNull NestedScrollView scrollview,
            @NonNull TextInputLayout tilAdminName,
            @NonNull TextInputLayout tilBusinessEmail,
            @NonNull TextInputLayout tilPhoneNumber) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.etAdminName = etAdminName;
        this.etBusinessEmail = etBusinessEmail;
        this.etPhoneNumber = etPhoneNumber;
        this.holderToolbar = holderToolbar;
        this.llEditDelete = llEditDelete;
        this.rv = rv;
        this.scrollview = scrollview;
        this.tilAdminName = tilAdminName;
        this.tilBusinessEmail = tilBusinessEmail;
        this.tilPhoneNumber = tilPhoneNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
