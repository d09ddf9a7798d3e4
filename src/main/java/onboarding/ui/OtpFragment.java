/*
 * Shows the OTP entry screen for the phone number passed in the arguments under "KEY_PHONE" and
 * drives its verification. The lifecycle order matters: onCreateView builds binding, and
 * onViewCreated reads the phone, registers four observers against the view lifecycle and only then
 * calls setupViews, which needs both binding and phone. setupViews wires the OTP input and the
 * change and resend controls, and starts a 30-second countdown before resend becomes clickable; it
 * can run again later and replaces what it set up. A completed all-digit entry hides the keyboard
 * and calls LoginViewModel.verifyOtp, and results come back through the observer fields, which
 * update btnContinue, show errors and report to listener.
 */
package onboarding.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import app.analytics6.AnalyticsManager;
import app.baseui.binding.ToolbarLayoutBinding;
import app.binding.FragmentEnterOtpBinding;
import app.carousel.ClickDispatcher;
import app.error.ErrorMessages;
import app.business.model.TokenResponse;
import app.business.model.UserConfig;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.model.UserRoles;
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;

public final class OtpFragment extends OtpFragmentBase {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Assigned in onCreateView; every read checks it and throws
    * UninitializedPropertyAccessException named "binding" while it is still unset.
    */
   public FragmentEnterOtpBinding binding;
   /**
    * Taken from the "KEY_PHONE" argument in onViewCreated; it is shown in tvPhoneNumber and sent
    * in each VerifyOtpRequest.
    */
   public String phone;
   /**
    * OtpFragmentObserver checks this for null, so with no listener the roles result goes nowhere.
    */
   public OtpFragment.Listener listener;
   /**
    * At most one countdown runs: setupViews cancels the previous timer before starting a new one,
    * and onDestroyView cancels it so its callbacks stop touching the views.
    */
   public CountDownTimer resendTimer;
   /**
    * Resolved on the first getValue; the producers built in the constructor take this fragment's
    * own ViewModelStore, so the view model lives in the fragment's store, not the activity's.
    */
   public final Lazy loginViewModelLazy;
   public final Lazy userViewModelLazy;
   /**
    * The four observers below are kept as fields, so that onViewCreated registers the same
    * instances on every new view.
    */
   public final Observer<ResponseWrapper<UserConfig>> userObserver;
   public final Observer<ResponseWrapper<UserRoles>> userRolesObserver;
   public final Observer<ResponseWrapper<TokenResponse>> loginResultObserver;
   public final Observer<ResponseWrapper<Unit>> verifyResultObserver;

   public OtpFragment() {
      FragmentSupplier loginOwnerProducer = new FragmentSupplier(this);
      // No factory producer is passed, so createViewModelLazy falls back to the fragment's default
      // view model factory; creation extras come from getDefaultViewModelCreationExtras.
      this.loginViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreSupplier(loginOwnerProducer), this::getDefaultViewModelCreationExtras, null);
      UserFragmentSupplier userOwnerProducer = new UserFragmentSupplier(this);
      this.userViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new UserViewModelStoreSupplier(userOwnerProducer), this::getDefaultViewModelCreationExtras, null);
      // OtpFragmentObserver kind 0 handles the user roles state and kind 1 handles the login view
      // model's OTP state, as wired in onViewCreated.
      this.userObserver = new LoginResponseObserver(this, 0);
      this.userRolesObserver = new OtpFragmentObserver(this, 0);
      this.loginResultObserver = new LoginResponseObserver(this, 1);
      this.verifyResultObserver = new OtpFragmentObserver(this, 1);
   }

   /**
    * getValue creates the view model on the first call and reuses it afterwards; the store comes
    * from this fragment, so the fragment must be attached when this is first called.
    */
   public final LoginViewModel getLoginViewModel() {
      return (LoginViewModel) this.loginViewModelLazy.getValue();
   }

   public final UserViewModel getUserViewModel() {
      return (UserViewModel) this.userViewModelLazy.getValue();
   }

   /**
    * Used by OtpFragmentObserver for any failed request: the continue button goes back to DEFAULT
    * rather than to an error state, and the message built by ErrorMessages appears in tvError
    * instead.
    */
   public final void showError(Throwable throwable) {
      FragmentEnterOtpBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      LoadingButton button = binding.btnContinue;
      Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinue");
      LoadingButton.ButtonState state = LoadingButton.ButtonState.DEFAULT;
      int flags = LoadingButton.defaultState;
      button.setState(state, null);
      FragmentEnterOtpBinding binding1 = this.binding;
      if (binding1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      AppUtils.showView(binding1.tvError);
      FragmentEnterOtpBinding binding2 = this.binding;
      if (binding2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      TextView tvError = binding2.tvError;
      ErrorMessages errorMessages = ErrorMessages.INSTANCE;
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      tvError.setText(ErrorMessages.getErrorMessage(errorMessages, context, throwable, null, 4));
   }

   /**
    * Can be called more than once, as OtpFragmentObserver does after the OTP state succeeds. Each
    * call replaces the click and OTP listeners, rewrites the phone text, hides the error and
    * restarts the resend countdown from 30 seconds. It reads phone, so it must run after
    * onViewCreated has set it.
    */
   public final void setupViews() {
      FragmentEnterOtpBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding.btnContinue.setOnClickListener(new OtpActionClickListener(this, 0));
      FragmentEnterOtpBinding binding1 = this.binding;
      if (binding1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding1.otpView.setOtpListener(new OTPListener() {
         // Resets the continue button and the error while the OTP is being edited
         @Override
         public void onInteractionListener() {
            FragmentEnterOtpBinding binding = OtpFragment.this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            LoadingButton button = binding.btnContinue;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinue");
            LoadingButton.ButtonState state = LoadingButton.ButtonState.DEFAULT;
            int flags = LoadingButton.defaultState;
            button.setState(state, null);
            FragmentEnterOtpBinding binding1 = OtpFragment.this.binding;
            if (binding1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Continue stays disabled until a completed entry passes the digit check in onOTPComplete.
            binding1.btnContinue.setEnabled(false);
            FragmentEnterOtpBinding binding2 = OtpFragment.this.binding;
            if (binding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            AppUtils.hideView(binding2.tvError);
            FragmentEnterOtpBinding binding3 = OtpFragment.this.binding;
            if (binding3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Clears the success or error marking that onOTPComplete put on the OTP view.
            binding3.otpView.resetState();
         }

         // Sends the OTP for verification once it consists of digits only
         @Override
         public void onOTPComplete(String otp) {
            Intrinsics.checkNotNullParameter(otp, "otp");
            OtpFragment fragment = OtpFragment.this;
            // Every character is checked, with no early exit. For "12a4" the flag ends false,
            // continue stays disabled and the view shows an error; an empty string skips the loop
            // and counts as all digits. Character.isDigit also accepts digits from other scripts,
            // such as Arabic-Indic ones.
            boolean allDigits = true;
            int index = 0;
            while (index < otp.length()) {
               char digit = otp.charAt(index);
               index++;
               if (!Character.isDigit(digit)) {
                  allDigits = false;
               }
            }
            FragmentEnterOtpBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Continue is enabled exactly when the check passed, undoing the disable done in
            // onInteractionListener.
            binding.btnContinue.setEnabled(allDigits);
            if (allDigits) {
               FragmentEnterOtpBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding1.otpView.showSuccess();
               Context context = fragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               FragmentEnterOtpBinding binding2 = fragment.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               View root = binding2.root;
               Intrinsics.checkNotNullExpressionValue(root, "binding.root");
               Intrinsics.checkNotNullParameter(context, "context");
               Intrinsics.checkNotNullParameter(root, "view");
               // The keyboard is dismissed using the root view's window token before the request
               // is sent; if no InputMethodManager is returned, this step is skipped.
               Object systemService = context.getSystemService("input_method");
               InputMethodManager manager;
               if (systemService instanceof InputMethodManager) {
                  manager = (InputMethodManager) systemService;
               } else {
                  manager = null;
               }
               if (manager != null) {
                  manager.hideSoftInputFromWindow(root.getWindowToken(), 0);
               }
               LoginViewModel model = fragment.getLoginViewModel();
               String phone = fragment.phone;
               if (phone == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("phone");
                  throw null;
               }
               FragmentEnterOtpBinding binding3 = fragment.binding;
               if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // The request uses the OTP view's current text rather than the otp argument, with
               // null turned into an empty string; the result arrives on verifyOtpState, which
               // loginResultObserver observes.
               String enteredOtp = binding3.otpView.getOtp();
               String otpValue = enteredOtp == null ? "" : enteredOtp;
               model.verifyOtp(new VerifyOtpRequest(phone, otpValue));
            } else {
               FragmentEnterOtpBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding1.otpView.showError();
            }
         }
      });
      FragmentEnterOtpBinding binding2 = this.binding;
      if (binding2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      TextView tvPhoneNumber = binding2.tvPhoneNumber;
      // The displayed number is the string_formattor resource applied to two arguments: the phone
      // prefix resource and the raw phone.
      Object[] formatArgs = new Object[2];
      formatArgs[0] = getString(R.string.phone_prefix_text);
      String phone = this.phone;
      if (phone == null) {
         Intrinsics.throwUninitializedPropertyAccessException("phone");
         throw null;
      }
      formatArgs[1] = phone;
      tvPhoneNumber.setText(getString(R.string.string_formattor, formatArgs));
      FragmentEnterOtpBinding binding3 = this.binding;
      if (binding3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      AppUtils.hideView(binding3.tvError);
      FragmentEnterOtpBinding binding4 = this.binding;
      if (binding4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding4.btnChange.setOnClickListener(new ClickDispatcher(this));
      FragmentEnterOtpBinding binding5 = this.binding;
      if (binding5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding5.tvResend.setOnClickListener(new OtpActionClickListener(this, 1));
      FragmentEnterOtpBinding binding6 = this.binding;
      if (binding6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Resend starts out not clickable, in a muted color and at start gravity; onFinish changes
      // all three once the countdown ends.
      binding6.tvResend.setClickable(false);
      FragmentEnterOtpBinding binding7 = this.binding;
      if (binding7 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding7.tvResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_tertiary_color));
      FragmentEnterOtpBinding binding8 = this.binding;
      if (binding8 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding8.tvResend.setGravity(Gravity.START);
      // Cancelling first matters because setupViews can run again; two live timers would both
      // write to tvResend, and the older one could make resend clickable early.
      CountDownTimer timer = this.resendTimer;
      if (timer != null) {
         timer.cancel();
      }
      // Resend stays disabled for 30 seconds while the countdown is shown
      (this.resendTimer = new CountDownTimer(30000L, 1000L) {
         @Override
         public void onFinish() {
            // Runs once, after 30 seconds, unless the timer is cancelled; it restores the resend
            // text, switches to the primary blue color and end gravity, and makes tvResend
            // clickable again.
            FragmentEnterOtpBinding binding = OtpFragment.this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.tvResend.setText(R.string.resend_otp);
            OtpFragment fragment = OtpFragment.this;
            FragmentEnterOtpBinding binding1 = fragment.binding;
            if (binding1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding1.tvResend.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue_primary));
            FragmentEnterOtpBinding binding2 = OtpFragment.this.binding;
            if (binding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding2.tvResend.setGravity(Gravity.END);
            FragmentEnterOtpBinding binding3 = OtpFragment.this.binding;
            if (binding3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding3.tvResend.setClickable(true);
         }

         @Override
         public void onTick(long millisUntilFinished) {
            OtpFragment fragment = OtpFragment.this;
            FragmentEnterOtpBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Shows whole seconds remaining by integer division: 29,400 ms shows 29 and 999 ms
            // shows 0. With a 1000 ms interval, this updates about once a second.
            binding.tvResend.setText(fragment.getString(R.string.enter_otp_resend_timer, Long.valueOf(millisUntilFinished / 1000)));
         }
      }).start();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.enter_otp_fragment, container, false);
      // Binds the layout's views; fails with the id of the first one that is missing
      int missingId = R.id.btn_change;
      TextView btnChange = (TextView) ViewBindings.findChildViewById(view, R.id.btn_change);
      if (btnChange != null) {
         missingId = R.id.btn_continue;
         LoadingButton btnContinue = (LoadingButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
         if (btnContinue != null) {
            missingId = R.id.holder_toolbar;
            View holderToolbar = ViewBindings.findChildViewById(view, R.id.holder_toolbar);
            if (holderToolbar != null) {
               // The included toolbar is bound as its own binding and is then passed to
               // setupToolbar.
               ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(holderToolbar);
               OtpTextView otpView = (OtpTextView) ViewBindings.findChildViewById(view, R.id.otp_view);
               if (otpView != null) {
                  TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                  if (tvError != null) {
                     TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_phone_number);
                     if (tvPhoneNumber != null) {
                        TextView tvResend = (TextView) ViewBindings.findChildViewById(view, R.id.tv_resend);
                        if (tvResend != null) {
                           // The inflated root must be a LinearLayout, since the binding holds it
                           // with that type; any other root type makes this cast fail.
                           this.binding = new FragmentEnterOtpBinding((LinearLayout) view, btnChange, btnContinue, toolbarBinding, otpView, tvError, tvPhoneNumber,
                                 tvResend);
                           setupToolbar(toolbarBinding.toolbar, null, true);
                           FragmentEnterOtpBinding binding = this.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           LinearLayout root = binding.root;
                           Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                           return root;
                        }
                        missingId = R.id.tv_resend;
                     } else {
                        missingId = R.id.tv_phone_number;
                     }
                  } else {
                     missingId = R.id.tv_error;
                  }
               } else {
                  missingId = R.id.otp_view;
               }
            }
         }
      }
      // Reached only when a lookup fails; the exception message carries the missing view's full
      // resource name, such as one ending in id/tv_resend.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      CountDownTimer timer = this.resendTimer;
      if (timer != null) {
         timer.cancel();
      }
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // AnalyticsManager.INSTANCE is checked like an unset property, so this throws if the
      // analytics singleton was never assigned.
      AnalyticsManager analytics = AnalyticsManager.INSTANCE;
      String phoneArgument = null;
      if (analytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
         throw null;
      }
      analytics.trackEvent("Viewed OTP Page", MapsKt.emptyMap(), false, false);
      Bundle arguments = getArguments();
      if (arguments != null) {
         phoneArgument = arguments.getString("KEY_PHONE");
      }
      // A missing arguments bundle or KEY_PHONE entry fails here with a NullPointerException,
      // before any observer is registered.
      Intrinsics.checkNotNull(phoneArgument);
      this.phone = phoneArgument;
      // The observers are tied to the view lifecycle owner, so they stop with the view and are
      // registered again when onViewCreated runs for a new view. The pairing is crosswise:
      // loginResultObserver watches verifyOtpState, and verifyResultObserver watches otpState.
      getLoginViewModel().getVerifyOtpState().observe(getViewLifecycleOwner(), this.loginResultObserver);
      getLoginViewModel().getOtpState().observe(getViewLifecycleOwner(), this.verifyResultObserver);
      getUserViewModel().getUserRolesState().observe(getViewLifecycleOwner(), this.userRolesObserver);
      getUserViewModel().getUserConfigState().observe(getViewLifecycleOwner(), this.userObserver);
      setupViews();
   }

   /**
    * OtpFragmentObserver calls onRolesReceived only with a mode other than LOGIN; in LOGIN mode
    * the user config is fetched instead.
    */
   public interface Listener {
      void onAuthenticated(UserConfig userConfig);

      void onRolesReceived(UserRoles userRoles, OnboardingActivity.OnboardingMode onboardingMode);
   }

   /**
    * Returns this fragment as the ViewModelStoreOwner for the LoginViewModel lazy.
    */
   public static final class FragmentSupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      public FragmentSupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public Object invoke() {
         return fragment;
      }
   }

   /**
    * Asks the producer for its owner each time it is invoked and returns that owner's store; the
    * cast fails if the producer returns something that is not a ViewModelStoreOwner.
    */
   public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
      public final Function0 ownerProducer;

      public ViewModelStoreSupplier(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }

      @Override
      public Object invoke() {
         ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
         return viewModelStore;
      }
   }

   /**
    * Plays the same role as FragmentSupplier, for the UserViewModel lazy.
    */
   public static final class UserFragmentSupplier extends Lambda implements Function0 {
      public final Fragment fragment;

      public UserFragmentSupplier(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public Object invoke() {
         return fragment;
      }
   }

   /**
    * Does the same lookup as ViewModelStoreSupplier, so UserViewModel also lives in this
    * fragment's own store.
    */
   public static final class UserViewModelStoreSupplier extends Lambda implements Function0 {
      public final Function0 ownerProducer;

      public UserViewModelStoreSupplier(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }

      @Override
      public Object invoke() {
         ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
         return viewModelStore;
      }
   }
}
