/*
 * Runs a two-page sales payment form: a header with date and customer fields, a ViewPager2 holding
 * an entry page and a balance page, and a bottom save button. newInstance packs an optional
 * customer into the arguments; onCreate turns it into a fixed customer, and onViewCreated passes
 * it to selectCustomer. Both view models are activity-scoped, so the payment and sales-entry
 * requests are shared state. selectCustomer and resetForm replace those requests with new objects.
 * Every change to their live values, and every page switch, runs updateSubmitButton, which works
 * out the save button state and amount for the current page.
 */
package salepayment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvonor.quatedex.R
import app.binding.SalesIxmeRenBinding
import app.carousel.ClickDispatcher
import app.sales.CustomerVendor
import app.util.AppUtils
import base.BaseActivity
import com.pelvonor.quatedex.components.ResponseWrapper
import customerprofile.coroutines.CustomerPendingSalesFlow
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel
import salepayment.model.SalesPaymentBalanceRequest
import salepayment.model.SalesPaymentEntryRequest
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel
import transport.PagerHeightRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class SalesPaymentFragment2 : HiltComponentFragment() {

    lateinit var binding: SalesIxmeRenBinding

    @JvmField var customer: CustomerVendor? = null

    /**
     * activityViewModels returns the instance owned by the host activity, so any fragment of that
     * activity asking for it gets the same state.
     */
    val salesPaymentViewModel: SalesPaymentViewModel by activityViewModels()
    private val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()
    /**
     * Becomes false only when the arguments carried both a valid id and a non-empty name.
     * selectCustomer then keeps the name field disabled and its end icon hidden.
     */
    private var allowCustomerSelection = true

    /**
     * Defaults to the moment the fragment is constructed.
     */
    @JvmField var selectedDate: Date = Calendar.getInstance().time

    /**
     * It is lazy because requireActivity only works once the fragment is attached. Its first
     * access is in onViewCreated. resetForm and updatePagerHeight reuse this same instance.
     */
    private val salesPagerAdapter: SalesPaymentPagerAdapter by lazy {
        SalesPaymentPagerAdapter(requireActivity() as BaseActivity)
    }

    /**
     * It is lazy because newInstance assigns arguments only after the constructor returns, so an
     * eager read would see no arguments.
     */
    @JvmField val sourceScreen: Lazy<String?> = lazy { arguments?.getString("KEY_SOURCE") }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateSubmitButton()
            updatePagerHeight()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            val customerId = bundle.getLong("KEY_CUSTOMER_ID", -1)
            val customerName = bundle.getString("KEY_CUSTOMER_NAME")

            if (customerId != -1L && !customerName.isNullOrEmpty()) {
                // The remaining constructor arguments are left null or false, since nothing here
                // reads them.
                customer = CustomerVendor(customerId, customerName, null, null, null, null, null, false)
                allowCustomerSelection = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SalesIxmeRenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated, so the callback does not outlive the
        // view it updates.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize ViewModel with current date
        salesPaymentViewModel.setPaymentNote(AppUtils.formatIsoDate(selectedDate))
        salesPaymentViewModel.setSalesNote(AppUtils.formatIsoDate(selectedDate))

        // Setup date picker
        binding.header.etDate.setText(AppUtils.formatDateShort(selectedDate))
        // The field shows the short date format, while the view model was given the ISO form.
        binding.header.etDate.setOnClickListener(SalesPaymentPageClickListener(this, 0))

        binding.header.etName.setOnClickListener(ClickDispatcher(this))
        // The clear icon stays hidden until selectCustomer runs.
        binding.header.tilName.isEndIconVisible = false
        // The clear icon resets the form
        binding.header.tilName.setEndIconOnClickListener(SalesPaymentPageClickListener(this, 1))

        // Setup ViewPager2
        binding.viewPager.adapter = salesPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // attach must come after the adapter is set, because TabLayoutMediator throws if the pager
        // has no adapter.
        TabLayoutMediator(binding.tabs, binding.viewPager, SalesPaymentSummaryObserver(this, 3)).attach()

        // Setup bottom submit button: page 0 pays against the entries, page 1 against the balance.
        binding.addPaymentBottom.btnSave.setOnClickListener(SalesPaymentPageClickListener(this, 2))

        // These observers are tied to viewLifecycleOwner, so they detach with the view while the
        // activity-scoped view models live on.
        salesPaymentViewModel.paymentDataLive.observe(viewLifecycleOwner, paymentSummaryObserver)
        salesPaymentViewModel.createResponseLive.observe(viewLifecycleOwner, SalesPaymentCallback(this, 0))
        salesPaymentViewModel.salesEntriesLive.observe(viewLifecycleOwner, salesSummaryObserver)
        salesPaymentViewModel.statusResponseLive.observe(viewLifecycleOwner, SalesPaymentSummaryObserver(this, 2))

        customerProfileViewModel.summary.observe(viewLifecycleOwner, SalesPaymentSummaryObserver(this, 0))

        // A customer preset from the arguments is loaded at once. Without one, the form waits for
        // a pick.
        customer?.id?.let(::selectCustomer)
    }

    /**
     * If the current page's live value is null, the button is disabled and the amount label is
     * left unchanged. For example, on page 0 with customerId 5, a date set and totalAmount 0, the
     * button is disabled and zero is shown.
     */
    fun updateSubmitButton() {
        if (binding.viewPager.currentItem == 0) {
            val entries = salesPaymentViewModel.salesEntriesLive.value ?: run {
                binding.addPaymentBottom.btnSave.isEnabled = false
                return
            }

            binding.addPaymentBottom.btnSave.isEnabled = entries.customerId != null && entries.date != null && entries.totalAmount > 0

            binding.addPaymentBottom.tvValueSaving.text = AppUtils.formatPaiseAsCurrency(context, entries.totalAmount.toDouble())
        } else {
            val paymentData = salesPaymentViewModel.paymentDataLive.value ?: run {
                binding.addPaymentBottom.btnSave.isEnabled = false
                return
            }
            // A null amount counts as 0, so the button stays disabled.
            binding.addPaymentBottom.btnSave.isEnabled = paymentData.customerId != null && paymentData.date != null && (paymentData.amount ?: 0) > 0

            binding.addPaymentBottom.tvValueSaving.text = AppUtils.formatPaiseAsCurrency(context, paymentData.amount?.toDouble())
        }
    }

    /**
     * Each request is rebuilt from its current value with only customerId changed. The new object
     * is then assigned back, so that observers of the value are notified.
     */
    fun selectCustomer(customerId: Long) {
        // Update UI
        binding.header.etName.setText(customer?.name)

        // Update ViewModel
        salesPaymentViewModel.paymentData.value = SalesPaymentBalanceRequest(salesPaymentViewModel.paymentData.value).apply {
            this.customerId = customerId
        }
        salesPaymentViewModel.salesEntries.value = SalesPaymentEntryRequest(salesPaymentViewModel.salesEntries.value).apply {
            this.customerId = customerId
        }

        binding.header.tilName.isEndIconVisible = true

        customerProfileViewModel.customerId = customerId
        customerProfileViewModel.customerName = customer?.name
        // The summary is set to Loading before the load starts, so its observer sees the loading
        // state first. The load runs in the profile view model's scope rather than this
        // fragment's.
        customerProfileViewModel.mutableSummary.value = ResponseWrapper.Loading()

        customerProfileViewModel.viewModelScope.launch {
            CustomerPendingSalesFlow(customerProfileViewModel).load()
        }

        // These last lines decide the final state, so the icon and field both follow
        // allowCustomerSelection and override the visibility set just above.
        binding.header.tilName.isEndIconVisible = allowCustomerSelection
        binding.header.tilName.isEnabled = allowCustomerSelection
    }

    /**
     * resetForm clears the customer, the header labels and both shared requests, but keeps the
     * request date. The summary is set to Success(null), an empty finished state, rather than
     * Loading.
     */
    fun resetForm() {
        binding.header.tilName.isEndIconVisible = false
        customer = null
        binding.header.etName.text = null
        binding.header.tvValueYetToReceive.text = getString(R.string.default_tv_placeholder_with_currency)
        binding.addPaymentBottom.tvValueSaving.text = getString(R.string.default_amount_with_currency)

        // Update ViewModel, keeping the selected date
        salesPaymentViewModel.paymentData.value = SalesPaymentBalanceRequest(salesPaymentViewModel.paymentData.value?.date, null, null, null, 0)
        // This reads the date of the request assigned on the line above, which still carries the
        // old date.
        salesPaymentViewModel.salesEntries.value = SalesPaymentEntryRequest(salesPaymentViewModel.paymentData.value?.date, null, null, 4)

        customerProfileViewModel.mutableSummary.value = ResponseWrapper.Success(null)
        // Reset the page fragment if it is added
        if (salesPagerAdapter.entryFragment.isAdded) {
            salesPagerAdapter.entryFragment.showSelectCustomerPrompt()
            salesPagerAdapter.notifyItemChanged(0)
        }

        // Reset the page fragment if it is added
        if (salesPagerAdapter.balanceFragment.isAdded) {
            salesPagerAdapter.balanceFragment.clearInputs()
            salesPagerAdapter.notifyItemChanged(1)
        }
    }

    /**
     * After a 20 ms delay, the selected page's root view runs PagerHeightRunnable on its next
     * frame. A page with no view yet is skipped by the safe call.
     */
    fun updatePagerHeight() {
        // Give the selected page time to lay out before measuring it
        CoroutineScope(Dispatchers.Main).launch {
            delay(20)
            val currentAdapter = binding.viewPager.adapter as SalesPaymentPagerAdapter
            val pagerView = if (binding.viewPager.currentItem == 0) currentAdapter.entryFragment.view else currentAdapter.balanceFragment.view
            pagerView?.post(PagerHeightRunnable(pagerView, this@SalesPaymentFragment2))
        }
    }

    /**
     * registerForActivityResult has to be called before the fragment is created, which is why this
     * is a property initializer. The customer search returns the picked customer here.
     */
    @JvmField val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SalesPaymentCallback(this, 0))

    /**
     * Both observers ignore the value they receive; updateSubmitButton re-reads the live values
     * itself.
     */
    private val paymentSummaryObserver = Observer<SalesPaymentBalanceRequest?> {
        updateSubmitButton()
    }

    private val salesSummaryObserver = Observer<SalesPaymentEntryRequest?> {
        updateSubmitButton()
    }

    companion object {
        /**
         * The source is always stored, even when null. The customer keys are written only for a
         * non-null id, and a null name with an id is later discarded by onCreate.
         */
        fun newInstance(source: String?, customerId: Long?, customerName: String?): SalesPaymentFragment2 {
            return SalesPaymentFragment2().apply {
                val args = Bundle()

                args.putString("KEY_SOURCE", source)

                if (customerId != null) {
                    args.putLong("KEY_CUSTOMER_ID", customerId)
                    args.putString("KEY_CUSTOMER_NAME", customerName)
                }
                arguments = args
            }
        }
    }
}
