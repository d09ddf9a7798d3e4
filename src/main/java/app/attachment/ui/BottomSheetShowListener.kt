/*
 * Sets how a Material bottom-sheet dialog opens once it is shown, using an integer kind given at
 * construction to pick one of two behaviours. The listener finds the dialog's design_bottom_sheet
 * view. It then either forces the sheet fully expanded with the collapsed state skipped, or sets
 * the peek height to the sheet's current height so the collapsed state already shows the whole
 * sheet. The companion holds one shared instance for each kind from 0 to 26, so callers attach a
 * prebuilt listener instead of allocating one. The only state is the immutable kind, so one
 * instance can serve many dialogs.
 */
package app.attachment.ui

import android.content.DialogInterface
import android.view.View
import app.welvovio.WelvoVioFragment
import app.entry.ZalraTroBottomSheet
import app.expense.ui.EntryDetailsBottomSheet
import app.expense.ui.ExpenseEntryBottomSheet
import app.expenseCategory.ExpenseCategoryBottomSheet
import app.expensereport.ui.DownloadReportDialogFragment
import app.invoice.KachhaEntryBottomSheet
import app.item.delete.AddSalesPersonBottomSheet
import app.receivable.DownloadReportDialog
import app.settings.hilt.EditBusinessDetailsBottomSheet
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * kind picks the behaviour in onShow; any value other than 4, 16, 18, 19 or 23 takes the
 * peek-height path, including values outside 0 to 26.
 */
class BottomSheetShowListener(val kind: Int) : DialogInterface.OnShowListener {
    /**
     * Runs each time the dialog is shown; a dialog that is null or not a BottomSheetDialog makes
     * the cast below throw instead of being skipped.
     */
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> SaleExpenseItemSheet.NO_FLAGS
            1 -> AdditionalChargeBottomSheet.DEFAULT_VALUE
            2 -> AddAddressBottomSheet.Companion
            3 -> AttachmentPreviewSheet.DEFAULT_INDEX
            4 -> AttachmentUploadSheet.DEFAULT_INDEX
            5 -> BillAmountBottomSheet.DEFAULT_ZERO
            6 -> DescriptionBottomSheet.DEFAULT_VALUE
            7 -> DiscountBottomSheet.DEFAULT_MODE
            8 -> DueDateDialog.DEFAULT_INDEX
            9 -> EmailSheetFragment.DEFAULT_VALUE
            10 -> GstinSheetFragment.DEFAULT_VALUE
            11 -> AmountDialog.DEFAULT_VALUE
            12 -> NameBottomSheet.NO_ARG
            13 -> NoteBottomSheet.DEFAULT_INDEX
            14 -> PaymentReceivedSheet.DEFAULT_INDEX
            15 -> PhoneSheetFragment.DEFAULT_VALUE
            16 -> VideoBottomSheet.DEFAULT_FLAG
            17 -> WelvoVioFragment.initialIndex
            18 -> EntryDetailsBottomSheet.DEFAULT_REQUEST_CODE
            19 -> ExpenseEntryBottomSheet.NO_REQUEST_CODE
            20 -> ExpenseCategoryBottomSheet.MODE_DEFAULT
            21 -> DownloadReportDialogFragment.DEFAULT_MODE
            22 -> KachhaEntryBottomSheet.TAB_INDEX
            23 -> ZalraTroBottomSheet.DEFAULT_INDEX
            24 -> AddSalesPersonBottomSheet.DEFAULT_MODE
            25 -> DownloadReportDialog.defaultValue
            else -> EditBusinessDetailsBottomSheet.DEFAULT_INDEX
        }
        val bottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material library's id for the sheet container; if the dialog
        // has no such view, the block is skipped and the behaviour keeps its defaults.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            // These variants open fully expanded and skip the collapsed state
            if (kind == 4 || kind == 16 || kind == 18 || kind == 19 || kind == 23) {
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetDialog.behavior.skipCollapsed = true
            } else {
                // The peek height equals the sheet's height at show time, so a sheet 480 px tall
                // peeks 480 px and is not cut off when collapsed; content that grows after showing
                // does not change it until the next show.
                bottomSheetDialog.behavior.peekHeight = bottomSheet.height
            }
        }
    }

    /**
     * Twenty-seven prebuilt listeners, one for each kind from 0 through 26, listed out of numeric
     * order; each field name carries the kind it wraps.
     */
    companion object {
        @JvmField
        val VARIANT_5: BottomSheetShowListener = BottomSheetShowListener(5)
        @JvmField
        val VARIANT_6: BottomSheetShowListener = BottomSheetShowListener(6)
        @JvmField
        val VARIANT_9: BottomSheetShowListener = BottomSheetShowListener(9)
        @JvmField
        val VARIANT_10: BottomSheetShowListener = BottomSheetShowListener(10)
        @JvmField
        val VARIANT_18: BottomSheetShowListener = BottomSheetShowListener(18)
        @JvmField
        val VARIANT_15: BottomSheetShowListener = BottomSheetShowListener(15)
        @JvmField
        val VARIANT_22: BottomSheetShowListener = BottomSheetShowListener(22)
        @JvmField
        val VARIANT_1: BottomSheetShowListener = BottomSheetShowListener(1)
        @JvmField
        val VARIANT_11: BottomSheetShowListener = BottomSheetShowListener(11)
        @JvmField
        val VARIANT_19: BottomSheetShowListener = BottomSheetShowListener(19)
        @JvmField
        val VARIANT_4: BottomSheetShowListener = BottomSheetShowListener(4)
        @JvmField
        val VARIANT_3: BottomSheetShowListener = BottomSheetShowListener(3)
        @JvmField
        val VARIANT_7: BottomSheetShowListener = BottomSheetShowListener(7)
        @JvmField
        val VARIANT_24: BottomSheetShowListener = BottomSheetShowListener(24)
        @JvmField
        val VARIANT_21: BottomSheetShowListener = BottomSheetShowListener(21)
        @JvmField
        val VARIANT_20: BottomSheetShowListener = BottomSheetShowListener(20)
        @JvmField
        val VARIANT_17: BottomSheetShowListener = BottomSheetShowListener(17)
        @JvmField
        val VARIANT_2: BottomSheetShowListener = BottomSheetShowListener(2)
        @JvmField
        val VARIANT_23: BottomSheetShowListener = BottomSheetShowListener(23)
        @JvmField
        val VARIANT_0: BottomSheetShowListener = BottomSheetShowListener(0)
        @JvmField
        val VARIANT_13: BottomSheetShowListener = BottomSheetShowListener(13)
        /**
         * Kind 26 matches no numbered branch in onShow and falls to the else arm, then takes the
         * peek-height path like the other kinds that are not expanded.
         */
        @JvmField
        val VARIANT_26: BottomSheetShowListener = BottomSheetShowListener(26)
        @JvmField
        val VARIANT_12: BottomSheetShowListener = BottomSheetShowListener(12)
        @JvmField
        val VARIANT_14: BottomSheetShowListener = BottomSheetShowListener(14)
        @JvmField
        val VARIANT_25: BottomSheetShowListener = BottomSheetShowListener(25)
        @JvmField
        val VARIANT_16: BottomSheetShowListener = BottomSheetShowListener(16)
        @JvmField
        val VARIANT_8: BottomSheetShowListener = BottomSheetShowListener(8)
    }
}
