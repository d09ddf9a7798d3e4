/*
 * Validates the phone field after each edit and enables the login button only for an acceptable
 * number. afterTextChanged first posts a scroll to the bottom and clears the old error, then
 * decides. Blank input disables without an error, and any non-digit shows the correct-phone error.
 * More than 10 characters also shows that error, fewer than phone_length disables silently, and
 * anything else enables. It reads the fragment's binding, so it works only after onCreateView has
 * run.
 */
package onboarding.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.EnterPhoneFragmentBinding;
import kotlin.text.StringsKt;

public final class PhoneTextWatcher implements TextWatcher
{
  public final EnterPhoneFragment fragment;

  public PhoneTextWatcher(EnterPhoneFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    EnterPhoneFragment frag = this.fragment;

    EnterPhoneFragmentBinding binding;

    // scroll work
    binding = frag.binding;
    // Posting queues the scroll to run after the current edit has been handled, not during it.
    binding.svEnterPhone.post(new ScrollToBottom(frag));

    // clear existing error
    binding = this.fragment.binding;
    binding.tilNumber.setError(null);

    EnterPhoneFragment frag2 = this.fragment;
    binding = frag2.binding;

    LoadingButton button = binding.btnLogin;
    String input = String.valueOf(editable);

    boolean hasContent = true;
    if (StringsKt.isBlank(input))
    {
      // blank input
      hasContent = false;
      binding.tilNumber.setErrorEnabled(false);
      button.setEnabled(hasContent);
      return;
    }

    // digits-only check
    for (int i = 0; i < input.length(); i++)
    {
      char c = input.charAt(i);
      if (!Character.isDigit(c))
      {
        binding.tilNumber.setError(frag2.getString(R.string.enter_correct_phone));
        hasContent = false;
        button.setEnabled(hasContent);
        return;
      }
    }

    int maxLength = input.length();
    int cap = frag2.getResources().getInteger(R.integer.phone_length);

    // Trace: "98765432101" has 11 digits and shows the error whatever phone_length is. "98765"
    // disables the button without an error whenever phone_length is above 5.
    if (maxLength > 10)
    {
      binding.tilNumber.setError(frag2.getString(R.string.enter_correct_phone));
      hasContent = false;
    }
    else if (maxLength < cap)
    {
      binding.tilNumber.setErrorEnabled(false);
      hasContent = false;
    }
    else
    {
      binding.tilNumber.setErrorEnabled(false);
      hasContent = true;
    }

    button.setEnabled(hasContent);
  }
}
