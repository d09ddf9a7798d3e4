/*
 * Routes clicks for many screens through one View.OnClickListener: each secondary constructor
 * pairs its target with a fixed action code, and onClick switches on that code, casts the target
 * back to the matching type and runs that screen's click behavior. The behaviors include showing a
 * toast, invoking stored callbacks, dismissing sheets, clearing search fields, returning selected
 * items as an activity result and starting a balance update. The code and target type must stay
 * matched, because onClick casts without checking and a mismatched pair throws ClassCastException.
 */
package app.attachment.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.analytics5.AnalyticsEvents
import app.welvovio.EmptyStateItem
import app.customerprofile.CustomerProfileFragment
import app.customerprofile.SaleTypeSelectListener
import app.error.Validators
import app.expense.ui.EntryDetailsBottomSheet
import app.expense.ui.ExpenseEntryBottomSheet
import app.expenseCategory.SelectExpenseItemFragment
import app.ixmeren.AddIxmeRenFragment
import app.ixmeren.EditIxmeRenFragment
import quatedex.ixmeren.balance.UpdateBalanceRequestJob
import app.ixmeren.PaymentAgainstEntryItem
import admin.injection.ListEntry
import sales.SelectZalraTroTypeBottomSheet
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenseentry.ui.SearchVendorOverviewActivity
import com.pelvonor.quatedex.expenseitems.ui.ManageExpenseCategoryItemActivity
import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity
import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseItemActivity
import com.pelvonor.quatedex.expensename.ui.SelectExpenseNameActivity
import com.pelvonor.quatedex.expensereport.ui.ExpenseReportActivity
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so an action code can only be set by a typed constructor and
 * always arrives with a target of the type its branch casts to.
 */
class ViewClickListener private constructor(
    val action: Int,
    val target: Any
) : View.OnClickListener {

    constructor(target: AttachmentUploadFragment) : this(0, target)

    constructor(target: AttachmentUploadItem) : this(1, target)

    constructor(target: ConfirmationDialogFragment) : this(2, target)

    constructor(target: ConfirmationDialogFragment2) : this(3, target)

    constructor(target: ContactAutocompleteFragment) : this(4, target)

    constructor(target: DescriptionBottomSheet) : this(5, target)

    constructor(target: EmailSheetFragment) : this(6, target)

    constructor(target: GstinSheetFragment) : this(7, target)

    constructor(target: BannerItem) : this(8, target)

    constructor(target: NameBottomSheet) : this(9, target)

    constructor(target: ListEntry) : this(10, target)

    constructor(target: PhoneSheetFragment) : this(11, target)

    // The second parameter only tells this constructor apart from the one above.
    constructor(target: ListEntry, marker: Any?) : this(12, target)

    constructor(target: TransactionEntryAdapter) : this(13, target)

    constructor(target: ReportEntryItem) : this(14, target)

    constructor(target: CustomerProfileFragment) : this(15, target)

    constructor(target: EmptyStateItem) : this(16, target)

    constructor(target: EntryDetailsBottomSheet) : this(17, target)

    constructor(target: SearchVendorOverviewActivity) : this(18, target)

    constructor(target: ExpenseEntryBottomSheet) : this(19, target)

    constructor(target: ManageExpenseCategoryItemActivity) : this(20, target)

    constructor(target: SelectExpenseCategoryActivity) : this(21, target)

    constructor(target: SelectExpenseItemActivity) : this(22, target)

    constructor(target: SelectExpenseItemFragment) : this(23, target)

    constructor(target: SelectExpenseNameActivity) : this(24, target)

    constructor(target: AddIxmeRenFragment) : this(25, target)

    constructor(target: EditIxmeRenFragment) : this(26, target)

    constructor(target: PaymentAgainstEntryItem) : this(27, target)

    constructor(target: ExpenseReportActivity) : this(28, target)

    // The second parameter only tells this constructor apart from the one taking the adapter alone.
    constructor(target: TransactionEntryAdapter, marker: Any?) : this(29, target)

    /**
     * Needed because several branches cast stored callbacks to generic function types that cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (action) {
            // Only shows a message and adds nothing; the number 5 is passed as the format argument
            // of the string resource.
            0 -> {
                val fragment = target as AttachmentUploadFragment
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.error_max_attachment, 5),
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                // The callback is treated as a one-argument function and receives the item's own
                // attachment.
                val item = target as AttachmentUploadItem
                (item.callback as Function1<Any?, *>).invoke(item.attachment)
            }
            // A null listener makes the click do nothing, and the dialog is not dismissed here.
            2 -> (target as ConfirmationDialogFragment).listener?.onPositive()
            3 -> (target as ConfirmationDialogFragment2).callback?.onConfirm()
            4 -> (target as ContactAutocompleteFragment).activity?.onBackPressed()
            5 -> {
                val sheet = target as DescriptionBottomSheet
                // The text is trimmed before it reaches the listener, and the sheet closes only
                // after the listener returns.
                sheet.listener?.onSave(sheet.binding.amountField.text.toString().trim())
                sheet.dismiss()
            }
            6 -> (target as EmailSheetFragment).dismiss()
            7 -> (target as GstinSheetFragment).dismiss()
            8 -> (target as BannerItem).onClick.invoke()
            9 -> {
                val sheet = target as NameBottomSheet
                sheet.listener?.onNameSaved(sheet.binding.amountInput.text.toString().trim())
                sheet.dismiss()
            }
            // Codes 10 and 12 do the same thing; a null callback makes the click a no-op.
            10 -> ((target as ListEntry).callback as Function0<*>?)?.invoke()
            11 -> {
                val sheet = target as PhoneSheetFragment
                // Only the last 10 characters of the entered number are kept.
                val phoneNumber = sheet.binding.inputField.text.toString().trim().takeLast(10)
                if (phoneNumber.isNotBlank()) {
                    var isValid = false
                    if (phoneNumber.isNotBlank()) {
                        isValid = phoneNumber.all { Character.isDigit(it) } &&
                            phoneNumber.length <= 10 &&
                            Validators.isValidPhone(phoneNumber)
                    }
                    // Only a valid number reaches the listener, and the early return keeps the
                    // error text below from being set.
                    if (isValid) {
                        sheet.listener?.onSaved(phoneNumber)
                        sheet.dismiss()
                        return
                    }
                }
                // Reached both for blank input and for input that fails validation.
                sheet.binding.inputLayout.error = sheet.getString(R.string.error_valid_phone_number)
            }
            12 -> ((target as ListEntry).callback as Function0<*>?)?.invoke()
            13 -> ((target as TransactionEntryAdapter).callback as Function0<*>?)?.invoke()
            14 -> ((target as ReportEntryItem).subtitle as Function0<*>?)?.invoke()
            15 -> {
                val fragment = target as CustomerProfileFragment
                // A new sheet is built on each click; its listener gets both the sheet and the
                // profile fragment, and it is shown in the fragment's child fragment manager under
                // a fixed tag.
                val sheet = SelectZalraTroTypeBottomSheet()
                sheet.listener = SaleTypeSelectListener(sheet, fragment)
                sheet.show(fragment.childFragmentManager, "SelectZalraTroTypeBottomSheet")
            }
            16 -> (target as EmptyStateItem).onSecondaryAction.invoke()
            17 -> {
                val sheet = target as EntryDetailsBottomSheet
                // The sheet is dismissed before the listener runs, so the listener acts after the
                // sheet has started closing.
                sheet.dismiss()
                sheet.listener?.onSecondaryClick()
            }
            18 -> (target as SearchVendorOverviewActivity).binding.toolbarBinding.searchInput.setText(null)
            19 -> {
                val sheet = target as ExpenseEntryBottomSheet
                // Same order as above: dismiss first, then tell the callback the entry was saved.
                sheet.dismiss()
                sheet.callback?.onSaved()
            }
            20 -> {
                val activity = target as ManageExpenseCategoryItemActivity
                val adapter = activity.pagerAdapter
                // With no pager adapter yet, the click is ignored.
                if (adapter != null) {
                    val currentItem = activity.binding.viewPager.currentItem
                    // Page 0 holds the item list and page 1 the category list; a page whose
                    // fragment is not visible, or any other page index, does nothing. Only adding
                    // an item is tracked in analytics.
                    if (currentItem == 0 && adapter.itemFragment.isVisible) {
                        val context = adapter.itemFragment.requireContext()
                        AnalyticsEvents.trackItemAdded(context, "Clicked Add New Item", "expense")
                        adapter.itemFragment.showBottomSheet(null)
                    } else if (currentItem == 1 && adapter.categoryFragment.isVisible) {
                        adapter.categoryFragment.showBottomSheet(null)
                    }
                }
            }
            21 -> (target as SelectExpenseCategoryActivity).binding.toolbarBinding.searchInput.setText(null)
            22 -> (target as SelectExpenseItemActivity).binding.toolbarBinding.searchInput.setText(null)
            23 -> {
                val fragment = target as SelectExpenseItemFragment
                // Any null link in the chain yields null, which the check below treats like an
                // empty selection.
                val selectedItems = fragment.getViewModel().expenseItems.value?.data?.items?.filter { it.selected }
                val activity = fragment.activity
                if (activity != null) {
                    val intent = Intent()
                    // With nothing selected the result is still RESULT_OK, but the intent has no
                    // extra.
                    if (!selectedItems.isNullOrEmpty()) {
                        intent.putParcelableArrayListExtra(
                            "KEY_SELECTED_ITEMS",
                            selectedItems as ArrayList<out Parcelable>
                        )
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // The activity finishes even when no result was set.
                fragment.activity?.finish()
            }
            24 -> (target as SelectExpenseNameActivity).binding.toolbarBinding.searchInput.setText(null)
            25 -> (target as AddIxmeRenFragment).paymentViewModel.createIxmeRenEntriesRequest()
            26 -> {
                val fragment = target as EditIxmeRenFragment
                val model = fragment.getIxmeRenViewModel()
                // Throws if the fragment has no payment id.
                val entryId = fragment.paymentId!!
                val request = model.expenseState.value
                // Without a current expense state the click does nothing and no loading state is
                // shown.
                if (request != null) {
                    // Loading is set before the coroutine starts, so observers see it at once; the
                    // job runs in viewModelScope and is cancelled if the view model is cleared.
                    model.saveResponse.value = ResponseWrapper.Loading()
                    model.viewModelScope.launch {
                        UpdateBalanceRequestJob(model, entryId, request)()
                    }
                }
            }
            27 -> (target as PaymentAgainstEntryItem).onDeleteClick?.invoke()
            // The false argument picks one of the two month directions the view model supports.
            28 -> (target as ExpenseReportActivity).viewModel.shiftMonth(false)
            else -> ((target as TransactionEntryAdapter).callback as Function0<*>?)?.invoke()
        }
    }
}
