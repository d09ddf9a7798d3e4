/*
 * Runs dependency injection for an activity once, when its context becomes available. It checks
 * and sets the activity's injected flag, then hands the activity, cast to
 * AddIxmeRenAgainstEntryActivity, to the activity's generated component through attachActivity.
 */
package app.ixmeren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.ixmeren.ui.AddIxmeRenAgainstEntryActivity;

public class AddIxmeRenActivityInjector implements OnContextAvailableListener {
  public final AddIxmeRenHiltActivity activity;

  public AddIxmeRenActivityInjector(AddIxmeRenHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Repeated context callbacks find the flag already set and do nothing; the cast below throws
    // if the activity is any other subclass.
    if (!activity.injected) {
      activity.injected = true;
      ((IxmeRenAttachListener) activity.generatedComponent())
          .attachActivity((AddIxmeRenAgainstEntryActivity) activity);
    }
  }
}
