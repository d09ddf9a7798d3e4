/*
 * Injects an edit activity once its context becomes available: the activity's injected flag
 * prevents repeat injection, and the generated component, cast to EditPaymentActivityCallback,
 * receives the activity cast to EditIxmeRenActivity.
 */
package app.ixmeren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.ixmeren.ui.EditIxmeRenActivity;

public class EditIxmeRenActivityInjector implements OnContextAvailableListener {
  public final EditIxmeRenHiltActivity activity;

  public EditIxmeRenActivityInjector(EditIxmeRenHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // A later context callback finds the flag set and skips injection.
    if (!activity.injected) {
      activity.injected = true;
      ((EditPaymentActivityCallback) activity.generatedComponent())
          .onEditActivityReady((EditIxmeRenActivity) activity);
    }
  }
}
