/*
 * Shows a titled error dialog with an OK button over the Activity returned by the controller's
 * d(), dismissing it through the shared DismissListener.
 */
package inapp.display;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import app.util2.NullChecks;

import solver.LogHelper;

public final class TestInAppHelper {
    public final Context context;
    public final String campaignId;
    public final String tag;

    public final void showErrorDialog(String message) {
        InAppController controller = InAppController.getInstance();
        NullChecks.checkNotNullMessage(controller, "InAppController.getInstance()");
        Activity activity = controller.d();
        // Without an Activity there is nothing to attach the dialog to, so this only logs under
        // the tag and returns.
        if (activity == null) {
            LogHelper.appendAndLog(new StringBuilder(), this.tag, " showErrorDialog() : Cannot show error dialog. Activity instance is null.");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage((CharSequence)message).setTitle((CharSequence)"Test in-app error").setPositiveButton((CharSequence)"OK", DismissListener.DISMISS_LISTENER);
            // The builder is prepared on the calling thread, but create() and show() run inside
            // ErrorDialogRunnable on the Activity's UI thread.
            activity.runOnUiThread(new ErrorDialogRunnable(builder));
        }
    }

    public TestInAppHelper(Context context, String campaignId) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(campaignId, "campaignId");
        this.context = context;
        this.campaignId = campaignId;
        this.tag = "InApp_5.2.1_ShowTestInApp";
    }
}
