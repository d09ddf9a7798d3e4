/*
 * Routes a click to the KachhaEntryBottomSheet given at construction: mode 0 calls its submit
 * method, and any other mode dismisses the sheet.
 */
package app.invoice;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class SalesClickListener implements View.OnClickListener {
   public final int mode;
   public final KachhaEntryBottomSheet bottomSheet;

   public SalesClickListener(KachhaEntryBottomSheet bottomSheet, int mode) {
      this.mode = mode;
      this.bottomSheet = bottomSheet;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0: {
         KachhaEntryBottomSheet sheet = this.bottomSheet;
         int tabIndex = KachhaEntryBottomSheet.TAB_INDEX;

         sheet.submit();
         break;
      }
      // Dismissal goes through BottomSheetDialogFragment, so the sheet closes as a dialog fragment
      // without submitting.
      default: {
         BottomSheetDialogFragment sheet = this.bottomSheet;
         int tabIndex = KachhaEntryBottomSheet.TAB_INDEX;

         sheet.dismiss();
      }
      }

   }
}
