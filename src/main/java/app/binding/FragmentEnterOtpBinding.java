/*
 * Holds final references to the OTP screen's views; the constructor fills them from views the
 * caller has already found, they are never reassigned, and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.ToolbarLayoutBinding;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Typed references to the OTP screen (enter_otp_fragment), which OtpFragment looks up one by one
 * and hands in.
 */
public final class FragmentEnterOtpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Declared as a plain TextView rather than a button, so a click reaches it through a listener
     * like any view, and no button-specific API is available.
     */
    @NonNull
    public final TextView btnChange;
    @NonNull
    public final LoadingButton btnContinue;
    /**
     * A nested toolbar binding, whose own views are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding holderToolbar;
    @NonNull
    public final OtpTextView otpView;
    /**
     * tvError, tvPhoneNumber and tvResend, like btnChange, are all TextViews, so the compiler
     * accepts them in any order in the constructor call. A swap shows up only at run time, as text
     * in the wrong place.
     */
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvResend;

    public FragmentEnterOtpBinding(@NonNull LinearLayout root, @NonNull TextView btnChange,
            @NonNull LoadingButton btnContinue, @NonNull ToolbarLayoutBinding holderToolbar,
            @NonNull OtpTextView otpView, @NonNull TextView tvError, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvResend) {
        this.root = root;
        this.btnChange = btnChange;
        this.btnContinue = btnContinue;
        this.holderToolbar = holderToolbar;
        this.otpView = otpView;
        this.tvError = tvError;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvResend = tvResend;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
