/*
 * Holds the views of a screen with an OtpTextView, a submit button, a toolbar binding and three
 * text views, rooted at a LinearLayout. Views arrive only through the constructor, which does no
 * lookups and no null checks of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.AppBarBinding;

import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import in.aabhasjindal.otptextview.OtpTextView;

public final class OtpVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LoadingButton submitButton;
    @NonNull
    public final AppBarBinding toolbar;
    @NonNull
    public final OtpTextView otpInput;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    /**
     * The CardView parameter named scrollView is accepted but not stored. The other arguments map
     * one to one onto the public fields.
     */
    public OtpVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull CardView scrollView, @NonNull LoadingButton submitButton,
            @NonNull AppBarBinding toolbar, @NonNull OtpTextView otpInput,
            @NonNull TextView primaryText, @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.otpInput = otpInput;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
