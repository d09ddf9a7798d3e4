package com.pelvonor.quatedex.onboarding.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.google.gson.Gson;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.HelpConfigViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.model.UserRoles;
import com.pelvonor.quatedex.splash.DefaultViewModelFactoryProvider;
import com.pelvonor.quatedex.splash.ViewModelStoreProvider;

import app.business.model.UserConfig;
import app.collections.HelpConfigCoroutine;
import app.error.ErrorMessages;
import app.observers.ResponseDispatcher;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import onboarding.ui.BusinessDetailsFragment;
import onboarding.ui.BusinessDetailsResultBridge;
import onboarding.ui.ChooseRoleFragment;
import onboarding.ui.EnterOtpBridge;
import onboarding.ui.EnterPhoneFragment;
import onboarding.ui.OnboardingBaseActivity;
import onboarding.ui.OnboardingResultBridge;
import onboarding.ui.OtpFlowBridge;
import onboarding.ui.OtpFragment;

/**
 * The login and sign-up screen. It hosts the phone, OTP, business details and role steps in
 * fl_root; once a step yields the user's config, the config is stored, the help texts are loaded
 * and their result (ResponseDispatcher) opens Home.
 */
public final class OnboardingActivity extends OnboardingBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    /** What the roles of a verified phone lead to: Home, the business details or the role choice. */
    public enum OnboardingMode {
        LOGIN,
        SIGNUP,
        MULTI_ROLE
    }

    public final Lazy helpConfigViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HelpConfigViewModel.class),
            new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    public final Observer<Object> helpConfigObserver = new ResponseDispatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ((HelpConfigViewModel) helpConfigViewModel.getValue()).response.observe(this, helpConfigObserver);
        // A recreated activity gets its steps back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_root, new EnterPhoneFragment(), "EnterPhoneFragment")
                    .commit();
        }
    }

    /**
     * Each step reports to this activity through its bridge, set whenever the step attaches, so
     * restored steps report too.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof EnterPhoneFragment) {
            ((EnterPhoneFragment) fragment).listener = new OtpFlowBridge(this);
        } else if (fragment instanceof OtpFragment) {
            ((OtpFragment) fragment).listener = new EnterOtpBridge(this);
        } else if (fragment instanceof BusinessDetailsFragment) {
            ((BusinessDetailsFragment) fragment).resultListener = new BusinessDetailsResultBridge(this);
        } else if (fragment instanceof ChooseRoleFragment) {
            ((ChooseRoleFragment) fragment).setRoleCallback(new OnboardingResultBridge(this));
        }
    }

    /**
     * Stores the config where the splash and Home read it, then loads the help texts.
     */
    public static void onUserConfigReceived(OnboardingActivity activity, UserConfig userConfig) {
        activity.getSharedPreferences("MyPREFERENCES", 0).edit()
                .putString("KEY_USER_CONFIG", new Gson().toJson(userConfig)).apply();
        HelpConfigViewModel viewModel = (HelpConfigViewModel) activity.helpConfigViewModel.getValue();
        viewModel.mutableResponse.setValue(new ResponseWrapper.Loading<>());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new HelpConfigCoroutine(viewModel).invoke(continuation));
    }

    /** A new user names the owner and the business next. */
    public static void showEnterBusinessDetails(OnboardingActivity activity) {
        showStep(activity, new BusinessDetailsFragment(), "EnterBusinessDetailsFragment");
    }

    /** A phone with several roles picks the one to log in with. */
    public static void showChooseAdminOwner(OnboardingActivity activity, UserRoles roles) {
        ChooseRoleFragment fragment = new ChooseRoleFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("USER_ROLES", roles);
        fragment.setArguments(arguments);
        showStep(activity, fragment, "ChooseAdminOwnerFragment");
    }

    private static void showStep(OnboardingActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_root, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The help texts failed to load (or came back empty): the step that is waiting shows the error
     * on its button, which can be pressed again.
     */
    public final void showError(Throwable throwable) {
        String message = ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, this, throwable, null, 4);
        FragmentManager manager = getSupportFragmentManager();
        Fragment otp = manager.findFragmentByTag("EnterOtpFragment");
        if (otp instanceof OtpFragment) {
            ((OtpFragment) otp).binding.btnContinue.setState(LoadingButton.ButtonState.ERROR, message);
        }
        Fragment details = manager.findFragmentByTag("EnterBusinessDetailsFragment");
        if (details instanceof BusinessDetailsFragment) {
            ((BusinessDetailsFragment) details).binding.submitButton.setState(LoadingButton.ButtonState.ERROR, message);
        }
        Fragment role = manager.findFragmentByTag("ChooseAdminOwnerFragment");
        if (role instanceof ChooseRoleFragment) {
            ((ChooseRoleFragment) role).binding.submitButton.setState(LoadingButton.ButtonState.ERROR, message);
        }
    }
}
