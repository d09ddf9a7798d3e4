package app.invoice;

import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;

/**
 * Cast target used to inject a WelnoTiaEntryActivity from its component.
 */
public interface WelnoTiaEntryInjector {
  void injectActivity(WelnoTiaEntryActivity activity);
}
