/*
 * Dispatches clicks on the retail sales entry form to WelnoTiaEntryFragment, with the index given
 * at construction choosing the handler. The handlers cover payment, two kinds of new item row, the
 * item sheet, saving and note editing, and any other index opens additional charges. Every handler
 * reads or changes state held on the fragment, such as its view model's entry form, rowCounter and
 * entryItems, and keeps none of its own.
 */
package app.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelvonor.quatedex.R;
import app.attachment.ui.NoteBottomSheet;
import app.util2.NullChecks;
import app.sales.EntryRequestItem;

import java.util.Collection;

/** Click handlers of the retail sales entry form, chosen by action index. */
public final class SalesFormActionListener implements View.OnClickListener {
    public final int action;
    public final WelnoTiaEntryFragment fragment;

    public SalesFormActionListener(WelnoTiaEntryFragment fragment, int idx) {
        this.action = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                Collection items = host.getWelnoTiaViewModel().entryForm.getItems();
                // Payment needs at least one item and a chosen customer; a null item collection
                // counts as empty, and the item check wins when both are missing. Duration 0 is
                // Toast.LENGTH_SHORT.
                if (items == null || items.isEmpty()) {
                    Toast.makeText(host.getContext(), host.getString(R.string.error_add_items_before_payment),
                            0).show();
                } else if (host.getWelnoTiaViewModel().entryForm.getCustomerId() == null) {
                    Toast.makeText(host.getContext(), host.getString(R.string.label_select_customer_to_add_payment),
                            0).show();
                } else {
                    host.openPaymentSheet(null);
                }
            }
            break;
            case 1: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                // Pre-increment numbers the new row: with rowCounter at 3, both the item added to
                // entryItems and the one passed to addThreeFieldRow carry row 4, though they are
                // separate objects.
                int row = ++host.rowCounter;
                host.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null,
                        row, 255));
                // false is passed here, while the matching action of SalesFormMenuListener passes
                // true.
                host.addThreeFieldRow(false, new EntryRequestItem(null, null, null, null, null, null, null, null,
                        host.rowCounter, 255));
            }
            break;
            case 2: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                int row = ++host.rowCounter;
                host.entryItems.add(new EntryRequestItem(null, null, null, null, null, null, null, null,
                        row, 255));
                // Same numbering as the three-field case, but the row is built by addTwoFieldRow,
                // which takes no flag.
                host.addTwoFieldRow(new EntryRequestItem(null, null, null, null, null, null, null, null, host.rowCounter,
                        255));
            }
            break;
            case 3: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                host.openItemSheet(null);
            }
            break;
            case 4: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                // Cleared before saving, unlike the invoice action of SalesFormMenuListener, which
                // sets it to true before the same saveSale call.
                host.hasPendingChanges = false;
                host.saveSale();
            }
            break;
            case 5: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                // TextUtils.isEmpty treats both a null and an empty note as empty, so the sheet
                // opens in edit mode only when a note with text already exists.
                boolean isEdit = TextUtils.isEmpty(host.getWelnoTiaViewModel().entryForm.getNote()) ? false : true;
                String noteValue = host.getWelnoTiaViewModel().entryForm.getNote();
                NoteBottomSheet noteSheet = new NoteBottomSheet();
                Bundle b = new Bundle();
                b.putBoolean("KEY_IS_EDIT", isEdit);
                b.putString("KEY_NOTE", noteValue);
                noteSheet.setArguments(b);
                noteSheet.listener = new SearchSelectionListener(host);
                noteSheet.show(host.getChildFragmentManager(), "NotesBottomSheet");
            }
            break;
            // Any index other than 0 to 5 lands here.
            default: {
                WelnoTiaEntryFragment host = fragment;
                int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(host, "this$0");
                host.openAdditionalChargesSheet();
            }
            break;
        }
    }
}
