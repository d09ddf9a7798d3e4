/*
 * Routes clicks from many screens through one View.OnClickListener, picking the action by an
 * integer id that is fixed when the listener is built. Each secondary constructor pairs one target
 * type with one id, and onClick switches on that id, casts the target back to that type and runs
 * that screen's handler. Handlers finish activities with results, start other screens, toggle
 * views or start view-model coroutines. No state is shared between instances, and each instance
 * only ever acts on its own target.
 */
package app.clicklisteners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity
import com.pelvonor.quatedex.onboarding.model.UserRoleEnum
import com.pelvonor.quatedex.sales.ui.SalesType
import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity
import com.pelvonor.quatedex.salesitems.ui.ManageSalesItemsActivity
import com.pelvonor.quatedex.salesitems.ui.SelectSalesItemActivity
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity
import com.pelvonor.quatedex.vendor.ui.AddVendorActivity
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout
import retail.sales.model.SalesInvoiceConfig
import retail.sales.model.KacchaInvoice
import retail.sales.model.SalesItemConfig
import app.invoice.DeleteZalraTroSheet
import app.invoice.SalesItemsConfigFragment
import app.welnotia.coroutines.createSalesInvoicesConfig
import app.welnotia.coroutines.createSalesItemsConfig
import app.invoice.ui.InvoiceNumberBottomSheet
import app.carousel.CarouselItemDelegate
import app.attachment.ui.TransactionEntryAdapter
import app.attachment.ui.OverviewRowItem
import app.business.ManageBusinessFragment
import app.item.delete.ManageSalesPersonsFragment
import app.item.delete.SearchSalesPersonFragment
import app.sales.CustomerVendor
import salesperson.SalesPerson
import app.vendor.ui.SearchVendorFragment
import app.analytics5.AnalyticsEvents
import app.item.AddItemsFragment
import app.customer.SearchSalesCustomerFragment
import app.business.model.GetOtpRequest
import app.business.model.UpdateUserRoleRequest
import onboarding.ui.ChooseRoleFragment
import app.onboarding.coroutine.updateUserRole
import onboarding.ui.EnterPhoneFragment
import salepayment.ui.PaymentAgainstEntryItem
import salepayment.ui.SalesPaymentFragment
import sales.SelectZalraTroTypeBottomSheet
import admin.injection.ListEntry
import app.party.VendorExpenseFragment
import app.error.Validators
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so an id can only come from one of the typed constructors
 * below. That keeps every cast in onClick in step with the target's real type.
 */
class ClickDispatcher private constructor(val actionId: Int, val target: Any) : android.view.View.OnClickListener {

    constructor(f: app.item.delete.ManageSalesPersonsFragment) : this(17, f)

    constructor(f: app.item.delete.SearchSalesPersonFragment) : this(18, f)

    constructor(f: com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity) : this(13, f)

    constructor(f: com.pelvonor.quatedex.salesitems.ui.ManageSalesItemsActivity) : this(14, f)

    constructor(f: com.pelvonor.quatedex.salesitems.ui.SelectSalesItemActivity) : this(15, f)

    constructor(f: com.pelvonor.quatedex.salesreport.ui.SalesReportActivity) : this(19, f)

    constructor(f: com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout) : this(23, f)

    /**
     * Id 24 has no branch of its own in onClick and is handled by the else branch.
     */
    constructor(f: com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout) : this(24, f)

    constructor(f: app.invoice.DeleteZalraTroSheet) : this(6, f)

    constructor(f: app.invoice.SalesItemsConfigFragment) : this(7, f)
    constructor(f: app.carousel.CarouselItemDelegate) : this(0, f)

    constructor(f: salepayment.ui.PaymentAgainstEntryItem) : this(9, f)

    constructor(f: salepayment.ui.SalesPaymentFragment) : this(8, f)

    constructor(f: sales.SelectZalraTroTypeBottomSheet) : this(11, f)

    constructor(f: admin.injection.ListEntry) : this(10, f)

    constructor(f: app.customer.SearchSalesCustomerFragment) : this(12, f)

    constructor(f: app.invoice.ui.InvoiceNumberBottomSheet) : this(2, f)

    constructor(f: app.business.ManageBusinessFragment) : this(3, f)

    constructor(f: app.attachment.ui.TransactionEntryAdapter) : this(1, f)

    constructor(f: app.attachment.ui.OverviewRowItem) : this(20, f)

    constructor(f: app.vendor.ui.SearchVendorFragment) : this(21, f)

    constructor(f: onboarding.ui.ChooseRoleFragment) : this(4, f)

    constructor(f: onboarding.ui.EnterPhoneFragment) : this(5, f)

    constructor(f: app.item.AddItemsFragment) : this(16, f)

    constructor(f: app.party.VendorExpenseFragment) : this(22, f)

    override fun onClick(view: android.view.View) {
        // Any id without a branch falls to the else branch, which only id 24 reaches. That branch
        // is also the only place the clicked view is used, as it is passed to
        // CounterTextInputLayout.decrement.
        when (actionId) {
            // After the cast, target is smart-cast, so target.item reads the delegate's own item
            // and passes it to its callback.
            0 -> (target as CarouselItemDelegate).clickCallback(target.item)
            1 -> ((target as TransactionEntryAdapter).callback as () -> Unit).invoke()
            // The callback is nullable here, so a click does nothing when no callback is set.
            10 -> ((target as ListEntry).callback as (() -> Unit)?)?.invoke()
            // This click always reports RETAIL_SALES. Nothing happens if no listener is attached.
            11 -> (target as SelectZalraTroTypeBottomSheet).listener?.onSalesTypeSelected(SalesType.RETAIL_SALES)
            12 -> {
                val frag = target as SearchSalesCustomerFragment
                // If the fragment is detached, activity is null, and neither the result nor the
                // finish below happens.
                frag.activity?.apply {
                    val intent = Intent().apply {
                        // The result is a default CustomerVendor(), not one picked from the search
                        // list.
                        putExtra("KEY_SALES_CUSTOMER", CustomerVendor())
                    }
                    setResult(Activity.RESULT_OK, intent)
                }

                frag.activity?.finish()
            }
            13 -> {
                (target as SearchCustomerOverviewActivity).binding.footer.searchInput.setText(null)
            }

            14 -> {
                val activity = target as ManageSalesItemsActivity
                AnalyticsEvents.trackItemAdded(activity, "Clicked Add New Item", "sales")
                // The analytics event is tracked on every click, but the add sheet only opens
                // while the fragment exists and is visible.
                if (activity.fragment != null && activity.fragment!!.isVisible) {
                    activity.fragment?.showAddEditSheet(null)
                }
            }

            15 -> {
                (target as SelectSalesItemActivity).binding.toolbarBinding.searchInput.setText(null)
            }

            16 -> {
                val frag = target as AddItemsFragment
                // This keeps only items flagged selected. For example, with 3 loaded items of
                // which 1 is selected, it gives a list of 1. It is null when nothing is loaded
                // yet.
                val selectedItems = frag.viewModel.salesItemsLiveData.value?.data?.items
                    ?.filter { it.selected }
                    ?.let { ArrayList(it) }

                frag.activity?.apply {
                    val intent = Intent().apply {
                        // When nothing is selected, RESULT_OK is still returned, but without the
                        // KEY_SELECTED_ITEMS extra.
                        if (!selectedItems.isNullOrEmpty()) {
                            putParcelableArrayListExtra("KEY_SELECTED_ITEMS", selectedItems)
                        }
                    }
                    setResult(Activity.RESULT_OK, intent)
                }

                frag.activity?.finish()
            }

            17 -> {
                val frag = target as ManageSalesPersonsFragment
                frag.showAddSalesPersonSheet(null)
            }

            18 -> {
                val frag = target as SearchSalesPersonFragment
                // A non-empty search query is carried into the edit screen. For example, a typed
                // query "abc" gives SalesPerson(null, "abc", null). An empty or null query passes
                // null instead.
                if (!TextUtils.isEmpty(frag.viewModel.searchQuery.value)) {
                    val salesPerson = SalesPerson(null, frag.viewModel.searchQuery.value, null)
                    frag.showEditSalesPerson(salesPerson)
                } else {
                    frag.showEditSalesPerson(null)
                }
            }

            19 -> {
                (target as SalesReportActivity).viewModel.loadReport(true)
            }

            2 -> (target as InvoiceNumberBottomSheet).dismiss()
            // The row's obj is treated as a no-argument function and called directly.
            20 -> ((target as OverviewRowItem).obj as () -> Unit).invoke()
            21 -> {
                val frag = target as SearchVendorFragment
                // This follows the same rule as id 18. A non-empty query becomes the vendor name
                // in a new CustomerVendor, and otherwise null is passed. Both paths tag the
                // request with "expense_entries".
                val addVendorIntent = if (!TextUtils.isEmpty(frag.viewModel.searchQuery.value)) {
                    val vendor = CustomerVendor(null, frag.viewModel.searchQuery.value, null, null, null, null, null, false)
                    AddVendorActivity.createIntent(
                        frag.requireContext(),
                        vendor,
                        "expense_entries"
                    )
                } else {
                    AddVendorActivity.createIntent(
                        frag.requireContext(),
                        null,
                        "expense_entries"
                    )
                }
                // The screen is launched through the fragment's result launcher with no launch
                // options, so its result comes back to that fragment.
                frag.resultLauncher.launch(addVendorIntent, null)
            }

            22 -> {
                val frag = target as VendorExpenseFragment
                // This builds the add-expense intent with the fragment's vendor id and name and
                // the source tag "vendor_profile". It is started with startActivity, so no result
                // is returned.
                val intent = AddEditExpenseEntryActivity.Companion.createIntent(
                    null,
                    frag.requireContext(),
                    false,
                    "vendor_profile",
                    null,
                    frag.vendorId,
                    frag.vendorName,
                    0
                )
                frag.startActivity(intent)
            }
            23 -> {
                (target as ButtonTextInputLayout).run {
                    // The click toggles two states. If the suffix button is showing, its callback
                    // runs and the button is swapped for the progress bar. Otherwise the button is
                    // shown again and the progress bar hidden.
                    if (suffixButton?.visibility == View.VISIBLE) {
                        suffixButtonCallback?.invoke()
                        suffixButton?.visibility = View.GONE
                        progressBar?.visibility = View.VISIBLE
                    } else {
                        suffixButton?.visibility = View.VISIBLE
                        progressBar?.visibility = View.GONE
                    }
                }
            }

            3 -> (target as ManageBusinessFragment).viewModel.loadBusinesses()
            4 -> {
                val frag = target as ChooseRoleFragment
                // A checked radio button selects EMPLOYER, and anything else selects ADMIN.
                frag.selectedRole =
                    if (frag.binding.radioButton.isChecked) UserRoleEnum.EMPLOYER else UserRoleEnum.ADMIN
                // ADMIN uses the first admin entry, and the business below is also the first in
                // its list. get(0) throws if either list is empty.
                frag.roleState = if (frag.selectedRole == UserRoleEnum.EMPLOYER) frag.userRoles.employer else frag.userRoles.admins?.get(0)
                frag.roleHolder = frag.roleState?.businesses?.get(0)

                val model = frag.viewModel
                // The !! operators throw if the role state or business is null. This happens
                // before Loading is set, so no progress state is shown in that case.
                val request = UpdateUserRoleRequest(frag.roleState?.id!!, frag.selectedRole, frag.roleHolder?.id!!)
                // Loading is posted before the coroutine starts, so observers show progress before
                // the update runs.
                model.configResetState.value = ResponseWrapper.Loading()
                model.viewModelScope.launch { model.updateUserRole(request) }
            }

            5 -> {
                val frag = target as EnterPhoneFragment
                val phoneNumber = frag.phoneNumber
                // "1000000000" is accepted without the phone number check
                if (phoneNumber != "1000000000" && !Validators.isValidPhone(phoneNumber)) {
                    // An invalid number only shows an error on the input layout, and no OTP
                    // request is sent.
                    frag.binding.tilNumber.error = frag.getString(R.string.error_valid_phone_number)
                 } else {
                    (frag.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(frag.binding.etNumber.windowToken, 0)
                    // The keyboard is hidden before the OTP request. The request reads
                    // frag.phoneNumber again rather than the local copy.
                    frag.loginViewModel.getOtp(GetOtpRequest(frag.phoneNumber, 1, null, 0))
                }
            }

            6 -> (target as DeleteZalraTroSheet).dismiss()
            7 -> {
                val frag = target as SalesItemsConfigFragment
                // Only the settings that changed are sent. Both blocks can run on one click, and
                // each sets Loading on its own view model before launching.
                if (frag.hasItemFieldChanges()) {
                    // With both boxes checked, the list is ["UNIT_PRICE", "QUANTITY"]. With
                    // neither checked, an empty list is sent.
                    val list = mutableListOf<String>().apply {
                        if (frag.binding.thirdCheckBox.isChecked) add("UNIT_PRICE")
                        if (frag.binding.secondCheckBox.isChecked) add("QUANTITY")
                    }

                    val itemsViewModel = frag.itemsViewModel
                    val itemConfig = SalesItemConfig(list)
                    itemsViewModel.updateResponse.setValue(ResponseWrapper.Loading())
                    itemsViewModel.viewModelScope.launch { itemsViewModel.createSalesItemsConfig(itemConfig) }
                }
                if (frag.hasInvoiceAddressChanged()) {
                    val invoicesViewModel = frag.invoicesViewModel
                    // The first checkbox alone sets the KacchaInvoice flag in the invoice config.
                    val invoiceConfig = SalesInvoiceConfig(KacchaInvoice(frag.binding.firstCheckBox.isChecked))
                    invoicesViewModel.updateResponse.setValue(ResponseWrapper.Loading())
                    invoicesViewModel.viewModelScope.launch { invoicesViewModel.createSalesInvoicesConfig(invoiceConfig) }
                }
            }
            // The view model builds and sends the payment entries request from its own state,
            // since no values from the view are passed.
            8 -> (target as SalesPaymentFragment).getSalesPaymentViewModel().createSalesPaymentEntriesRequest()
            // onAction is nullable, so a click without an action does nothing.
            9 -> (target as PaymentAgainstEntryItem).onAction?.invoke()
            else -> CounterTextInputLayout.decrement(target as CounterTextInputLayout, view)
        }
    }
}
