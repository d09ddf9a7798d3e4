/*
 * Receives the Truecaller SDK's answer to the profile request started in EnterPhoneFragment. Each
 * method first returns if the fragment is detached or its activity is finishing, then clears
 * truecallerInProgress. A shared profile becomes a login: the user state is set to Loading and
 * TrueCallerLoginCoroutine runs in the LoginViewModel's scope with the payload and signature.
 * Failures either hide the SDK button or fall back to the hint picker, depending on the error
 * type.
 */
package onboarding.ui;

import android.app.Activity;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.viewModel.LoginViewModel;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import app.binding.EnterPhoneFragmentBinding;
import app.onboarding.coroutine.TrueCallerLoginCoroutine;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TruecallerCallback implements ITrueCallback
{
  public final EnterPhoneFragment fragment;

  public TruecallerCallback(EnterPhoneFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onFailureProfileShared(TrueError error)
  {
    // The answer can arrive after the fragment is removed, when reading its binding or context
    // would fail.
    if (!this.fragment.isAdded())
    {
      return;
    }

    // skip when the activity is finishing
    boolean isActivityUnavailable = false;
    Activity act = this.fragment.getActivity();
    if (act != null && act.isFinishing())
    {
      isActivityUnavailable = true;
    }

    if (isActivityUnavailable)
    {
      return;
    }

    this.fragment.truecallerInProgress = false;

    int errorType = error.getErrorType();

    // Types 4 and 10 hide the SDK button so the user types the number, and 14 opens the hint
    // picker. Every other type only clears the flag.
    if (errorType == 4 || errorType == 10)
    {
      // hide truecaller button
      EnterPhoneFragmentBinding binding = this.fragment.binding;
      AppUtils.hideView(binding.btnLoginTruecaller);
    }
    else if (errorType == 14)
    {
      this.fragment.requestPhoneHint();
    }

    String.valueOf(error.getErrorType());
  }

  @Override public void onSuccessProfileShared(TrueProfile profile)
  {
    if (!this.fragment.isAdded())
    {
      return;
    }
    Activity act = this.fragment.getActivity();
    if (act != null && act.isFinishing())
    {
      return;
    }
    this.fragment.truecallerInProgress = false;
    LoginViewModel model = this.fragment.getLoginViewModel();
    String payload = profile.payload;
    String signature = profile.signature;
    // The Loading value makes ResponseObserver mode 0 show progress before the coroutine starts.
    // setValue must be called on the main thread.
    model.getUserState().setValue(new ResponseWrapper.Loading<>(null, 1));
    // verify the shared profile in the view model's scope
    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new TrueCallerLoginCoroutine(model, payload, signature, null));
  }

  @Override
  public void onVerificationRequired(TrueError error)
  {
    if (!this.fragment.isAdded())
    {
      return;
    }
    Activity activity = this.fragment.getActivity();
    if (activity != null && activity.isFinishing())
    {
      return;
    }
    this.fragment.truecallerInProgress = false;
    if (error != null)
    {
      error.getErrorType();
    }
  }
}
