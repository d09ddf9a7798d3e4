/*
 * Creates and shows a dialog from a prepared AlertDialog builder when run, so it can be posted to
 * a UI thread.
 */
package inapp.display;

import android.app.AlertDialog;

public final class ErrorDialogRunnable implements Runnable {
    public final AlertDialog.Builder builder;

    @Override
    public final void run() {
        this.builder.create().show();
    }

    public ErrorDialogRunnable(AlertDialog.Builder builder) {
        this.builder = builder;
    }
}
