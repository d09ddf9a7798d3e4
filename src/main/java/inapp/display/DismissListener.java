/*
 * Shared click listener that dismisses the dialog whose button was pressed, whatever button index
 * arrives in which.
 */
package inapp.display;

import android.content.DialogInterface;

import app.util2.NullChecks;

public final class DismissListener implements DialogInterface.OnClickListener {
   public static final inapp.display.DismissListener DISMISS_LISTENER = new inapp.display.DismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      NullChecks.checkParameterNotNull(dialog, "dialog");
      dialog.dismiss();
   }
}
