/*
 * Maps a click to one of three editing actions on AddEditNonVendorEntryFragment, picked by the
 * action code fixed at construction. Two actions read the current value from the view model's
 * vendor form. They build a Bundle with that value and an edit flag, then show a bottom sheet in
 * the fragment's child fragment manager with a listener wrapped around the fragment. The third
 * action only starts SelectExpenseNameActivity through the fragment's selectionLauncher and
 * handles no result here.
 */
package app.expense.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.attachment.ui.BillAmountBottomSheet;
import app.attachment.ui.NoteBottomSheet;

import com.pelvonor.quatedex.expensename.ui.SelectExpenseNameActivity;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

// Action 0 opens the note sheet, 1 the expense name picker, any other the amount sheet.
public final class ExpenseActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final AddEditNonVendorEntryFragment fragment;

    public ExpenseActionClickListener(final AddEditNonVendorEntryFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        // int1 serves as the edit flag for both sheets. It starts at 1 and is cleared when the
        // form has no value yet, so a sheet opened on an empty field gets KEY_IS_EDIT false.
        int int1 = 1;
        switch (action) {
            default: {
                final AddEditNonVendorEntryFragment fragment = this.fragment;
                final int unset_VALUE = AddEditNonVendorEntryFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a null amount counts as missing. An amount of 0 is still a value, so it
                // opens the sheet with KEY_IS_EDIT true.
                if (fragment.getViewModel().getVendorForm().getAmount() == null) {
                    int1 = 0;
                }
                final Integer amount = fragment.getViewModel().getVendorForm().getAmount();
                final BillAmountBottomSheet amountBottomSheet = new BillAmountBottomSheet();
                final Bundle arguments = new Bundle();
                arguments.putBoolean("KEY_IS_EDIT", (boolean)(int1 != 0));
                // KEY_AMOUNT is left out entirely when there is no amount, so the sheet finds no
                // key rather than a zero.
                if (amount != null) {
                    arguments.putInt("KEY_AMOUNT", (int)amount);
                }
                amountBottomSheet.setArguments(arguments);
                // The listener is set as a field on the new instance, not passed through the
                // Bundle, and it wraps the fragment.
                amountBottomSheet.listener = new AmountSelectionListener(fragment);
                amountBottomSheet.show(fragment.getChildFragmentManager(), "BillAmountBottomSheet");
                return;
            }
            case 1: {
                final AddEditNonVendorEntryFragment fragment2 = this.fragment;
                final int unset_VALUE2 = AddEditNonVendorEntryFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                final ActivityResultLauncher<Intent> selectionLauncher = fragment2.selectionLauncher;
                final Context requireContext = fragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Only launches the picker. Whatever comes back is delivered to the callback
                // registered with selectionLauncher, not to this method.
                selectionLauncher.launch(new Intent(requireContext, SelectExpenseNameActivity.class), null);
                return;
            }
            case 0: {
                final AddEditNonVendorEntryFragment fragment3 = this.fragment;
                final int unset_VALUE3 = AddEditNonVendorEntryFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // TextUtils.isEmpty counts both null and "" as no note, so either gives add mode.
                // A note made only of spaces is not empty and gives edit mode.
                if (TextUtils.isEmpty(fragment3.getViewModel().getVendorForm().getNote())) {
                    int1 = 0;
                }
                final String note = fragment3.getViewModel().getVendorForm().getNote();
                final NoteBottomSheet noteBottomSheet = new NoteBottomSheet();
                final Bundle arguments2 = new Bundle();
                arguments2.putBoolean("KEY_IS_EDIT", (boolean)(int1 != 0));
                // The note is stored even when it is null or empty, unlike the amount branch,
                // which skips a missing value.
                arguments2.putString("KEY_NOTE", note);
                noteBottomSheet.setArguments(arguments2);
                noteBottomSheet.listener = new NoteSelectionCallback(fragment3);
                noteBottomSheet.show(fragment3.getChildFragmentManager(), "NotesBottomSheet");
            }
        }
    }
}
