/*
 * Routes LiveData updates and activity results back into the screen that created each
 * ResponseDispatcher. Each constructor stores one screen as target and records a kind number.
 * onChanged switches on kind, casts target back to that screen type and casts the emitted value to
 * the payload that branch expects. Most branches read a ResponseWrapper whose Loading, Success and
 * Error cases drive progress views, button states, list rebuilds, toasts, stored preferences and
 * navigation, while kind 24 reads a Date. onActivityResult ignores kind, treats target as a
 * SearchSalesCustomerFragment and refetches customers on RESULT_OK.
 */
package app.observers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toFile
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.managebusiness.jobs.deleteBusinessCoroutine
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.common.model.EntrySale
import com.pelvonor.quatedex.components.ErrorCode
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.faqs.view.FaqActivity
import com.pelvonor.quatedex.home.HomeActivity
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity
import com.pelvonor.quatedex.settings.ui.EmailVerificationActivity
import com.pelvonor.quatedex.splash.SplashActivity
import com.pelvonor.pagarbook.baseui.views.LoadingButton.ButtonState
import salepayment.ui.SalesPaymentAgainstBalanceFragment
import app.pending.CustomerPendingEntries
import app.attachment.ui.OverviewRowItem
import app.attachment.ui.ReportEntryItem
import app.attachment.ui.ReportSummaryItem
import app.attachment.ui.SearchItem
import app.attachment.ui.SpaceItemDelegate
import app.attachment.ui.SubtitleItem
import app.attachment.ui.TextCardItem
import app.attachment.ui.TransactionEntryAdapter
import admin.injection.ListEntry
import app.entry.EntryTypeClickListener
import app.entry.InvoiceSheetClickListener
import app.entry.ZalraTroBottomSheet
import app.business.DeleteBusinessBottomSheet
import app.item.delete.AddSalesPersonBottomSheet
import app.item.delete.ManageSalesPersonsFragment
import app.item.delete.SearchSalesPersonFragment
import app.item.delete.ShowAddSheetAction
import app.item.delete.ReturnSalesPersonAction
import app.item.ManageSalesItemsFragment
import app.item.AddItemsFragment
import retail.sales.model.SaleItemsAutocompleteItem
import app.invoice.KachhaEntryBottomSheet
import app.invoice.DeleteZalraTroSheet
import report.CustomerReportOverviewResponse
import report.SalesItemReportOverviewResponse
import report.SalespersonReportOverviewResponse
import app.receivable.CustomerListFragment
import app.receivable.ItemListFragment
import app.receivable.ReportListFragment
import sales.SalesHomeFragment
import sales.ReportFragment
import app.settings.hilt.EditBusinessDetailsBottomSheet
import app.customer.AddCustomerFragment
import app.customer.SearchSalesCustomerFragment
import app.invoice.ui.InvoiceNumberBottomSheet
import app.invoice.ui.InvoiceFragment
import app.invoice.ui.InvoiceActionClickListener
import app.invoice.share.FileFromUriAction
import app.sales.HelpConfig
import app.sales.SaleEntryOverviewResponse
import app.sales.SaleEntryResponse
import app.sales.CustomersSaleOverview
import app.sales.SaleExpenseItem
import app.sales.DownloadFileResponse
import app.sales.SaleExpenseItemResponse
import app.sales.VendorsExpenseOverview
import app.vendor.ui.AddVendorFragment
import onboarding.ui.ChooseRoleFragment
import onboarding.ui.BusinessDetailsFragment
import onboarding.ui.OtpFragment
import salesperson.AllSalesPersons
import app.business.model.Business
import app.business.model.OnboardEmployer
import app.business.model.UserConfig
import app.clicklisteners.FaqItemClickAction
import app.clicklisteners.SupportContactAction
import app.clicklisteners.VideoRowAdapter
import app.clicklisteners.WhatsAppSupportAction
import app.clicklisteners.PhoneSupportAction
import app.carousel.ClickDispatcher
import app.faq.model.FaqsResponse
import app.util.AppUtils.formatDateWithPattern
import app.util.AppUtils.formatPaiseAsCurrency
import app.error.ErrorMessages
import app.error.DateDiff.daysBetween
import app.util.AppUtils.hideView
import app.util.AppUtils.showView
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import androidx.core.content.ContextCompat

/**
 * One class serves many screens because it is both a LiveData Observer and an
 * ActivityResultCallback, so the same instance can be passed to observe() or to an activity-result
 * registration. T is not checked anywhere. Each branch casts value itself, so the LiveData a
 * screen observes must emit the type its branch expects, or the cast throws ClassCastException.
 */
class ResponseDispatcher<T> : Observer<T>, ActivityResultCallback<ActivityResult> {
    /**
     * Selects the branch of onChanged. The constructor sets it and it is a val, so one instance
     * handles exactly one screen for its whole life.
     */
    val kind: Int
    /**
     * The screen the dispatcher writes into, held as Any and cast back inside each branch. The
     * dispatcher keeps a strong reference to it for as long as it stays registered as an observer
     * or callback.
     */
    val target: Any

    /**
     * Kind numbers do not follow constructor order. Each number only has to match the branch in
     * onChanged that casts target to the same screen type, so changing a number here without
     * moving its branch sends updates into the wrong cast.
     */
    constructor(f: AddSalesPersonBottomSheet) {
        kind = 19
        target = f
    }

    /**
     * Kinds 19 to 21 cover the salesperson add sheet, the management list and the search screen,
     * each with its own branch below.
     */
    constructor(f: ManageSalesPersonsFragment) {
        kind = 20
        target = f
    }

    constructor(f: SearchSalesPersonFragment) {
        kind = 21
        target = f
    }

    /**
     * Kind 1 screens receive a FaqsResponse wrapper, and the whole list is rebuilt on each Success
     * that carries a payload.
     */
    constructor(f: FaqActivity) {
        kind = 1
        target = f
    }

    /**
     * Kind 2 expects a UserConfig payload. Its Success path stores the payload and relaunches
     * HomeActivity as a fresh task.
     */
    constructor(f: HomeActivity) {
        kind = 2
        target = f
    }

    constructor(f: OnboardingActivity) {
        kind = 8
        target = f
    }

    /**
     * Kind 24 is the one branch that reads value as a plain Date rather than a ResponseWrapper, so
     * this instance must observe a Date LiveData.
     */
    constructor(f: SalesReportActivity) {
        kind = 24
        target = f
    }

    constructor(f: EmailVerificationActivity) {
        kind = 27
        target = f
    }

    /**
     * Kind 28 opens HomeActivity and finishes the splash after either a Success or an Error.
     */
    constructor(f: SplashActivity) {
        kind = 28
        target = f
    }

    constructor(f: KachhaEntryBottomSheet) {
        kind = 9
        target = f
    }

    constructor(f: DeleteZalraTroSheet) {
        kind = 10
        target = f
    }

    /**
     * Kind 0 is matched by the first branch of onChanged and expects a VendorsExpenseOverview
     * payload.
     */
    constructor(f: SearchVendorFragment) {
        kind = 0
        target = f
    }

    constructor(f: CustomerListFragment) {
        kind = 22
        target = f
    }

    constructor(f: ItemListFragment) {
        kind = 23
        target = f
    }

    constructor(f: ReportListFragment) {
        kind = 25
        target = f
    }

    constructor(f: SalesPaymentAgainstBalanceFragment) {
        kind = 11
        target = f
    }

    constructor(f: SalesHomeFragment) {
        kind = 12
        target = f
    }

    constructor(f: ReportFragment) {
        kind = 13
        target = f
    }

    constructor(f: EditBusinessDetailsBottomSheet) {
        kind = 26
        target = f
    }

    constructor(f: AddCustomerFragment) {
        kind = 14
        target = f
    }

    /**
     * Kind 15 instances are the ones meant for onActivityResult, which casts target to
     * SearchSalesCustomerFragment without checking kind.
     */
    constructor(f: SearchSalesCustomerFragment) {
        kind = 15
        target = f
    }

    constructor(f: InvoiceNumberBottomSheet) {
        kind = 3
        target = f
    }

    constructor(f: InvoiceFragment) {
        kind = 4
        target = f
    }

    constructor(f: DeleteBusinessBottomSheet) {
        kind = 5
        target = f
    }

    constructor(f: ZalraTroBottomSheet) {
        kind = 16
        target = f
    }

    /**
     * Kind 29 has no numbered branch. The final else branch of onChanged is the one that casts
     * target to AddVendorFragment.
     */
    constructor(f: AddVendorFragment) {
        kind = 29
        target = f
    }

    constructor(f: ChooseRoleFragment) {
        kind = 6
        target = f
    }

    constructor(f: BusinessDetailsFragment) {
        kind = 7
        target = f
    }

    constructor(f: ManageSalesItemsFragment) {
        kind = 17
        target = f
    }

    constructor(f: AddItemsFragment) {
        kind = 18
        target = f
    }

    /**
     * Handles one emission. Each branch casts target and value, then reacts to the Loading,
     * Success or Error case. Loading is ignored by kinds 9, 11, 12 and 28, and Error is ignored by
     * kind 12.
     */
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val userApi = target as SearchVendorFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // Loading hides both the empty-state group and the list. Neither is shown
                        // again until a Success with vendors arrives or updateViewVisibility()
                        // runs.
                        hideView(userApi.binding.noEntriesGroup)
                        hideView(userApi.binding.recyclerView)
                    }
                    is ResponseWrapper.Success -> {
                        val it = response.data as VendorsExpenseOverview?
                        var value = false
                        // value is true only when the payload is non-null and holds at least one
                        // vendor. It shadows the onChanged parameter inside this branch.
                        if (!(it?.vendors.isNullOrEmpty())) {
                            value = true
                        }
                        if (value) {
                            hideView(userApi.binding.noEntriesGroup)
                            showView(userApi.binding.recyclerView)

                            // Outside the search flow, the first two rows of vendors are kept and
                            // everything after them is rebuilt. This needs at least two rows in
                            // the list, or subList throws IndexOutOfBoundsException. In the search
                            // flow the list is emptied, so only result rows remain.
                            if (!userApi.isSearchFlow) {
                                userApi.vendors = ArrayList(userApi.vendors.subList(0, 2))
                            } else {
                                userApi.vendors.clear()
                            }

                            (response.data as VendorsExpenseOverview?)?.vendors?.let {
                                // Each vendor adds four rows: an OverviewRowItem(0), the ListEntry
                                // carrying VendorProfileNavigation, another OverviewRowItem(0),
                                // and a keyline_dimen_16 spacer ListEntry. Example: three vendors
                                // on a non-search screen give 2 + 12 = 14 rows.
                                it.forEach { item ->

                                    userApi.vendors.add(OverviewRowItem(0))
                                    userApi.vendors.add(ListEntry(item, VendorProfileNavigation(item, userApi)))
                                    userApi.vendors.add(OverviewRowItem(0))
                                    userApi.vendors.add(ListEntry(userApi.context?.resources?.getDimensionPixelOffset(R.dimen.keyline_dimen_16), null, 2))
                                }
                            }
                            (userApi.vendorAdapter.value as GroupAdapter<*>).update(userApi.vendors, true)
                        } else {
                            // An empty or null vendor list does not show the empty state here.
                            // updateViewVisibility() decides what is shown, the same as on Error.
                            userApi.updateViewVisibility()
                        }

                    }
                    is ResponseWrapper.Error -> {
                        // An Error leaves the rows untouched and only lets updateViewVisibility()
                        // choose which views are visible.
                        userApi.updateViewVisibility()
                    }
                }
                Unit
            }
            1 -> {
                val faqActivity = target as FaqActivity
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // While loading, the progress bar replaces the error header. The list
                        // keeps whatever it showed before.
                        showView(faqActivity.binding.progressBar)
                        hideView(faqActivity.binding.header.root)
                    }
                    is ResponseWrapper.Success -> {
                        // Success hides both the progress bar and the error header before the list
                        // is filled. A null payload still shows the list but leaves the adapter as
                        // it was.
                        hideView(faqActivity.binding.progressBar)
                        hideView(faqActivity.binding.header.root)
                        showView(faqActivity.binding.itemsRecyclerView)
                        (response.data as FaqsResponse?)?.let {
                            // The adapter is cleared first, so a retry after an error does not
                            // append a second copy of the page.
                            faqActivity.adapter.clear()
                            faqActivity.adapter.add(SpaceItemDelegate(0, 24f, 1))

                            faqActivity.adapter.add(OverviewRowItem(0))
                            // The support card gets the first info video, or null when there is
                            // none. getOrNull avoids an IndexOutOfBoundsException on an empty or
                            // missing video list.
                            faqActivity.adapter.add(TransactionEntryAdapter(it.info?.videos?.getOrNull(0), false, SupportContactAction(faqActivity, it)))
                            faqActivity.adapter.add(OverviewRowItem(0))
                            faqActivity.adapter.add(SpaceItemDelegate(0, 24f, 1))
                            faqActivity.adapter.add(OverviewRowItem(0))
                            val learn = it.learn
                            // The learn row is added only when the response has a learn section.
                            // The OverviewRowItem and spacer rows around it are added either way.
                            if (learn != null) {
                                faqActivity.adapter.add(VideoRowAdapter(learn, faqActivity.point, FaqItemClickAction(faqActivity, learn)))
                            }
                            faqActivity.adapter.add(OverviewRowItem(0))
                            faqActivity.adapter.add(SpaceItemDelegate(0, 24f, 1))
                            faqActivity.adapter.add(OverviewRowItem(0))

                            faqActivity.adapter.add(ReportSummaryItem(faqActivity.getString(R.string.faqs_title), null, null, 2))

                            // refreshCategories and refreshVideos both receive the faqs part and
                            // run between the FAQ title and the unresolved-queries title. Any rows
                            // they add to the adapter therefore land between those two titles.
                            faqActivity.refreshCategories(it.faqs)
                            faqActivity.refreshVideos(it.faqs)

                            faqActivity.adapter.add(OverviewRowItem(0))
                            faqActivity.adapter.add(OverviewRowItem(0))

                            faqActivity.adapter.add(ReportSummaryItem(faqActivity.getString(R.string.unresolved_queries), null, null, 2))
                            faqActivity.adapter.add(OverviewRowItem(0))

                            // The two contact cards use WhatsAppSupportAction and
                            // PhoneSupportAction as their click actions. Each card is followed by
                            // an OverviewRowItem(0).
                            faqActivity.adapter.add(TextCardItem(faqActivity.getString(R.string.chat_with_us), null, true, R.drawable.ic_whatsapp_green, WhatsAppSupportAction(faqActivity)))
                            faqActivity.adapter.add(OverviewRowItem(0))
                            faqActivity.adapter.add(TextCardItem(faqActivity.getString(R.string.talk_to_us), null, true, R.drawable.ic_call_blue, PhoneSupportAction(faqActivity)))
                            faqActivity.adapter.add(OverviewRowItem(0))
                            faqActivity.adapter.add(SpaceItemDelegate(0, 24f, 1))


                            // The adapter is attached only after every row has been added. This
                            // happens on each Success that carries a payload.
                            faqActivity.binding.itemsRecyclerView.adapter = faqActivity.adapter
                        }
                    }
                    is ResponseWrapper.Error -> {
                        // On Error the header shows the mapped message, and its retry button gets
                        // a fresh ClickDispatcher bound to the activity.
                        showView(faqActivity.binding.header.root)
                        faqActivity.binding.header.tvError.text = ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, faqActivity, response.throwable, null, 4)
                        faqActivity.binding.header.btnRetry.setOnClickListener(ClickDispatcher(faqActivity))
                    }
                }
                Unit
            }

            2 -> {
                val homeActivity2 = target as HomeActivity
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // Loading shows the activity's loader, and Success hides it before storing
                        // the config.
                        homeActivity2.loader().show()
                    }
                    is ResponseWrapper.Success -> {
                        homeActivity2.loader().hide()
                        (response.data as UserConfig?)?.let { response ->
                            val gson = Gson()
                            // The config is stored as Gson JSON under KEY_USER_CONFIG in the
                            // private MyPREFERENCES file. apply() updates the in-memory
                            // preferences at once and writes to disk in the background, so the
                            // HomeActivity started next can already read the value.
                            val userConfigInString: String = gson.toJson(response)
                            val sharedPreferences = homeActivity2.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
                            sharedPreferences
                                .edit()
                                .putString("KEY_USER_CONFIG", userConfigInString)
                                .apply()
                        }
                        // HomeActivity is restarted even when the payload was null. NEW_TASK
                        // together with CLEAR_TASK removes the current task's activities,
                        // including this one, and the new instance receives IS_NEW_BUSINESS =
                        // true.
                        val mainIntent = Intent(homeActivity2, HomeActivity::class.java)
                        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        mainIntent.putExtra("IS_NEW_BUSINESS", true)
                        homeActivity2.startActivity(mainIntent)
                    }
                    is ResponseWrapper.Error -> {
                        // Error only shows a toast, and the user stays on the current screen.
                        Toast.makeText(homeActivity2, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, homeActivity2, response.throwable, null, 4), Toast.LENGTH_SHORT).show()

                    }
                }
                Unit
            }

            3 -> {
                val sheet = target as InvoiceNumberBottomSheet
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Success -> {
                        // Success is logged as an invoice-number change with the caller's
                        // KEY_SOURCE and the PAKKA sale type. requireArguments throws if the sheet
                        // has no arguments bundle.
                        analytics.AnalyticsTracker.instance.logEvent(sheet.requireContext(), "Changed Invoice Number", sheet.requireArguments().getString("KEY_SOURCE"), "sales", EntrySale.SaleEntryType.PAKKA.toString(), null)
                        sheet.binding.btnSave.setState(ButtonState.DEFAULT, null)
                        // The listener receives the sheet's own invoiceNumber, not the response
                        // payload. When that field is null no callback fires, but the sheet is
                        // still dismissed.
                        sheet.invoiceNumber?.let {
                            sheet.listener?.onInvoiceNumberChanged(
                                it
                            )
                        }
                        sheet.dismiss()
                    }
                    is ResponseWrapper.Loading -> {
                        // The save button stays in its loading state until a Success or Error
                        // resets it.
                        sheet.binding.btnSave.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Error -> {
                        // Error keeps the sheet open and puts the mapped message into the button's
                        // ERROR state.
                        sheet.binding.btnSave.setState(ButtonState.ERROR, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, sheet.requireContext(), response.error, null, 4))
                    }
                }
                Unit
            }
            4 -> {
                val invoiceFragment = target as InvoiceFragment
                // The cast to ResponseWrapper<DownloadFileResponse?> is unchecked at runtime. A
                // payload of the wrong type only fails when filePath is read from it.
                val response = value as ResponseWrapper<DownloadFileResponse?>
                when (response) {
                    is ResponseWrapper.Success -> {
                        hideView(invoiceFragment.binding.progressBar)
                        showView(invoiceFragment.binding.rvPdfPages)
                        response.data?.let {
                            // filePath is saved on the fragment before parsing, so it holds the
                            // raw string even if no PDF conversion starts.
                            invoiceFragment.filePath = it.filePath
                            val model = invoiceFragment.invoiceViewModel
                            val contentResolver = invoiceFragment.requireContext().contentResolver
                            // Uri.parse does not validate its input. A path without a scheme gives
                            // a null scheme, which matches neither check below.
                            val uri = Uri.parse(it.filePath)
                            val fileName = invoiceFragment.fileName
                            // invoicePdfLiveData moves to Loading before either branch, so its
                            // observers see Loading first. For a scheme other than content or
                            // file, it stays at Loading.
                            model.invoicePdfLiveData.setValue(ResponseWrapper.Loading())
                            // A content URI is copied by FileFromUriAction in viewModelScope, using
                            // fileName and the ".pdf" suffix. A file URI is turned into a File at
                            // once. Any other scheme starts neither.
                            if ("content".equals(uri.scheme, ignoreCase = true)) {
                                model.viewModelScope.launch {
                                    FileFromUriAction(model, contentResolver, uri, fileName, ".pdf")()
                                }
                            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                                // toFile() requires the file scheme, and that scheme was checked
                                // just above. The conversion runs synchronously, so Success is
                                // posted on the same call.
                                model.invoicePdfLiveData.setValue(ResponseWrapper.Success(uri.toFile()))
                            }
                        }
                        // The error layout is hidden on each Success, including one with a null
                        // payload.
                        hideView(invoiceFragment.binding.errorLayout.rootView)
                    }
                    is ResponseWrapper.Loading -> {
                        showView(invoiceFragment.binding.progressBar)
                        hideView(invoiceFragment.binding.rvPdfPages)
                        hideView(invoiceFragment.binding.errorLayout.rootView)
                    }
                    is ResponseWrapper.Error -> {
                        hideView(invoiceFragment.binding.progressBar)
                        hideView(invoiceFragment.binding.rvPdfPages)
                        invoiceFragment.binding.errorLayout.tvError.text = ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, invoiceFragment.requireContext(), response.error, null, 4)
                        showView(invoiceFragment.binding.errorLayout.rootView)
                        // The retry listener is set again on every Error, with the fragment and
                        // code 3 handed to InvoiceActionClickListener.
                        invoiceFragment.binding.errorLayout.btnRetry.setOnClickListener(InvoiceActionClickListener(invoiceFragment, 3))
                    }
                }
                Unit
            }
            5 -> {
                val bottomSheet = target as DeleteBusinessBottomSheet
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // The submit button shows loading until this response resolves. Success
                        // then hands off to the delete request.
                        bottomSheet.binding.submitButton.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Success -> {
                        bottomSheet.binding.submitButton.setState(ButtonState.DEFAULT, null)
                        bottomSheet.binding.submitButton.setText(bottomSheet.getString(R.string.delete_business))

                        // Success of this call chains into the delete request. The button returns
                        // to its default label, and deleteBusinessCoroutine runs with the id from
                        // KEY_BUSINESS. Without that argument nothing further happens, and
                        // requireArguments throws if there is no arguments bundle at all.
                        val business = bottomSheet.requireArguments().getParcelable<Business>("KEY_BUSINESS")
                        if (business != null) {
                            val businessId = business.id
                            val viewModel = bottomSheet.manageBusinessViewModel.value as ManageBusinessViewModel
                            // getClearResult() is set to Loading on the main thread before the
                            // coroutine starts, so its observers see Loading before
                            // deleteBusinessCoroutine runs.
                            viewModel.getClearResult().value = ResponseWrapper.Loading()
                            viewModel.viewModelScope.launch {
                                // The delete runs in viewModelScope, so it is tied to the view
                                // model's lifetime rather than the sheet's and is cancelled only
                                // when the view model is cleared.
                                viewModel.deleteBusinessCoroutine(businessId)
                            }
                        }
                    }
                    is ResponseWrapper.Error -> {
                        // Error is left entirely to showError. The button state is not changed
                        // here.
                        bottomSheet.showError(response.error)
                    }
                }
                Unit
            }
            6 -> {
                val chooseRoleFragment = target as ChooseRoleFragment
                // Success with a null UserConfig only resets the button. roleCallback.onSelected
                // runs only for a non-null payload, and only if a callback is set.
                val response = value as ResponseWrapper<UserConfig?>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        chooseRoleFragment.binding.submitButton.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Success -> {
                        chooseRoleFragment.binding.submitButton.setState(ButtonState.DEFAULT, null)
                        response.data?.let {
                            chooseRoleFragment.roleCallback?.onSelected(it)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        // Error puts the mapped message into the submit button's ERROR state.
                        chooseRoleFragment.binding.submitButton.setState(ButtonState.ERROR, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, chooseRoleFragment.requireContext(), response.throwable, null, 4))
                    }
                }
                Unit
            }
            7 -> {
                val businessDetailsFragment = target as BusinessDetailsFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Success -> {
                        // Success does not reset the submit button. It asks userViewModel to fetch
                        // the user config and leaves the button in LOADING.
                        businessDetailsFragment.userViewModel.fetchUserConfig()
                    }
                    is ResponseWrapper.Loading -> {
                        businessDetailsFragment.binding.submitButton.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Error -> {
                        businessDetailsFragment.binding.submitButton.setState(ButtonState.ERROR, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, businessDetailsFragment.requireContext(), response.throwable, null, 4))
                    }
                }
                Unit
            }
            8 -> {
                val onboardingActivity = target as OnboardingActivity
                val response = value as ResponseWrapper<HelpConfig?>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        val supportFragmentManager = onboardingActivity.supportFragmentManager
                        // Loading looks up three onboarding fragments by tag. Each one found gets
                        // its button put into LOADING, and missing ones are skipped, so only the
                        // steps currently added show the loader.
                        val fragment = supportFragmentManager.findFragmentByTag("EnterOtpFragment") as? OtpFragment
                        if (fragment != null) {
                            fragment.binding.btnContinue.setState(ButtonState.LOADING, null)
                        }
                        val fragment2 = supportFragmentManager.findFragmentByTag("EnterBusinessDetailsFragment") as? BusinessDetailsFragment
                        if (fragment2 != null) {
                            fragment2.binding.submitButton.setState(ButtonState.LOADING, null)
                        }
                        val fragment3 = supportFragmentManager.findFragmentByTag("ChooseAdminOwnerFragment") as? ChooseRoleFragment
                        if (fragment3 != null) {
                            fragment3.binding.submitButton.setState(ButtonState.LOADING, null)
                        }
                    }
                    is ResponseWrapper.Success -> {
                        // Success with a null HelpConfig is shown through showError(null), and
                        // onboarding stays open.
                        when (val data = response.data) {
                            null -> {
                                onboardingActivity.showError(null)
                            }
                            else -> {
                                // A non-null HelpConfig is stored as JSON under KEY_HELP_CONFIG in
                                // MyPREFERENCES before HomeActivity starts and onboarding
                                // finishes. Because apply() updates memory first, the home screen
                                // already finds the value.
                                val helpConfigInString = Gson().toJson(data)
                                val sharedPreferences = onboardingActivity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
                                sharedPreferences.edit()
                                    .putString("KEY_HELP_CONFIG", helpConfigInString).apply()
                                onboardingActivity.startActivity(Intent(onboardingActivity, HomeActivity::class.java))
                                onboardingActivity.finish()
                            }
                        }
                    }
                    is ResponseWrapper.Error -> {
                        onboardingActivity.showError(response.throwable)
                    }
                }
                Unit
            }
            9 -> {
                val kachhaEntryBottomSheet = target as KachhaEntryBottomSheet
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                    }

                    is ResponseWrapper.Success -> {
                        // The old list is cleared (unless the payload is that same list) before it
                        // is replaced. The as? cast yields null unless the payload list is an
                        // ArrayList, and in that case no rows are built.
                        val items = (response.data as SaleExpenseItemResponse?)?.items
                        if (kachhaEntryBottomSheet.suggestedItems !== items) kachhaEntryBottomSheet.suggestedItems?.clear()
                        kachhaEntryBottomSheet.suggestedItems = items as? ArrayList<SaleExpenseItem>
                        val list = ArrayList<SaleItemsAutocompleteItem>()
                        if (!kachhaEntryBottomSheet.suggestedItems.isNullOrEmpty()) {
                            // The label row goes first, at index 0, and only when there are items.
                            // Item rows follow in payload order. Example: three items give four
                            // rows, the label followed by the three items.
                            list.add(0, SaleItemsAutocompleteItem(null, kachhaEntryBottomSheet.getString(R.string.label_added_items), null))
                        }
                        kachhaEntryBottomSheet.suggestedItems?.forEach {
                            list.add(SaleItemsAutocompleteItem(it, null, null))
                        }
                        // An empty or null result leaves the adapter's previous items untouched.
                        if (list.isNotEmpty() && kachhaEntryBottomSheet.suggestedItems != null) {
                            // items and allItems are both replaced with the same rows, then
                            // notifyDataSetChanged redraws the whole list.
                            kachhaEntryBottomSheet.getAdapter().apply {
                                this.items = list
                                allItems.clear()
                                allItems.addAll(list)
                                notifyDataSetChanged()
                            }
                        }
                    }

                    is ResponseWrapper.Error -> {
                        // Error only shows a toast, and the adapter keeps its previous
                        // suggestions.
                        Toast.makeText(kachhaEntryBottomSheet.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, kachhaEntryBottomSheet.requireContext(), response.error, null, 4), Toast.LENGTH_SHORT).show()

                    }
                }
                Unit
            }
            10 -> {
                val deleteEntrySheet = target as DeleteZalraTroSheet
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // Only the secondary button reflects the request. Success and Error both
                        // return it to DEFAULT.
                        deleteEntrySheet.binding.buttons.secondaryButton.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Success -> {
                        deleteEntrySheet.binding.buttons.secondaryButton.setState(ButtonState.DEFAULT, null)
                        // Success finishes the hosting activity, not just this sheet. activity is
                        // null when the sheet is detached, and then nothing is finished.
                        deleteEntrySheet.activity?.finish()
                    }
                    is ResponseWrapper.Error -> {
                        deleteEntrySheet.binding.buttons.secondaryButton.setState(ButtonState.DEFAULT, null)
                        Toast.makeText(deleteEntrySheet.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, deleteEntrySheet.requireContext(), response.error, null, 4), Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }
            11 -> {
                val paymentAgainstBalanceFragment = target as SalesPaymentAgainstBalanceFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Success -> {
                        (response.data as CustomerPendingEntries?)?.let { items ->
                            hideView(paymentAgainstBalanceFragment.binding.selectCustomerText)
                            // A non-null payload hides the select-customer prompt and shows the
                            // input fields. A null payload changes nothing.
                            showView(paymentAgainstBalanceFragment.binding.fieldsGroup)
                            // The no-balance layout is shown when balanceAmount is null or zero
                            // and hidden otherwise. Example: 0 shows it, 1500 hides it.
                            if (items.balanceAmount != null && items.balanceAmount != 0) {
                                hideView(paymentAgainstBalanceFragment.binding.noBalanceLayout)
                            } else {
                                showView(paymentAgainstBalanceFragment.binding.noBalanceLayout)
                            }
                        }
                    }
                    is ResponseWrapper.Loading -> {

                    }
                    is ResponseWrapper.Error -> {
                        // Error clears the inputs. Visibility set by an earlier Success is not
                        // changed here.
                        paymentAgainstBalanceFragment.clearInputs()
                    }
                }
                Unit
            }
            12 -> {
                val homeFragment = target as SalesHomeFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {

                    }
                    is ResponseWrapper.Success -> {
                        var it = (response.data as SaleEntryOverviewResponse?)?.overview
                        var value = false
                        // value is true only for a non-null, non-empty overview list.
                        if (!(it.isNullOrEmpty())) {
                            value = true
                        }
                        if (value) {
                            hideView(homeFragment.binding.tvNoEntries)
                            showView(homeFragment.binding.rvAllEntries)
                            // renderSalesList receives the whole wrapper, not just the overview
                            // list.
                            homeFragment.renderSalesList(response)
                        } else {
                            showView(homeFragment.binding.tvNoEntries)

                            // With an empty result, the list stays visible when a filter is
                            // active: a non-empty query, payments only, or invoices only.
                            // renderSalesList then still runs, so the empty text shows alongside
                            // the emptied list. With no filter, the list is hidden.
                            if (!TextUtils.isEmpty(homeFragment.viewModel.dateRangeLiveData.value?.query) || homeFragment.viewModel.dateRangeLiveData.value?.onlyPaymentEntries == true || homeFragment.viewModel.dateRangeLiveData.value?.onlyInvoicesEntries == true) {
                                showView(homeFragment.binding.rvAllEntries)
                                homeFragment.renderSalesList(response)
                            } else {
                                hideView(homeFragment.binding.rvAllEntries)
                            }
                        }
                    }
                    is ResponseWrapper.Error -> {
                    }
                }
                Unit
            }

            13 -> {
                val reportFragment = target as ReportFragment
                val response = value as ResponseWrapper<CustomersSaleOverview?>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // The progress dialog brackets each request. Error also
                        // hides it and then falls back to the empty view.
                        reportFragment.contactPicker.showProgressBar()
                        hideView(reportFragment.binding.noEntriesGroup)
                        hideView(reportFragment.binding.recyclerView)
                    }
                    is ResponseWrapper.Success -> {
                        reportFragment.contactPicker.hideProgressBar()
                        // A null payload, null customers or an empty list all go to
                        // updateEmptyState(). Only a non-empty list is rendered.
                        if (response.data?.customers.isNullOrEmpty()) {
                            reportFragment.updateEmptyState()
                        } else {
                            hideView(reportFragment.binding.noEntriesGroup)
                            showView(reportFragment.binding.recyclerView)
                            // renderSales receives the whole wrapper, after the empty group is
                            // hidden and the list shown.
                            reportFragment.renderSales(response)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        reportFragment.contactPicker.hideProgressBar()
                        reportFragment.updateEmptyState()
                    }
                }
                Unit
            }
            14 -> {
                val addCustomerFragment = target as AddCustomerFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        addCustomerFragment.binding.saveButton.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Success -> {

                        // KEY_SOURCE is read with an empty-string default, so a missing argument
                        // is logged as empty rather than null.
                        AnalyticsTracker.logEvent(addCustomerFragment.requireContext(), "Added New Customer Vendor", addCustomerFragment.arguments?.getString("KEY_SOURCE", ""), "customer")
                        addCustomerFragment.binding.saveButton.setState(ButtonState.DEFAULT, null)
                        Toast.makeText(addCustomerFragment.requireContext(),"Sales customer added successfully",Toast.LENGTH_SHORT).show()
                        val activity = addCustomerFragment.activity
                        activity?.let {
                            val resultIntent = Intent().apply {
                                // The payload is cast to Parcelable?. A non-null payload of
                                // another type throws ClassCastException, and null is put as a
                                // null extra.
                                putExtra("KEY_SALES_CUSTOMER", response.data as Parcelable?)
                            }
                            // The result is set before finish(), so the caller receives RESULT_OK
                            // with KEY_SALES_CUSTOMER. If the activity is already gone, neither
                            // call happens.
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                        }
                        addCustomerFragment.activity?.finish()
                    }
                    is ResponseWrapper.Error -> {
                        addCustomerFragment.binding.saveButton.setState(ButtonState.DEFAULT, null)
                        // A CONFLICT error code gets the duplicate-customer message, and every
                        // other error gets the general mapped message. The button was reset above
                        // in both cases, so the user can retry.
                        if(ErrorMessages.INSTANCE.getErrorCode(response.throwable) == ErrorCode.CONFLICT) {
                            Toast.makeText(addCustomerFragment.context, addCustomerFragment.getString(R.string.error_duplicate_customer), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(addCustomerFragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, addCustomerFragment.requireContext(), response.throwable, null, 4), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Unit
            }
            16 -> {
                val sheet = target as ZalraTroBottomSheet
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        showView(sheet.binding.progressBar)
                        hideView(sheet.binding.scrollView)
                    }
                    is ResponseWrapper.Success -> {
                        hideView(sheet.binding.progressBar)
                        showView(sheet.binding.scrollView)
                        // The entry is stored on the sheet first, and everything below reads
                        // sheet.entry rather than the payload. A null payload leaves entry null,
                        // which gives the retail-customer title and an empty list.
                        val entry = (response.data as SaleEntryResponse?)?.entry
                        sheet.entry = entry
                        sheet.binding.toolbar.toolbar.title = entry?.customerName ?: sheet.getString(R.string.label_retail_customer)
                        // The subtitle includes the invoice number only when an invoice exists and
                        // allowEntryOps is set. Otherwise it shows just the date in d MMM, yyyy,
                        // or null when there is no parsed date.
                        if (sheet.entry?.isInvoiceGenerated == true && sheet.allowEntryOps) {
                            sheet.binding.toolbar.toolbar.subtitle = sheet.getString(R.string.dash_formattor, sheet.entry?.invoiceNumber, sheet.entry?.parsedDate?.let { formatDateWithPattern(it, "d MMM, yyyy") })
                        } else {
                            sheet.binding.toolbar.toolbar.subtitle = sheet.entry?.parsedDate?.let { formatDateWithPattern(it, "d MMM, yyyy") }
                        }
                        sheet.binding.toolbar.closeButton.setOnClickListener(InvoiceSheetClickListener(sheet, 2))
                        sheet.binding.itemsRecyclerView.setHasFixedSize(true)
                        // The adapter is attached before it is cleared and refilled. The later
                        // adapter?.notifyItemInserted(0) therefore finds it non-null, and the run
                        // fallback is not reached on this path.
                        sheet.binding.itemsRecyclerView.adapter = sheet.items
                        sheet.items.clear()
                        // Each line item gets a TransactionEntryAdapter row, flagged by whether
                        // the sale type is PAKKA. An OverviewRowItem(null) goes between items but
                        // not after the last. Example: three items give five rows.
                        sheet.entry?.items?.forEachIndexed { index, it ->
                            sheet.items.add(TransactionEntryAdapter(it, null, sheet.entry?.saleType == EntrySale.SaleEntryType.PAKKA))
                            val entryItems = sheet.entry?.items
                            if (!(entryItems != null && index == entryItems.lastIndex)) { // Not the last one
                                sheet.items.add(OverviewRowItem(null as Int?))
                            }
                        }
                        val itemsAdapter = sheet.items
                        sheet.binding.itemsRecyclerView.adapter?.notifyItemInserted(0) ?: run {
                            sheet.binding.itemsRecyclerView.adapter = itemsAdapter
                        }
                        // A null or non-positive balance hides the add-payment button. Only a
                        // balance above zero shows it.
                        if ((sheet.entry?.balanceAmount ?: 0) <= 0) {
                            hideView(sheet.binding.addPaymentButton)
                        } else {
                            showView(sheet.binding.addPaymentButton)
                        }

                        // Amounts are converted to Double before formatting, and a null amount is
                        // passed to formatPaiseAsCurrency as null.
                        sheet.binding.subtotalText.text = formatPaiseAsCurrency(sheet.requireContext(), sheet.entry?.subtotal?.toDouble())
                        sheet.binding.totalText.text = formatPaiseAsCurrency(sheet.requireContext(), sheet.entry?.totalAmount?.toDouble())

                        // Tax, additional charges, discount and amount received each show their
                        // group only when the value is above zero. A null value counts as zero.
                        if ((sheet.entry?.taxAmount ?: 0) > 0) {
                            showView(sheet.binding.gstGroup)
                            sheet.binding.gstText.text = formatPaiseAsCurrency(sheet.requireContext(), sheet.entry?.taxAmount?.toDouble(), true)
                        } else {
                            hideView(sheet.binding.gstGroup)
                        }

                        if ((sheet.entry?.additionalCharge ?: 0) > 0) {
                            showView(sheet.binding.additionalChargesGroup)
                            sheet.binding.additionalChargesText.text = formatPaiseAsCurrency(sheet.requireContext(), sheet.entry?.additionalCharge?.toDouble(), true)
                        } else {
                            hideView(sheet.binding.additionalChargesGroup)
                        }

                        if ((sheet.entry?.discount ?: 0) > 0) {
                            showView(sheet.binding.discountGroup)
                            // The discount is negated before formatting. Example: a discount of
                            // 500 is passed as -500.0.
                            sheet.binding.discountText.text = formatPaiseAsCurrency(sheet.requireContext(), sheet.entry?.discount?.let { it.toDouble() * -1 }, true)
                        } else {
                            hideView(sheet.binding.discountGroup)
                        }

                        if ((sheet.entry?.amountReceived ?: 0) > 0) {
                            showView(sheet.binding.receivedAmountGroup)
                            sheet.binding.receivedText.text = formatPaiseAsCurrency(sheet.requireContext(), sheet.entry?.amountReceived?.toDouble())
                        } else {
                            hideView(sheet.binding.receivedAmountGroup)
                        }


                        sheet.binding.addPaymentButton.setOnClickListener(InvoiceSheetClickListener(sheet, 0))

                        // Status text applies only to entries with a generated invoice.
                        // daysBetween on the due date picks the case: 0 shows due-today, 1 to 10
                        // shows due-in with the date, 11 or more hides the text, and a negative
                        // count shows overdue-since.
                        if (sheet.entry?.isInvoiceGenerated == true) {

                            showView(sheet.binding.invoiceInfoLayout)
                            var showStatus: Boolean
                            if (sheet.entry?.parsedDueDate != null) {
                                val daysLeft = daysBetween(sheet.entry?.parsedDueDate!!)
                                if (daysLeft >= 0 && daysLeft < 11) {
                                    sheet.binding.entryInfoText.text = if (daysBetween(sheet.entry?.parsedDueDate!!) == 0) sheet.requireContext().getString(R.string.label_due_today) else sheet.requireContext().getString(R.string.label_due_in_days_txt, sheet.entry?.parsedDueDate?.let { formatDateWithPattern(it, "d MMM") })
                                    sheet.binding.entryInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_status_pending, 0, 0, 0)
                                    showStatus = true
                                } else if (daysBetween(sheet.entry?.parsedDueDate!!) >= 0) {
                                    showStatus = false
                                } else {
                                    sheet.binding.entryInfoText.text = sheet.requireContext().getString(R.string.label_overdue_since, sheet.entry?.parsedDueDate?.let { formatDateWithPattern(it, "d MMM") })
                                    sheet.binding.entryInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_status_overdue, 0, 0, 0)
                                    showStatus = true
                                }
                            } else {
                                showStatus = false
                            }
                            // A balance of exactly zero overrides any due-date status with the
                            // received label and icon. Example: an entry due in five days with
                            // nothing left to pay shows received. A null balance changes nothing.
                            if (sheet.entry?.balanceAmount != null) {
                                if (sheet.entry?.balanceAmount == 0) {
                                    sheet.binding.entryInfoText.text = sheet.requireContext().getString(R.string.label_received)
                                    sheet.binding.entryInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_status_received, 0, 0, 0)
                                    showStatus = true
                                }
                            }
                            if (showStatus) {
                                showView(sheet.binding.entryInfoText)
                            } else {
                                hideView(sheet.binding.entryInfoText)
                            }

                            // With an invoice, edit-entry uses EntryTypeClickListener(sheet, 0),
                            // and the second button becomes view-invoice through
                            // InvoiceSheetClickListener(sheet, 1). Without one, that same button
                            // becomes edit-entry with EntryTypeClickListener(sheet, 1).
                            sheet.binding.editEntryButton.setOnClickListener(EntryTypeClickListener(sheet, 0))
                            sheet.binding.editInvoiceButton.setText(sheet.getString(R.string.view_invoice))
                            sheet.binding.editInvoiceButton.setOnClickListener(InvoiceSheetClickListener(sheet, 1))
                        } else {
                            sheet.binding.editInvoiceButton.setText(sheet.getString(R.string.label_edit_entry))
                            sheet.binding.editInvoiceButton.setOnClickListener(EntryTypeClickListener(sheet, 1))
                        }

                        // The sheet's dialog is cast to BottomSheetDialog, so this path requires
                        // the sheet to use one. When its design_bottom_sheet view is present, the
                        // behavior's state is set to 3 and dragging is enabled.
                        val bottomSheet = sheet.dialog as BottomSheetDialog
                        if (bottomSheet.findViewById<View>(androidx.navigation.ui.R.id.design_bottom_sheet) != null) {
                            bottomSheet.behavior.also { it.state = 3 }.isDraggable = true
                        }

                    }
                    is ResponseWrapper.Error -> {
                        // Error hides the progress bar, shows the mapped message and dismisses the
                        // sheet, so a failed load does not leave an empty sheet open.
                        hideView(sheet.binding.progressBar)
                        Toast.makeText(sheet.requireContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, sheet.requireContext(), response.error, null, 4), Toast.LENGTH_SHORT).show()
                        sheet.dismiss()
                    }
                }
                Unit
            }
            17 -> {
                val fragment = target as ManageSalesItemsFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // setButtonLoading(false) is called only while the bottom sheet is added.
                        // A missing or detached sheet is skipped.
                        if (fragment.bottomSheet?.isAdded == true) {
                            fragment.bottomSheet?.setButtonLoading(false)
                        }
                    }
                    is ResponseWrapper.Success -> {
                        // Analytics is logged on each Success before the message is chosen, and
                        // the selection text is cleared.
                        AnalyticsEvents.trackItemAdded(fragment.requireContext(), "Added New Item", "sales")
                        fragment.selectionAdapter?.clearText()
                        // A non-null payload shows the updated or created message depending on
                        // hasEditingItem. A null payload shows the generic error, and the sheet is
                        // still dismissed.
                        val string = if (response.data != null) {
                            fragment.getString(if (fragment.hasEditingItem) R.string.msg_item_updated else R.string.msg_item_created)
                        } else {
                            fragment.getString(R.string.generic_error_msg)
                        }
                        Toast.makeText(fragment.context, string, Toast.LENGTH_SHORT).show()
                        fragment.dismissBottomSheet()
                    }
                    is ResponseWrapper.Error -> {
                        // CONFLICT gets the duplicate-item message and any other code gets the
                        // mapped message. The bottom sheet is dismissed after both.
                        when(ErrorMessages.INSTANCE.getErrorCode(response.throwable)) {
                            ErrorCode.CONFLICT -> {
                                Toast.makeText(fragment.context, fragment.getString(R.string.error_duplicate_item), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(fragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), response.throwable, null, 4), Toast.LENGTH_SHORT).show()
                            }
                        }
                        fragment.dismissBottomSheet()
                    }
                }
                Unit
            }
            18 -> {
                val fragment = target as AddItemsFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        if (fragment.bottomSheet?.isAdded == true) {
                            fragment.bottomSheet?.setButtonLoading(false)
                        }
                    }
                    is ResponseWrapper.Success -> {
                        // Same message choice as kind 17 without the edit case: created for a
                        // non-null payload, the generic error for null.
                        val string = if (response.data != null) fragment.getString(R.string.msg_item_created) else fragment.getString(R.string.generic_error_msg)
                        Toast.makeText(fragment.context, string, Toast.LENGTH_SHORT).show()
                        fragment.dismissBottomSheet()
                    }
                    is ResponseWrapper.Error -> {
                        when(ErrorMessages.INSTANCE.getErrorCode(response.throwable)) {
                            ErrorCode.CONFLICT -> {
                                Toast.makeText(fragment.context, fragment.getString(R.string.error_duplicate_item), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(fragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), response.throwable, null, 4), Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The sheet is dismissed on Error too, so the user re-opens it to try
                        // again.
                        fragment.dismissBottomSheet()
                    }
                }
                Unit
            }
            19 -> {
                val fragment = target as AddSalesPersonBottomSheet
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // isEdit picks which header button reflects the request: btnSaveItem while
                        // editing, btnAddItem otherwise. Success and Error repeat the same choice,
                        // so the button that went to LOADING is the one reset.
                        when(fragment.isEdit) {
                            true -> fragment.binding.header.btnSaveItem.setState(ButtonState.LOADING, null)
                            else -> fragment.binding.header.btnAddItem.setState(ButtonState.LOADING, null)
                        }
                    }
                    is ResponseWrapper.Success -> {
                        when(fragment.isEdit) {
                            true -> fragment.binding.header.btnSaveItem.setState(ButtonState.DEFAULT, null)
                            else -> fragment.binding.header.btnAddItem.setState(ButtonState.DEFAULT, null)
                        }
                        // listener.onDone runs after the reset, and only if a listener is set.
                        fragment.listener?.onDone()
                    }

                    is ResponseWrapper.Error -> {
                        when(fragment.isEdit) {
                            true -> fragment.binding.header.btnSaveItem.setState(ButtonState.DEFAULT, null)
                            else -> fragment.binding.header.btnAddItem.setState(ButtonState.DEFAULT, null)
                        }
                        // CONFLICT gets the duplicate-salesperson message, and other codes get the
                        // mapped message.
                        if(ErrorMessages.INSTANCE.getErrorCode(response.throwable) == ErrorCode.CONFLICT) {
                            Toast.makeText(fragment.context, fragment.getString(R.string.error_duplicate_salesperson), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(fragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), response.throwable, null, 4), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Unit
            }
            20 -> {
                val fragment = target as ManageSalesPersonsFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // Loading shows only the spinner and hides the app bar, the list and the
                        // empty text.
                        showView(fragment.binding.progressCircular)
                        hideView(fragment.binding.appBar)
                        hideView(fragment.binding.rvItems)
                        hideView(fragment.binding.tvEmptyItems)
                    }
                    is ResponseWrapper.Success -> {
                        hideView(fragment.binding.progressCircular)
                        val data = response.data as AllSalesPersons?
                        val isSuccess = data?.salespersons?.isNotEmpty() == true
                        // isSuccess comes from this response. A non-empty salespersons list shows
                        // the list and hides the empty text.
                        if(isSuccess) {
                            showView(fragment.binding.rvItems)
                            hideView(fragment.binding.tvEmptyItems)
                        } else {
                            hideView(fragment.binding.rvItems)
                            showView(fragment.binding.tvEmptyItems)
                        }

                        // The empty-text wording and the app bar depend on the full list held in
                        // viewModel.salesPersons, not on this response. Example: four stored
                        // salespersons and an empty filtered response show the no-matching text
                        // with the app bar. An empty stored list shows no-salesperson-added and
                        // hides the app bar.
                        if(fragment.viewModel.salesPersons.value?.data?.salespersons.isNullOrEmpty()) {
                            fragment.binding.tvEmptyItems.text = fragment.getString(R.string.label_no_salesperson_added)
                            hideView(fragment.binding.appBar)
                        } else {
                            fragment.binding.tvEmptyItems.text = fragment.getString(R.string.label_no_matching_salesperson)
                            showView(fragment.binding.appBar)
                        }

                        // Rows are rebuilt from scratch, with an OverviewRowItem(0) at each end
                        // and an OverviewRowItem(null) between entries. Example: three
                        // salespersons give 1 + 3 + 2 + 1 = 7 rows.
                        fragment.adapter.clear()
                        fragment.adapter.add(OverviewRowItem(0))
                        data?.salespersons?.forEachIndexed { index, item ->
                            fragment.adapter.add(TextCardItem(item.name, item.phone, true, null, ShowAddSheetAction(fragment, item), 8))
                            if(index != data.salespersons?.size?.minus(1)) {
                                fragment.adapter.add(OverviewRowItem(null as Int?))
                            }
                        }
                        fragment.adapter.add(OverviewRowItem(0))
                        val salesPersonsAdapter = fragment.adapter
                        // notifyItemInserted(0) is used when the list already has an adapter. The
                        // adapter is attached only when none is set yet.
                        fragment.binding.rvItems.adapter?.notifyItemInserted(0) ?: run {
                            fragment.binding.rvItems.adapter = salesPersonsAdapter
                        }

                    }

                    is ResponseWrapper.Error -> {
                        // Error hides the spinner and shows the empty text. The list and app bar
                        // stay hidden from the Loading state.
                        hideView(fragment.binding.progressCircular)
                        showView(fragment.binding.tvEmptyItems)
                    }
                }
                Unit
            }

            21 -> {
                val searchSalesPersonFragment = target as SearchSalesPersonFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Success -> {
                        hideView(searchSalesPersonFragment.binding.progressCircular)
                        val result = response.data as AllSalesPersons?
                        val isSuccess = !result?.salespersons.isNullOrEmpty()
                        // updateViewState receives whether any salesperson came back. This branch
                        // does not itself change rvSalesperson's visibility on Success.
                        searchSalesPersonFragment.updateViewState(isSuccess)


                        with(searchSalesPersonFragment.adapter) {
                            // Header rows are added even for an empty result: a keyline_dimen_4
                            // spacer and the added-salesperson subtitle. A keyline_dimen_8 spacer
                            // precedes the first entry, and each entry is followed by an
                            // OverviewRowItem(null). Example: two results give 2 + 1 + 4 = 7 rows.
                            clear()
                            add(ListEntry(searchSalesPersonFragment.context?.resources?.getDimensionPixelOffset(R.dimen.keyline_dimen_4), null, 2))
                            add(SubtitleItem(searchSalesPersonFragment.getString(R.string.label_added_salesperson)))
                            result?.salespersons?.forEachIndexed { index, item ->
                                val entry = ReportEntryItem(item.name, ReturnSalesPersonAction(searchSalesPersonFragment, item), null, null)
                                if(index == 0) {
                                    add(ListEntry(searchSalesPersonFragment.context?.resources?.getDimensionPixelOffset(R.dimen.keyline_dimen_8), null, 2))
                                }
                                add(entry)
                                // This adds to the same adapter the with block targets, so it
                                // interleaves with the entries.
                                searchSalesPersonFragment.adapter.add(OverviewRowItem(null as Int?))
                            }
                        }
                        val salesPersonsAdapter = searchSalesPersonFragment.adapter
                        searchSalesPersonFragment.binding.rvSalesperson.adapter?.notifyItemInserted(0) ?: run {
                            searchSalesPersonFragment.binding.rvSalesperson.adapter = salesPersonsAdapter
                        }
                    }
                    is ResponseWrapper.Loading -> {
                        showView(searchSalesPersonFragment.binding.progressCircular)
                        hideView(searchSalesPersonFragment.binding.rvSalesperson)
                    }
                    is ResponseWrapper.Error -> {
                        hideView(searchSalesPersonFragment.binding.progressCircular)
                        searchSalesPersonFragment.updateViewState(false)
                        // The toast shows the throwable's own message and falls back to
                        // generic_error_msg only when there is none.
                        Toast.makeText(searchSalesPersonFragment.context, response.throwable?.message ?: searchSalesPersonFragment.getString(R.string.generic_error_msg), Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }

            22 -> {
                val customerListFragment = target as CustomerListFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Success -> {
                        hideView(customerListFragment.binding.progressBar)
                        val data = response.data as CustomerReportOverviewResponse?
                        val isSuccess = !data?.data.isNullOrEmpty()
                        // updateEmptyState is told whether any customers came back before the rows
                        // are rebuilt.
                        customerListFragment.updateEmptyState(isSuccess)
                        // Only the first two rows survive each rebuild, and the list must hold at
                        // least two rows or subList throws. Example: three customers give 2 kept +
                        // 2 header + 3 entries + 2 spacers + 1 trailing OverviewRowItem = 10 rows.
                        customerListFragment.items = ArrayList(customerListFragment.items.subList(0, 2))
                        data?.data?.let {
                            it.forEachIndexed { i, item ->

                                if (i == 0) {
                                    // The column header is added once, before the first customer,
                                    // so an empty result adds no header.
                                    val header1 = customerListFragment.getString(R.string.label_sale)
                                    val header2 = customerListFragment.getString(R.string.label_received)
                                    val header3 = customerListFragment.getString(R.string.label_balance)
                                    customerListFragment.items.add(ReportSummaryItem(header1, header2, header3, 0))
                                    customerListFragment.items.add(OverviewRowItem(0))
                                }

                                // Sale and received amounts are formatted as currency, and
                                // balanceAmount is passed through unformatted.
                                val entry = ReportEntryItem(item.name, formatPaiseAsCurrency(customerListFragment.context, item.salesAmount?.toDouble()), formatPaiseAsCurrency(customerListFragment.context, item.amountReceived?.toDouble()), item.balanceAmount)
                                customerListFragment.items.add(entry)
                                // Entries are separated by keyline_dimen_16 spaces. The last entry
                                // is followed by a divider row instead.
                                if (i != data.data?.lastIndex) {
                                    customerListFragment.items.add(ListEntry(customerListFragment.context?.resources?.getDimensionPixelOffset(R.dimen.keyline_dimen_16), null, 2))
                                } else {
                                    customerListFragment.items.add(OverviewRowItem(0))
                                }
                            }
                        }
                        customerListFragment.getAdapter().update(customerListFragment.items, true)

                    }
                    is ResponseWrapper.Loading -> {
                        showView(customerListFragment.binding.progressBar)
                        hideView(customerListFragment.binding.emptyText)
                        hideView(customerListFragment.binding.recyclerView)
                    }
                    is ResponseWrapper.Error -> {
                        hideView(customerListFragment.binding.progressBar)
                        // Error drops everything after the first two rows and reports an empty
                        // state, so stale results are not left on screen.
                        customerListFragment.items = ArrayList(customerListFragment.items.subList(0, 2))
                        customerListFragment.getAdapter().update(customerListFragment.items, true)
                        customerListFragment.updateEmptyState(false)
                        Toast.makeText(customerListFragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, customerListFragment.requireContext(), response.throwable, null, 4), Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }
            23 -> {
                val itemListFragment = target as ItemListFragment
                val response = value as ResponseWrapper<SalesItemReportOverviewResponse?>
                // The branch is wrapped in run and ends with Unit. It rebuilds rows the same way
                // as the customer list, with item columns.
                run {
                    when (response) {
                        is ResponseWrapper.Success -> {
                            hideView(itemListFragment.binding.progressBar)
                            val data = response.data
                            val isSuccess = !data?.data.isNullOrEmpty()
                            itemListFragment.updateEmptyState(isSuccess)
                            itemListFragment.items = ArrayList(itemListFragment.items.subList(0, 2))
                            data?.data?.forEachIndexed { i, item ->
                                if (i == 0) {
                                    itemListFragment.items.add(ReportSummaryItem(itemListFragment.getString(R.string.label_item_name), itemListFragment.getString(R.string.label_total_quantity), itemListFragment.getString(R.string.label_sale_amount), 1))
                                    itemListFragment.items.add(OverviewRowItem(0))
                                }

                                // Quantity is shown only when above zero. Null or 0.0 shows
                                // symbol_not_available. Example: 2.5 shows 2.5, and 0.0 shows the
                                // symbol.
                                val entry = ReportSummaryItem(item.name, when ((item.quantity ?: 0.0) > 0.0) {
                                    true -> item.quantity?.toString()
                                    false -> itemListFragment.getString(R.string.symbol_not_available)
                                }, formatPaiseAsCurrency(itemListFragment.context, item.salesAmount?.toDouble()), 2)
                                itemListFragment.items.add(entry)
                                if (i != data.data?.lastIndex) {
                                    itemListFragment.items.add(ListEntry(itemListFragment.context?.resources?.getDimensionPixelOffset(R.dimen.keyline_dimen_16), null, 2))
                                } else {
                                    itemListFragment.items.add(OverviewRowItem(0))
                                }
                            }
                            itemListFragment.getAdapter().update(itemListFragment.items, true)
                        }
                        is ResponseWrapper.Loading -> {
                            showView(itemListFragment.binding.progressBar)
                            hideView(itemListFragment.binding.emptyText)
                            hideView(itemListFragment.binding.recyclerView)
                        }
                        is ResponseWrapper.Error -> {
                            hideView(itemListFragment.binding.progressBar)
                            // Error keeps the first two rows, pushes them to the adapter, reports
                            // an empty state and shows the mapped message.
                            itemListFragment.items = ArrayList(itemListFragment.items.subList(0, 2))
                            itemListFragment.getAdapter().update(itemListFragment.items, true)
                            itemListFragment.updateEmptyState(false)
                            Toast.makeText(itemListFragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, itemListFragment.requireContext(), response.throwable, null, 4), Toast.LENGTH_SHORT).show()
                        }
                    }
                    Unit
                }
            }
            24 -> {
                val reportActivity = target as SalesReportActivity
                val response = value as Date
                response.let {
                    // The month label is formatted as MMM yyyy from the emitted date.
                    reportActivity.binding.monthSwitcher.monthLabel.text = formatDateWithPattern(it, "MMM yyyy")

                    val currentMonthCalendar = Calendar.getInstance()
                    val salesStartCalendar = Calendar.getInstance()
                    // The sales start comes from userConfig.modules.sales. When the config or that
                    // date is missing it falls back to now, which disables previous whenever the
                    // current month is shown.
                    salesStartCalendar.time = reportActivity.userConfig?.modules?.sales?.toDate() ?: Date()
                    val queriedCalendar = Calendar.getInstance()
                    queriedCalendar.time = it

                    // Next is greyed and not clickable when the shown month and year equal
                    // today's. Otherwise it uses blue_primary and is clickable. Both the month and
                    // the year must match.
                    when (currentMonthCalendar[Calendar.MONTH] == queriedCalendar[Calendar.MONTH] && currentMonthCalendar[Calendar.YEAR] == queriedCalendar[Calendar.YEAR]) {
                        true -> {
                            reportActivity.binding.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(reportActivity, R.color.grey_1))
                            reportActivity.binding.monthSwitcher.nextButton.isClickable = false
                        }
                        false -> {
                            reportActivity.binding.monthSwitcher.nextButton.setColorFilter(ContextCompat.getColor(reportActivity, R.color.blue_primary))
                            reportActivity.binding.monthSwitcher.nextButton.isClickable = true
                        }
                    }

                    // Previous is disabled in the same way when the shown month and year equal the
                    // sales start's month and year.
                    when (queriedCalendar[Calendar.MONTH] == salesStartCalendar[Calendar.MONTH] && queriedCalendar[Calendar.YEAR] == salesStartCalendar[Calendar.YEAR]) {
                        true -> {
                            reportActivity.binding.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(reportActivity, R.color.grey_1))
                            reportActivity.binding.monthSwitcher.previousButton.isClickable = false
                        }
                        false -> {
                            reportActivity.binding.monthSwitcher.previousButton.setColorFilter(ContextCompat.getColor(reportActivity, R.color.blue_primary))
                            reportActivity.binding.monthSwitcher.previousButton.isClickable = true
                        }
                    }
                }
                Unit
            }
            25 -> {
                val reportListFragment = target as ReportListFragment
                val response = value as ResponseWrapper<*>
                run {
                    when (response) {
                        is ResponseWrapper.Success -> {
                            hideView(reportListFragment.binding.progressBar)
                            val data = response.data as SalespersonReportOverviewResponse?
                            val isSuccess = !data?.data.isNullOrEmpty()
                            reportListFragment.updateEmptyState(isSuccess)
                            reportListFragment.items = ArrayList(reportListFragment.items.subList(0, 2))
                            data?.data?.forEachIndexed { i, item ->

                                if (i == 0) {
                                    // The columns are salesperson, number of entries and sale
                                    // amount. The header goes in only before the first row.
                                    reportListFragment.items.add(ReportSummaryItem(reportListFragment.getString(R.string.label_salesperson), reportListFragment.getString(R.string.label_no_of_entries), reportListFragment.getString(R.string.label_sale_amount), 1))
                                    reportListFragment.items.add(OverviewRowItem(0))
                                }

                                // entryCount is shown as plain text, or null when missing. Only
                                // salesAmount is formatted as currency.
                                val entry = ReportSummaryItem(item.name, item.entryCount?.toString(), formatPaiseAsCurrency(reportListFragment.context, item.salesAmount?.toDouble()), 2)
                                reportListFragment.items.add(entry)
                                if (i != data.data?.lastIndex) {
                                    reportListFragment.items.add(ListEntry(reportListFragment.context?.resources?.getDimensionPixelOffset(R.dimen.keyline_dimen_16), null, 2))
                                } else {
                                    reportListFragment.items.add(OverviewRowItem(0))
                                }
                            }
                            reportListFragment.getAdapter().update(reportListFragment.items, true)

                        }
                        is ResponseWrapper.Loading -> {
                            showView(reportListFragment.binding.progressBar)
                            hideView(reportListFragment.binding.emptyText)
                            hideView(reportListFragment.binding.recyclerView)
                        }
                        is ResponseWrapper.Error -> {
                            hideView(reportListFragment.binding.progressBar)
                            // Error keeps the first two rows, pushes them to the adapter and
                            // reports an empty state before the toast.
                            reportListFragment.items = ArrayList(reportListFragment.items.subList(0, 2))
                            reportListFragment.getAdapter().update(reportListFragment.items, true)
                            reportListFragment.updateEmptyState(false)
                            Toast.makeText(reportListFragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, reportListFragment.requireContext(), response.throwable, null, 4), Toast.LENGTH_SHORT).show()
                        }
                    }
                    Unit
                }
            }
            26 -> {
                val bottomSheet = target as EditBusinessDetailsBottomSheet
                val response = value as ResponseWrapper<OnboardEmployer?>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        bottomSheet.binding.submitButton.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Success -> {
                        // The sheet is dismissed before the listener runs, and only a non-null
                        // payload reaches onEmployerChanged.
                        bottomSheet.dismiss()
                        response.data?.let {
                            bottomSheet.listener?.onEmployerChanged(it)
                        }
                    }
                    is ResponseWrapper.Error -> {
                        // Error keeps the sheet open with the message in the button's ERROR state.
                        bottomSheet.binding.submitButton.setState(ButtonState.ERROR, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, bottomSheet.requireContext(), response.error, null, 4))
                    }
                }
                Unit
            }
            27 -> {
                val emailVerificationActivity = target as EmailVerificationActivity
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        // The activity's loader is shown while the request runs.
                        emailVerificationActivity.loader().show()
                    }
                    is ResponseWrapper.Success -> {
                        emailVerificationActivity.loader().hide()
                        // A successful send disables resend, and a failed one enables it again.
                        // The loader is hidden either way.
                        emailVerificationActivity.setResendEnabled(false)
                    }
                    is ResponseWrapper.Error -> {
                        emailVerificationActivity.loader().hide()
                        emailVerificationActivity.setResendEnabled(true)
                    }
                }
                Unit
            }
            28 -> {
                val splashActivity = target as SplashActivity
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                    }
                    is ResponseWrapper.Success -> {

                        (response.data as UserConfig?)?.let {
                            // A non-null config is stored under KEY_USER_CONFIG before
                            // HomeActivity starts. A null one is skipped, and the app still moves
                            // on.
                            val gson = Gson()
                            val userConfigInString: String = gson.toJson(it)
                            val sharedPreferences = splashActivity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
                            sharedPreferences
                                .edit()
                                .putString("KEY_USER_CONFIG", userConfigInString)
                                .apply()
                        }

                        val mainIntent = Intent(splashActivity, HomeActivity::class.java)

                        splashActivity.startActivity(mainIntent)
                        splashActivity.finish()
                    }
                    is ResponseWrapper.Error -> {
                        // Error also opens HomeActivity and finishes the splash, without storing a
                        // config.
                        val mainIntent = Intent(splashActivity, HomeActivity::class.java)

                        splashActivity.startActivity(mainIntent)
                        splashActivity.finish()
                    }
                }
                Unit
            }
            else -> {
                // Reached by kind 29 from the AddVendorFragment constructor. The flow mirrors kind
                // 14, with the vendor extra and vendor messages.
                val fragment = target as AddVendorFragment
                val response = value as ResponseWrapper<*>
                when (response) {
                    is ResponseWrapper.Loading -> {
                        fragment.binding.saveButton.setState(ButtonState.LOADING, null)
                    }
                    is ResponseWrapper.Success -> {

                        // KEY_SOURCE is read here without a default, so a missing argument is
                        // logged as null.
                        AnalyticsTracker.logEvent(fragment.requireContext(), "Added New Customer Vendor", fragment.arguments?.getString("KEY_SOURCE"), "vendor")
                        fragment.binding.saveButton.setState(ButtonState.DEFAULT, null)
                        Toast.makeText(fragment.requireContext(),"Vendor added successfully",Toast.LENGTH_SHORT).show()

                        val activity = fragment.activity
                        activity?.let {
                            val resultIntent = Intent().apply {
                                // Same Parcelable? cast as for customers, with the result stored
                                // under KEY_VENDOR.
                                putExtra("KEY_VENDOR", response.data as Parcelable?)
                            }
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                        }
                        fragment.activity?.finish()
                    }
                    is ResponseWrapper.Error -> {
                        fragment.binding.saveButton.setState(ButtonState.DEFAULT, null)
                        // CONFLICT shows the duplicate-vendor message, and other codes show the
                        // mapped message. The save button was reset above for both.
                        when (ErrorMessages.INSTANCE.getErrorCode(response.error) == ErrorCode.CONFLICT) {
                            true -> {
                                Toast.makeText(fragment.context, fragment.getString(R.string.error_duplicate_vendor), Toast.LENGTH_SHORT).show()
                            }
                            false -> {
                                Toast.makeText(fragment.context, ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), response.error, null, 4), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

            }
        }


    }

    /**
     * Used as an ActivityResultCallback regardless of kind. target is cast to
     * SearchSalesCustomerFragment, so an instance built with any other constructor throws
     * ClassCastException when a result arrives.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as SearchSalesCustomerFragment
        // Only RESULT_OK triggers a refetch of all sales customers. A cancelled or other result
        // leaves the list as it was.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.getViewModel().fetchAllSalesCustomers()
        }
    }
}
