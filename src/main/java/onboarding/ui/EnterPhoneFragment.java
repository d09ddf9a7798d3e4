/*
 * Lets the user supply a phone number to log in, by typing it, picking it from the Google Play
 * services phone-number hint, or sharing it through the Truecaller SDK. onCreateView builds the
 * binding by hand. onViewCreated registers observers on LoginViewModel and UserViewModel, wires
 * the text watcher and buttons, then initialises the SDK and either requests its profile or opens
 * the hint picker. Hint and SDK results come back through onActivityResult and TruecallerCallback,
 * and ResponseObserver turns login and roles responses into a stored token, a roles fetch and a
 * Listener call. Both view models and the progress helper are created lazily on first access.
 */
package onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.model.UserRoles;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel;
import com.pelvonor.quatedex.onboarding.viewModel.UserViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import app.analytics6.AnalyticsManager;
import app.binding.EnterPhoneFragmentBinding;
import app.business.model.UserConfig;
import app.clicklisteners.ClickDispatcher;
import datepicker.ProgressDialogManager;
import app.logging.ErrorLogger;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.Map;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class EnterPhoneFragment extends InjectedFragmentBase
{
  /**
   * Null until onCreateView assigns it, while the watcher, observers and callbacks all read it and
   * assume the view exists.
   */
  public EnterPhoneFragmentBinding binding;

  public EnterPhoneFragment()
  {
    // FragmentProvider returns this fragment, so the store producer reads the fragment's own
    // ViewModelStore and LoginViewModel lives as long as the fragment, not the host activity.
    FragmentProvider fragProvider=new FragmentProvider(this);
    FragmentProvider varArg=fragProvider;
    LoginStoreProducer storeProducer=new LoginStoreProducer(varArg);

    // The lazy creates the view model on the first getLoginViewModel call, using the fragment's
    // default creation extras.
    Lazy lazy=FragmentViewModelLazyKt.createViewModelLazy(this,Reflection.getOrCreateKotlinClass(LoginViewModel.class),storeProducer, this::getDefaultViewModelCreationExtras,null);
    loginViewModelLazy=lazy;

    FragmentProvider2 frag2=new FragmentProvider2(this);
    FragmentProvider2 provider2=frag2;
    // Separate provider and producer classes repeat the same scoping for UserViewModel.
    UserStoreProducer storeProducer2=new UserStoreProducer(provider2);

    Lazy lazy2=FragmentViewModelLazyKt.createViewModelLazy(this,Reflection.getOrCreateKotlinClass(UserViewModel.class),storeProducer2, this::getDefaultViewModelCreationExtras,null);
    userViewModelLazy=lazy2;

    // creates the progress helper bound to the host activity on first use
    final class ProgressHelperFactory extends Lambda implements Function0
    {
      public ProgressHelperFactory()
      {
        super(0);
      }

      @Override
      public Object invoke()
      {
        ProgressDialogManager manager=new ProgressDialogManager();
        FragmentActivity activity=requireActivity();
        manager.attachActivity(activity);
        return manager;
      }
    }
    // The factory calls requireActivity, so the first getProgressHelper call must come while the
    // fragment is attached, or it throws IllegalStateException.
    progressHelperLazy=AppUtils.createLazy(new ProgressHelperFactory());

    // Held as fields, so there is one instance per fragment. Each new view lifecycle registers
    // them in onViewCreated, and LiveData drops them when that view is destroyed.
    userRolesObserver = new ResponseObserver(this, 1);
    profileObserver = new LoginFragmentObserver(this, 1);
  }

  public final Lazy loginViewModelLazy;
  public final Lazy userViewModelLazy;
  public Listener listener;
  /**
   * onViewCreated reads this to choose the hint picker over an SDK profile request.
   * TruecallerCallback clears it on each outcome that arrives while the fragment is still
   * attached.
   */
  public boolean truecallerInProgress;
  public final Observer<ResponseWrapper<UserRoles>> userRolesObserver;
  public final Observer<ResponseWrapper<UserConfig>> profileObserver;
  public final Lazy progressHelperLazy;

  /**
   * The host implements this. ResponseObserver calls onRolesReceived when the roles lead to any
   * mode except LOGIN, and if listener is null the call is skipped.
   */
  public interface Listener{
    void onRolesReceived(UserRoles userRoles,OnboardingActivity.OnboardingMode mode);
    void onAuthenticated(UserConfig userConfig);
    void onPhoneEntered(String phoneNumber);
  }

  public static final int defaultValue=0;

  public final ProgressDialogManager getProgressHelper()
  {
    ProgressDialogManager manager=(ProgressDialogManager)progressHelperLazy.getValue();
    return manager;
  }

  public final LoginViewModel getLoginViewModel()
  {
    return (LoginViewModel)loginViewModelLazy.getValue();
  }

  /**
   * Reads the field text and passes it to StringsKt.take with R.integer.phone_length. Needs the binding
   * assigned in onCreateView.
   */
  public final String getPhoneNumber()
  {
    android.text.Editable text;
    EnterPhoneFragmentBinding currentBinding=binding;
    text=currentBinding.etNumber.getText();
    String raw=String.valueOf(text);
    int maxLen=requireContext().getResources().getInteger(R.integer.phone_length);
    return StringsKt.take(raw,maxLen);
  }

  public final UserViewModel getUserViewModel()
  {
    return (UserViewModel)userViewModelLazy.getValue();
  }

  /**
   * Opens the Play services phone-number hint picker with request code 101, the code
   * onActivityResult matches. It does nothing while the activity is finishing, and any exception
   * while building or launching is only logged, leaving the field for manual entry.
   */
  public final void requestPhoneHint()
  {
    try
    {
      Activity act=getActivity();
      if(act!=null&&act.isFinishing())
      {
        return;
      }
      HintRequest.Builder builder=new HintRequest.Builder().setPhoneNumberIdentifierSupported(true);
      HintRequest intent=builder.build();
      CredentialsClient credentialsClient=Credentials.getClient(requireContext());
      IntentSender intentSender=credentialsClient.getHintPickerIntent(intent).getIntentSender();
      startIntentSenderForResult(intentSender,101,null,0,0,0,null);
    }
    catch(Exception e)
    {
      ErrorLogger.getInstance().log(e);
    }
  }
  @Override
  public void onActivityResult(int requestCode,int resultCode,Intent data)
  {
    super.onActivityResult(requestCode,resultCode,data);
    // Every result is first offered to the SDK when it is usable, whatever the request code, so
    // its consent screen result reaches TruecallerCallback.
    if(TruecallerSDK.getInstance().isUsable())
    {
      TruecallerSDK.getInstance().onActivityResultObtained(requireActivity(),resultCode,data);
    }
    // -1 is Activity.RESULT_OK, so a cancelled picker leaves the field untouched.
    if(requestCode==101&&resultCode==-1)
    {
      Object parcel=null;
      Credential credential=null;
      if(data!=null)
      {
        parcel=data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        credential=(Credential)parcel;
      }
      if(credential!=null)
      {
        String rawPhone=credential.getId();
        if(rawPhone!=null)
        {
          // Trace: "+91 98765 43210" contains "+91", so removePrefix gives " 98765 43210", the
          // spaces are removed to give "9876543210", and take cuts that to phone_length.
          // removePrefix strips only at the start, so a "+91" elsewhere stays.
          String normalized=StringsKt.contains(rawPhone,"+91",false)
            ? StringsKt.removePrefix(rawPhone,"+91")
            : rawPhone;
          if(StringsKt.contains(normalized," ",false))
          {
            normalized=StringsKt.replace(normalized," ","",false);
          }
          int maxLen=getResources().getInteger(R.integer.phone_length);
          String truncated=StringsKt.take(normalized,maxLen);
          EnterPhoneFragmentBinding binding=this.binding;
          // Setting the text fires PhoneTextWatcher, which validates the number and enables or
          // disables the login button.
          binding.etNumber.setText(truncated);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view=inflater.inflate(R.layout.enter_phone_fragment,container,false);
    // id is reassigned before each lookup, so when one returns null, control falls through with
    // the id of the first missing view, which the exception names.
    int id=R.id.btn_login;
    LoadingButton btnLogin=(LoadingButton)ViewBindings.findChildViewById(view,id);
    if(btnLogin!=null)
    {
      id=R.id.btn_login_truecaller;
      LoadingButton btnTruecaller=(LoadingButton)ViewBindings.findChildViewById(view,id);
      if(btnTruecaller!=null)
      {
        id=R.id.et_number;
        TextInputEditText etNumber=(TextInputEditText)ViewBindings.findChildViewById(view,id);
        if(etNumber!=null)
        {
          id=R.id.iv_akhsay_kumar;
          ImageView ivAkhsay=(ImageView)ViewBindings.findChildViewById(view,id);
          if(ivAkhsay!=null)
          {
            id=R.id.sv_enter_phone;
            ScrollView sv=(ScrollView)ViewBindings.findChildViewById(view,id);
            if(sv!=null)
            {
              id=R.id.til_number;
              TextInputLayout til=(TextInputLayout)ViewBindings.findChildViewById(view,id);
              if(til!=null)
              {
                id=R.id.tv_account_login;
                TextView tvAccount=(TextView)ViewBindings.findChildViewById(view,id);
                if(tvAccount!=null)
                {
                  // The layout root must be a LinearLayout, or this cast throws
                  // ClassCastException.
                  LinearLayout root=(LinearLayout)view;
                  EnterPhoneFragmentBinding binding=new EnterPhoneFragmentBinding(
                    root,btnLogin,btnTruecaller,etNumber,ivAkhsay,sv,til,tvAccount
                  );
                  this.binding=binding;
                  return root;
                }
              }
            }
          }
        }
      }
    }
    String resName=view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  @Override
  public void onViewCreated(View view,Bundle savedInstanceState)
  {
    super.onViewCreated(view,savedInstanceState);
    AnalyticsManager analyticsManager=AnalyticsManager.INSTANCE;
    AnalyticsManager mgr=analyticsManager;
    Map properties=MapsKt.emptyMap();
    // Logged each time a view is created, including when returning from the back stack, with no
    // properties.
    mgr.trackEvent("Viewed Login Page",properties,true,true);
    LoginViewModel loginViewModel=getLoginViewModel();
    LifecycleOwner lifecycleOwner=getViewLifecycleOwner();
    // OTP state goes to LoginFragmentObserver variant 0.
    LoginFragmentObserver loginObs=new LoginFragmentObserver(this,0);
    loginViewModel.getOtpState().observe(lifecycleOwner,loginObs);
    LoginViewModel loginViewModel2=getLoginViewModel();
    LifecycleOwner life2=getViewLifecycleOwner();
    ResponseObserver responseObserver=new ResponseObserver(this,0);
    // ResponseObserver mode 0 stores the token from this state and requests roles, whose response
    // reaches userRolesObserver below. This forms the login, then roles, then config chain.
    loginViewModel2.getUserState().observe(life2,responseObserver);
    UserViewModel userViewModel=getUserViewModel();
    LifecycleOwner life3=getViewLifecycleOwner();
    Observer userRolesObserverVar=this.userRolesObserver;
    userViewModel.getUserRolesState().observe(life3,userRolesObserverVar);
    UserViewModel userViewModel2=getUserViewModel();
    LifecycleOwner life4=getViewLifecycleOwner();
    Observer profileObserverVar=this.profileObserver;
    userViewModel2.getUserConfigState().observe(life4,profileObserverVar);
    EnterPhoneFragmentBinding binding=this.binding;
    TextInputEditText etNumber=binding.etNumber;
    // Re-validates on every edit, including text set from the hint picker.
    android.text.TextWatcher watcher=new PhoneTextWatcher(this);
    etNumber.addTextChangedListener(watcher);

    binding=this.binding;
    binding.btnLogin.setOnClickListener(new ClickDispatcher(this));

    binding=this.binding;
    binding.tvAccountLogin.setOnClickListener(new TruecallerClickListener(this,1));

    Context ctx=requireContext();
    Context truecallerContext=ctx;
    ITrueCallback truecallerCallback=new TruecallerCallback(this);

    // The scope binds the fragment context and TruecallerCallback. init must run before the
    // getInstance and isUsable calls below, and the button colours come from app resources.
    com.truecaller.android.sdk.TruecallerSdkScope trueScope=
      new com.truecaller.android.sdk.TruecallerSdkScope.Builder(truecallerContext,truecallerCallback)
        .consentMode(128)
        .loginTextPrefix(1)
        .loginTextSuffix(0)
        .ctaTextPrefix(0)
        .buttonShapeOptions(2048)
        .buttonColor(ContextCompat.getColor(requireContext(),R.color.blue_primary))
        .buttonTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        .footerType(2)
        .consentTitleOption(0)
        .sdkOptions(16)
        .build();
    TruecallerSDK.init(trueScope);

    com.truecaller.android.sdk.TruecallerSDK truecallerSdk = com.truecaller.android.sdk.TruecallerSDK.getInstance();
    if (truecallerSdk.isUsable()) {
        EnterPhoneFragmentBinding b1 = binding;
        AppUtils.showView(b1.btnLoginTruecaller);

        b1 = binding;
        b1.btnLoginTruecaller.setOnClickListener(new TruecallerClickListener(this, 0));

        Context ctx2 = requireContext();
        String TAG = "MyPREFERENCES";

        // Mode 0 is MODE_PRIVATE, on the same file where ResponseObserver writes the token. A
        // missing flag reads as false.
        SharedPreferences prefs = ctx2.getSharedPreferences(TAG, 0);

        boolean isLogoutDoneByUser;
        if (prefs == null) {
            isLogoutDoneByUser = false;
        } else {
            isLogoutDoneByUser = Boolean.valueOf(prefs.getBoolean("IS_LOGOUT_DONE_BY_USER", false));
        }

        boolean shouldProceedToTruecaller;
        // Trace: if the logout flag is true, the hint picker opens. If the flag is false and
        // truecallerInProgress is false, getUserProfile asks the SDK, whose answer arrives through
        // onActivityResult and then TruecallerCallback.
        if (isLogoutDoneByUser) {
            shouldProceedToTruecaller = true;
        } else {
            shouldProceedToTruecaller = truecallerInProgress;
        }

        if (!shouldProceedToTruecaller) {
            try {
                // A failure here is only logged, and no hint picker is opened in its place.
                truecallerSdk.getUserProfile(this);
            } catch (Exception e) {
                ErrorLogger.getInstance().log(e);
            }
        } else {
            requestPhoneHint();
        }

    } else {
        // Without a usable SDK, the button stays hidden and the hint picker is offered straight
        // away.
        EnterPhoneFragmentBinding b1 = binding;
        AppUtils.hideView(b1.btnLoginTruecaller);
        requestPhoneHint();
    }
  }
}
