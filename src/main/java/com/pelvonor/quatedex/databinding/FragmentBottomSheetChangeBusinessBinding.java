/*
 * View binding for the change-business sheet's layout. inflate inflates the layout unattached and
 * adds it to the parent only on request. It then looks up the two required children and throws if
 * either is absent, so a built binding always holds all three views.
 */
package com.pelvonor.quatedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.quatedex.R;

/**
 * Binding for fragment_bottom_sheet_change_business, the change-business sheet: one radio button
 * per business and the button that acts on the checked one.
 */
public final class FragmentBottomSheetChangeBusinessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LoadingButton btnAdd;
    @NonNull
    public final RadioGroup rgBusinesses;

    private FragmentBottomSheetChangeBusinessBinding(@NonNull LinearLayout root, @NonNull LoadingButton btnAdd,
            @NonNull RadioGroup rgBusinesses) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.rgBusinesses = rgBusinesses;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBottomSheetChangeBusinessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, not the parent, which
        // the LinearLayout cast below relies on.
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_change_business, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        // id is set before each lookup so the exception below names the first missing view: if
        // btn_add is found but rg_businesses is not, the message names rg_businesses.
        int id = R.id.btn_add;
        LoadingButton btnAdd = ViewBindings.findChildViewById(view, id);
        if (btnAdd != null) {
            id = R.id.rg_businesses;
            RadioGroup rgBusinesses = ViewBindings.findChildViewById(view, id);
            if (rgBusinesses != null) {
                return new FragmentBottomSheetChangeBusinessBinding((LinearLayout) view, btnAdd, rgBusinesses);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
