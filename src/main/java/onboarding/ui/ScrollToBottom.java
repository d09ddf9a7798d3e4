/*
 * A Runnable, posted by PhoneTextWatcher, that scrolls the phone screen's ScrollView to y equal to
 * its getBottom(), the view's bottom edge in its parent's coordinates.
 */
package onboarding.ui;

import android.widget.ScrollView;

import app.binding.EnterPhoneFragmentBinding;

public final class ScrollToBottom implements Runnable
{
  public final EnterPhoneFragment fragment;

  public ScrollToBottom(EnterPhoneFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    EnterPhoneFragmentBinding binding = this.fragment.binding;

    ScrollView scrollView = binding.svEnterPhone;

    scrollView.scrollTo(0, scrollView.getBottom());
  }
}
