/*
 * Handles LiveData responses for EnterPhoneFragment, with mode choosing the stream: 0 for the
 * login user state, any other value for user roles. In mode 0, success saves the token and a
 * logged-in flag to MyPREFERENCES and asks UserViewModel for roles. That response reaches a mode 1
 * instance, which picks an OnboardingMode and either fetches the user config (LOGIN) or hands the
 * roles to the fragment's Listener. Loading shows the progress helper, while Error hides it and
 * shows a short toast from ErrorMessages.
 */
package onboarding.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.onboarding.model.UserRoles;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

import app.business.model.Employer;
import app.business.model.TokenResponse;
import app.error.ErrorMessages;

import java.util.Collection;
import java.util.List;

public final class ResponseObserver implements Observer
{
  /**
   * Fixed at construction; any value except 0 takes the default branch.
   */
  public final int mode;
  public final EnterPhoneFragment owner;

  public ResponseObserver(EnterPhoneFragment owner,int mode)
  {
    this.mode=mode;
    this.owner=owner;
  }

  @Override
  public final void onChanged(Object obj)
  {
    switch(mode)
    {
      case 0:
        {
        EnterPhoneFragment fragment=owner;
        ResponseWrapper res=(ResponseWrapper)obj;

        if(res instanceof ResponseWrapper.Success)
        {
          // If getData is null, nothing is saved but roles are still fetched. The progress bar is
          // not hidden here, so it stays up through the roles request.
          TokenResponse response=(TokenResponse)res.getData();
          if(response!=null)
          {
            Context ctx=fragment.requireContext();
            // Two separate edits on the same file, each written asynchronously by apply.
            SharedPreferences prefs=ctx.getSharedPreferences("MyPREFERENCES",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=prefs.edit();
            editor.putString("KEY_AUTH_TOKEN",response.getToken());
            editor.apply();

            Context ctx2=fragment.requireContext();
            SharedPreferences prefs2=ctx2.getSharedPreferences("MyPREFERENCES",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2=prefs2.edit();
            editor2.putBoolean("KEY_LOGGED_IN",true);
            editor2.apply();
          }
          fragment.getUserViewModel().fetchUserRoles();
        }
        else if(res instanceof ResponseWrapper.Loading)
        {
          fragment.getProgressHelper().showProgressBar();
        }
        else if(res instanceof ResponseWrapper.Error)
        {
          fragment.getProgressHelper().hideProgressBar();
          Context toastCtx=fragment.getContext();
          ErrorMessages errObj=ErrorMessages.INSTANCE;
          Context reqCtx=fragment.requireContext();
          String msg=ErrorMessages.getErrorMessage(errObj,reqCtx,((ResponseWrapper.Error)res).error,null,4);
          int dur=0;
          // Duration 0 is Toast.LENGTH_SHORT.
          Toast.makeText(toastCtx,msg,dur).show();
        }
        break;
        }
      default:
        {
        EnterPhoneFragment fragment=owner;
        ResponseWrapper res=(ResponseWrapper)obj;
        if(res instanceof ResponseWrapper.Loading)
        {
          fragment.getProgressHelper().showProgressBar();
        }
        else if(res instanceof ResponseWrapper.Success)
        {
          // Progress is hidden before the mode is decided, so the LOGIN path's config fetch starts
          // with it hidden.
          fragment.getProgressHelper().hideProgressBar();
          UserRoles roles=(UserRoles)res.getData();
          // Null roles end handling without a Listener call.
          if(roles==null) break;

          OnboardingActivity.OnboardingMode mode;
          UserRoles roleObj=roles;
          // Trace: employer set with an empty admins list gives LOGIN, while employer set with
          // null or non-empty admins gives MULTI_ROLE. With no employer, exactly one admin gives
          // LOGIN, null or empty admins gives SIGNUP, and two or more admins give MULTI_ROLE.
          boolean hasEmployer=roleObj.getEmployer()!=null;
          boolean hasSingleAdmin=false;
          boolean noAdmins=false;
          List<Employer> admins=roles.getAdmins();
          if(admins!=null)
          {
            List<Employer> list=admins;
            noAdmins=list.isEmpty();
          }
          if(hasEmployer&&noAdmins)
          {
            mode=OnboardingActivity.OnboardingMode.LOGIN;
          }
          else
          {
            List<Employer> list=roles.getAdmins();
            if(list==null||list.size()!=1)
            {
              hasSingleAdmin=false;
            }
            else
            {
              hasSingleAdmin=true;
            }
            if(hasSingleAdmin&&roles.getEmployer()==null)
            {
              mode=OnboardingActivity.OnboardingMode.LOGIN;
            }
            else if(roles.getEmployer()!=null)
            {
              mode=OnboardingActivity.OnboardingMode.MULTI_ROLE;
            }
            else
            {
              Collection<?> adminsAgain=roles.getAdmins();
              boolean isEmpty=adminsAgain==null||adminsAgain.isEmpty();
              if(isEmpty)
              {
                mode=OnboardingActivity.OnboardingMode.SIGNUP;
              }
              else
              {
                mode=OnboardingActivity.OnboardingMode.MULTI_ROLE;
              }
            }
          }
          boolean isLogin=mode==OnboardingActivity.OnboardingMode.LOGIN;
          if(isLogin)
          {
            // The config result arrives through the fragment's profileObserver.
            fragment.getUserViewModel().fetchUserConfig();
          }
          else
          {
            fragment.getProgressHelper().hideProgressBar();
            EnterPhoneFragment.Listener l=fragment.listener;
            if(l!=null)
            {
              l.onRolesReceived(roles,mode);
            }
          }
        }
        else if(res instanceof ResponseWrapper.Error)
        {
          fragment.getProgressHelper().hideProgressBar();
          Context toastCtx=fragment.getContext();
          ErrorMessages eObj=ErrorMessages.INSTANCE;
          Context reqCtx=fragment.requireContext();
          String msg=ErrorMessages.getErrorMessage(eObj,reqCtx,((ResponseWrapper.Error)res).error,null,4);
          int dur=0;
          Toast.makeText(toastCtx,msg,dur).show();
        }
        break;
        }
    }
  }
}
