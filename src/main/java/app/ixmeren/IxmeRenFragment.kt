/*
 * Hosts a vendor payment form with a vendor field, a date field and a two-page pager whose pages
 * share request state through activity-scoped view models. Launch arguments can preselect a
 * vendor; onCreate then locks the vendor field and onViewCreated loads that vendor once every
 * observer is wired. loadVendor copies the vendor id into both request states and starts a
 * pending-expenses fetch on the vendor profile view model. Each page change recomputes whether
 * Save is enabled from that page's state and re-measures the pager height.
 */
package app.ixmeren

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.SalesIxmeRenBinding
import app.expense.IxmeRenBalanceRequest
import app.expense.IxmeRenEntryRequest
import app.sales.CustomerVendor
import app.util.AppUtils
import app.vendorprofile.coroutines.VendorPendingExpensesFetcher
import admin.injection.DispatchClickListener
import transport.PagerHeightRunnable
import base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvonor.quatedex.R
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxmeRenFragment : HiltBaseFragment() {

    companion object
    {
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_VENDOR_ID = "KEY_VENDOR_ID"
        private const val KEY_VENDOR_NAME = "KEY_VENDOR_NAME"

        // The vendor name is stored only when vendorId is non-null, so a name passed with a null
        // id is dropped.
        fun newInstance(source: String?,vendorId: Long?, vendorName: String?): IxmeRenFragment
        {
            val fragment = IxmeRenFragment()
            val bundle = Bundle()
            bundle.putString(KEY_SOURCE, source)
            if (vendorId != null)
            {
                bundle.putLong(KEY_VENDOR_ID, vendorId)
                bundle.putString(KEY_VENDOR_NAME, vendorName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: SalesIxmeRenBinding
    @JvmField var selectedVendor: CustomerVendor? = null
    val ixmeRenViewModel : IxmeRenViewModel
             by activityViewModels<IxmeRenViewModel>()
    private val vendorProfileViewModel : VendorProfileViewModel
             by activityViewModels<VendorProfileViewModel>()
    /**
     * Defaults to the moment the fragment is constructed.
     */
    @JvmField var selectedDate: Date = Calendar.getInstance().time
    private var vendorFieldEnabled = true

    /**
     * Lazy so the host activity exists when it is first read; a host that is not a BaseActivity
     * makes this cast throw.
     */
    private val pagerAdapter by lazy { PaymentPagerAdapter(requireActivity() as BaseActivity) }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback()
    {
        override fun onPageSelected(position: Int)
        {
            updateSubmitState()
            updatePagerHeight()
        }
    }

    val source by lazy { arguments?.getString(KEY_SOURCE) }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment reaches
     * onCreate.
     */
    @JvmField val searchVendorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VendorPaymentObserver(this, 0))

    private val summaryObserver = PaymentTabsObserver(this, 0)
    private val expenseStateObserver = VendorPaymentObserver(this, 1)
    private val entriesObserver = PaymentTabsObserver(this, 1)
    private val fetchResponseObserver = VendorPaymentObserver(this, 2)
    private val createResponseObserver = PaymentTabsObserver(this, 2)

    fun updateSubmitState()
    {
        // Page 0 is checked against entriesData; any other page is checked against
        // expenseStateData.
        if (binding.viewPager.currentItem == 0 )
        {
            val expenseRequestState = ixmeRenViewModel.entriesData.value
            if (expenseRequestState == null)
            {
                binding.addPaymentBottom.btnSave.isEnabled = false
                return
            }
            // Save needs a vendor id, a date and a positive total, so a total of 0 disables it
            // even when vendor and date are set.
            binding.addPaymentBottom.btnSave.isEnabled = !(expenseRequestState.vendorId == null || expenseRequestState.date == null || expenseRequestState.totalAmount <= 0)
            binding.addPaymentBottom.tvValueSaving.text = AppUtils.formatPaiseAsCurrency(context, expenseRequestState.totalAmount.toDouble())

        }
        else {
            val balanceRequestState = ixmeRenViewModel.expenseStateData.value
            if (balanceRequestState == null)
            {
                binding.addPaymentBottom.btnSave.isEnabled = false
                return
            }
            // A null amount counts as 0 and so disables Save.
            binding.addPaymentBottom.btnSave.isEnabled = !(balanceRequestState.vendorId == null || balanceRequestState.date == null ||(balanceRequestState.amount?:0) <= 0)
            binding.addPaymentBottom.tvValueSaving.setText(AppUtils.formatPaiseAsCurrency(context,balanceRequestState.amount?.toDouble()))
        }

    }

    fun resetForm()
    {
        binding.header.tilName.isEndIconVisible = false
        selectedVendor = null
        binding.header.etName.setText(null)
        binding.header.tvValueYetToReceive.setText(getString(R.string.default_tv_placeholder_with_currency))
        binding.addPaymentBottom.tvValueSaving.setText(getString(R.string.default_amount_with_currency))
        ixmeRenViewModel.expenseState.value = IxmeRenBalanceRequest(ixmeRenViewModel.expenseState.value?.date, null, null, null, 0)
        // Its date is read from expenseState, which the line above has just replaced, so both new
        // requests carry the same date.
        ixmeRenViewModel.entriesState.value = IxmeRenEntryRequest(ixmeRenViewModel.expenseState.value?.date, null, null, 4)
        vendorProfileViewModel.summaryState.value = ResponseWrapper.Success(null)

        pagerAdapter.apply {
            // A page that is not added is skipped.
            if (entriesTab.isAdded) {
                // After each reset the adapter is told that item to rebind.
                entriesTab.resetEntries()
                notifyItemChanged(0)
            }

            if (totalsTab.isAdded) {
                totalsTab.resetForm()
                notifyItemChanged(1)
            }
        }
    }

    fun updatePagerHeight() {
        // Waits 20 ms on the main thread, then posts to the current page's view, so the runnable
        // runs after that view's queued work.
        CoroutineScope(Dispatchers.Main).launch {
            delay(20L)
            val recycler = (binding.viewPager.adapter as PaymentPagerAdapter)
            val view = if (binding.viewPager.currentItem == 0) recycler.entriesTab.view else recycler.totalsTab.view
            // When the current page has no view yet, nothing is posted and the height stays as it
            // is.
            view?.let {
                it.post(PagerHeightRunnable(it, this@IxmeRenFragment))
            }
        }
    }

    fun loadVendor(vendorId: Long) {
        binding.header.etName.setText(selectedVendor?.name)
        // Builds a new request from the current one with only vendorId replaced, so the date and
        // the other fields are kept.
        val balanceRequest = IxmeRenBalanceRequest(
            ixmeRenViewModel.expenseState.value
        ).apply {
            this.vendorId = vendorId
        }
        ixmeRenViewModel.expenseState.value = balanceRequest

        val entriesRequest = IxmeRenEntryRequest(
            ixmeRenViewModel.entriesState.value
        ).apply {
            this.vendorId = vendorId
        }
        ixmeRenViewModel.entriesState.value = entriesRequest

        vendorProfileViewModel.apply {
            this.vendorId = vendorId
            this.vendorName = selectedVendor?.name
            // The summary is marked Loading before the fetch is launched in the view model's
            // scope.
            summaryState.value = ResponseWrapper.Loading()
            viewModelScope.launch { VendorPendingExpensesFetcher(this@apply)() }
        }
        // A vendor preselected through the arguments leaves both the end icon and the field
        // disabled, so it cannot be changed.
        binding.header.tilName.isEndIconVisible = vendorFieldEnabled
        binding.header.tilName.isEnabled = vendorFieldEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { it ->
            val vendorId = it.getLong(KEY_VENDOR_ID, -1)
            val vendorName = it.getString(KEY_VENDOR_NAME)
            if (vendorId != -1L && !TextUtils.isEmpty(vendorName)) {
                selectedVendor = CustomerVendor(vendorId, vendorName, null, null, null, null, null, false)
                vendorFieldEnabled = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflates with the fragment's own layoutInflater and no parent, and the root is returned
        // unattached.
        binding = SalesIxmeRenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback so a later page change cannot reach a binding whose view is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the expense note and the remarks start as the ISO form of the selected date.
        ixmeRenViewModel.updateExpenseNote(AppUtils.formatIsoDate(selectedDate))
        ixmeRenViewModel.updateRemarks(AppUtils.formatIsoDate(selectedDate))
        binding.header.etDate.setText(AppUtils.formatDateShort(selectedDate))
        binding.header.etDate.setOnClickListener(PaymentClickListener(this, 0))
        binding.header.tilName.hint = getString(R.string.hint_vendor_name)
        binding.header.tvYetToReceive.text = getString(R.string.label_yet_to_pay_till_date)
        binding.header.etName.setOnClickListener(DispatchClickListener(this))
        // The end icon stays hidden until loadVendor sets a vendor.
        binding.header.tilName.apply {
            isEndIconVisible = false
            setEndIconOnClickListener(PaymentClickListener(this@IxmeRenFragment, 1))
        }
        binding.viewPager.adapter = pagerAdapter
        // The callback is registered after the adapter is set and removed in onDestroyView.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(binding.tabs, binding.viewPager,PaymentTabsObserver(this, 3)).attach()
        binding.addPaymentBottom.btnSave.setOnClickListener(PaymentClickListener(this, 2))
        ixmeRenViewModel.expenseStateData.observe(this, expenseStateObserver)
        ixmeRenViewModel.fetchResponseData.observe(this, fetchResponseObserver)
        ixmeRenViewModel.entriesData.observe(this, entriesObserver)
        ixmeRenViewModel.createResponseData.observe(this, createResponseObserver)
        vendorProfileViewModel.summary.observe(this, summaryObserver)

        // Runs last, after the observers are registered, so the states that loadVendor sets and
        // the summary it requests reach them.
        selectedVendor?.id?.let { loadVendor(it) }
    }

}
