/*
 * Bottom sheet that confirms deleting a business with an OTP sent to the user's phone.
 * onCreateView binds the layout into an OtpVerificationBinding, which the listener, observer and
 * timer classes in this package read. onViewCreated wires the close button, submit button and OTP
 * input, and shows the phone number from the saved user config. It also starts a 30-second resend
 * countdown and requests the first OTP. OTP-request errors and ManageBusinessViewModel clear
 * results arrive through ResponseObserver; a successful clear dismisses the sheet and calls the
 * listener.
 */
package app.business;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.baseui.binding.AppBarBinding;
import app.binding.OtpVerificationBinding;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.business.model.User;
import app.callback.JsonParser;
import app.carousel.ClickDispatcher;
import app.error.ErrorMessages;
import app.observers.ResponseDispatcher;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel;
import com.pelvonor.quatedex.settings.viewmodel.VerifyOtpViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import in.aabhasjindal.otptextview.OtpTextView;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class DeleteBusinessBottomSheet extends HiltDialogFragmentBase {

    public static final int ARG_INDEX = 0;

    /**
     * Called through onResend after a Success clear result, once the sheet is dismissed; it may
     * stay null, and then nothing is called.
     */
    public ResendListener listener;

    /**
     * Resolved on the first getValue from this fragment's own view model store, via
     * FragmentOwnerProvider and ViewModelStoreProvider, so the view model is scoped to the sheet.
     */
    public final Lazy verifyOtpViewModel;

    /**
     * Built like verifyOtpViewModel but through the Alt providers, which also resolve to this
     * fragment's own store.
     */
    public final Lazy manageBusinessViewModel;

    /**
     * Assigned in onCreateView and read by the helper classes; it is null until the view has been
     * created.
     */
    public OtpVerificationBinding binding;

    /**
     * Only one countdown is kept. onViewCreated cancels any earlier one before starting a new one,
     * and onDestroyView cancels it so ticks stop once the view is gone.
     */
    public CountDownTimer timer;

    public DeleteBusinessBottomSheet() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        verifyOtpViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(VerifyOtpViewModel.class),
                new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
        FragmentOwnerProviderAlt ownerProviderAlt = new FragmentOwnerProviderAlt(this);
        manageBusinessViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ManageBusinessViewModel.class),
                new ViewModelStoreProviderAlt(ownerProviderAlt), this::getDefaultViewModelCreationExtras, null);
    }

    public final VerifyOtpViewModel getVerifyOtpViewModel() {
        return (VerifyOtpViewModel) verifyOtpViewModel.getValue();
    }

    /**
     * Takes the submit button out of any loading state, then shows primaryText with the message
     * ErrorMessages builds for the throwable.
     */
    public final void showError(Throwable error) {
        LoadingButton button = binding.submitButton;
        button.setState(LoadingButton.ButtonState.DEFAULT, null);
        AppUtils.show(binding.primaryText);
        TextView errorText = binding.primaryText;
        Context context = requireContext();
        errorText.setText(ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, context, error, null, 4));
    }

    /**
     * Binds each required child view in turn. The id variable tracks the view being looked up, so
     * when a lookup returns null the exception names that view's resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.busienss_delete_bottom_sheet, container, false);
        int id = R.id.btn_container;
        CardView btnContainer = (CardView) ViewBindings.findChildViewById(view, R.id.btn_container);
        if (btnContainer != null) {
            id = R.id.btn_save;
            LoadingButton btnSave = (LoadingButton) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (btnSave != null) {
                id = R.id.layout_toolbar;
                View layoutToolbar = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                if (layoutToolbar != null) {
                    AppBarBinding appBar = AppBarBinding.bind(layoutToolbar);
                    id = R.id.otp_view;
                    OtpTextView otpView = (OtpTextView) ViewBindings.findChildViewById(view, R.id.otp_view);
                    if (otpView != null) {
                        id = R.id.tv_error;
                        TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                        if (tvError != null) {
                            id = R.id.tv_phone_number;
                            TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_phone_number);
                            if (tvPhoneNumber != null) {
                                id = R.id.tv_resend;
                                TextView tvResend = (TextView) ViewBindings.findChildViewById(view, R.id.tv_resend);
                                if (tvResend != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new OtpVerificationBinding(root, btnContainer, btnSave, appBar, otpView,
                                            tvError, tvPhoneNumber, tvResend);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.toolbar.setTitle(getString(R.string.delete_business));
        binding.toolbar.closeButton.setOnClickListener(new BottomSheetClickListener(this, 0));
        binding.submitButton.setOnClickListener(new ClickDispatcher(this));
        binding.otpInput.setOtpListener(new OtpInputListener(this));
        TextView phoneText = binding.secondaryText;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = getString(R.string.otp_phone_text);
        StringBuilder builder = new StringBuilder().append(getString(R.string.phone_prefix_text)).append(' ');
        Context context = requireContext();
        // The user config is read as JSON from the MyPREFERENCES preferences. If the config, its
        // user info or its user is missing, phoneNumber stays null and StringBuilder appends the
        // text null.
        UserConfig userConfig = (UserConfig) JsonParser.fromJson(context.getSharedPreferences("MyPREFERENCES", 0)
                .getString("KEY_USER_CONFIG", null), UserConfig.class);
        UserInfo userInfo;
        User user;
        String phoneNumber;
        if (userConfig != null && (userInfo = userConfig.getUserInfo()) != null && (user = userInfo.getUser()) != null) {
            phoneNumber = user.getPhone();
        } else {
            phoneNumber = null;
        }
        formatArgs[1] = builder.append(phoneNumber).toString();
        // The label and the prefixed number fill the two placeholders of string_formattor.
        phoneText.setText(getString(R.string.string_formattor, formatArgs));
        AppUtils.hide(binding.primaryText);
        // Id 1 makes the listener request a new OTP. The resend text starts grey and unclickable
        // until ResendCountDownTimer's onFinish enables it.
        binding.tertiaryText.setOnClickListener(new BottomSheetClickListener(this, 1));
        binding.tertiaryText.setClickable(false);
        binding.tertiaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_tertiary_color));
        // Any earlier timer is cancelled first, so two countdowns do not update the resend text at
        // once.
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        (this.timer = new ResendCountDownTimer(this)).start();
        // Observers are tied to the view lifecycle owner, so they stop with the view and a
        // recreated view registers fresh ones.
        getVerifyOtpViewModel().getRequestOtpResult().observe(getViewLifecycleOwner(), new ResponseObserver(this, 0));
        // The first OTP is sent as soon as the sheet opens; later ones come from the resend text.
        getVerifyOtpViewModel().requestOtp();
        getVerifyOtpViewModel().getVerifyOtpResult().observe(getViewLifecycleOwner(), new ResponseDispatcher(this));
        ((ManageBusinessViewModel) manageBusinessViewModel.getValue()).getClearResult()
                .observe(getViewLifecycleOwner(), new ResponseObserver(this, 1));
    }

    /**
     * ResponseObserver calls this after a Success clear result.
     */
    public interface ResendListener {
        void onResend();
    }
}
