/*
 * Handles clicks for the item entry bottom sheet. A single listener class serves two buttons, and
 * the type it was created with picks the action: a confirmed delete, or a direct submit of the
 * sheet.
 */
package app.invoice;

import android.os.Bundle;
import android.view.View;

import com.pelvonor.quatedex.R;

import app.attachment.ui.ConfirmationDialogFragment;
import app.util2.NullChecks;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Value 0 selects the delete-confirmation path; any other value submits the sheet.
     */
    public final int type;
    public final KachhaEntryBottomSheet sheet;

    public ActionClickListener(KachhaEntryBottomSheet kachhaEntryBottomSheet, int type) {
        this.type = type;
        this.sheet = kachhaEntryBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        KachhaEntryBottomSheet kachhaEntryBottomSheet = this.sheet;
        int tabIndex = KachhaEntryBottomSheet.TAB_INDEX;
        NullChecks.checkParameterNotNull(kachhaEntryBottomSheet, "this$0");
        // Type 0 removes nothing itself. The outcome is left to DeleteSheetListener, which the
        // dialog calls back. Every other type calls submit() right away, with no prompt.
        switch (type) {
            case 0:
                String title = kachhaEntryBottomSheet.getString(R.string.delete_item_text);
                String description = kachhaEntryBottomSheet.getString(R.string.delete_item_desc);
                String positiveText = kachhaEntryBottomSheet.getString(R.string.txt_delete);
                String negativeText = kachhaEntryBottomSheet.getString(R.string.txt_cancel);
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                // The four texts travel as fragment arguments under these keys, so the dialog can
                // rebuild them if it is recreated.
                Bundle bundle = new Bundle();
                bundle.putString("arg_title", title);
                bundle.putString("arg_description", description);
                bundle.putString("arg_positive_btn_text", positiveText);
                bundle.putString("arg_negative_btn_text", negativeText);
                confirmationDialogFragment.setArguments(bundle);
                confirmationDialogFragment.listener = new DeleteSheetListener(confirmationDialogFragment, kachhaEntryBottomSheet);
                // The dialog is shown in the sheet's child fragment manager, so it belongs to the
                // sheet's lifecycle and not to the host activity.
                confirmationDialogFragment.show(kachhaEntryBottomSheet.getChildFragmentManager(), "ConfirmationDialog");
                return;
            default:
                kachhaEntryBottomSheet.submit();
                return;
        }
    }
}
