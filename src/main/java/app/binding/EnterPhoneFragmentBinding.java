/*
 * Keeps typed, final references to the phone-entry screen's views, so callers reach the number
 * field, its layout, the two LoadingButtons and the scroll view without repeated lookups. Nothing
 * here inflates or searches for views, because the constructor only copies what it is given.
 * getRoot returns the LinearLayout passed as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/**
 * Typed references to the phone-entry screen (enter_phone_fragment), which EnterPhoneFragment
 * looks up one by one and hands in.
 */
public final class EnterPhoneFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The two LoadingButtons have the same type and differ only by field name. Swapping the first
     * two button arguments in a constructor call would still compile, and each listener would then
     * be wired to the other button.
     */
    @NonNull
    public final LoadingButton btnLogin;
    @NonNull
    public final LoadingButton btnLoginTruecaller;
    @NonNull
    public final TextInputEditText etNumber;
    @NonNull
    public final ImageView ivAkhsayKumar;
    @NonNull
    public final ScrollView svEnterPhone;
    @NonNull
    public final TextInputLayout tilNumber;
    @NonNull
    public final TextView tvAccountLogin;

    /**
     * Copies each argument into its matching field in declaration order. A view of the wrong type
     * is rejected at compile time, but a wrong view of the right type is not.
     */
    public EnterPhoneFragmentBinding(@NonNull LinearLayout root, @NonNull LoadingButton btnLogin,
            @NonNull LoadingButton btnLoginTruecaller, @NonNull TextInputEditText etNumber,
            @NonNull ImageView ivAkhsayKumar, @NonNull ScrollView svEnterPhone,
            @NonNull TextInputLayout tilNumber, @NonNull TextView tvAccountLogin) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.btnLoginTruecaller = btnLoginTruecaller;
        this.etNumber = etNumber;
        this.ivAkhsayKumar = ivAkhsayKumar;
        this.svEnterPhone = svEnterPhone;
        this.tilNumber = tilNumber;
        this.tvAccountLogin = tvAccountLogin;
    }

    /**
     * Returns the root given at construction, unchanged.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
