package salepayment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvonor.quatedex.R
import app.attachment.ui.AmountFormatter
import app.binding.SalesIxmeRenBinding
import app.sales.CustomerVendor
import com.pelvonor.quatedex.app.sales.VendorListingType
import com.pelvonor.quatedex.app.sms.SmsReadPermissionSource
import app.util.AppUtils
import com.pelvonor.quatedex.app.util.ArgumentKeys
import com.pelvonor.quatedex.app.util.DateUtils
import com.pelvonor.quatedex.app.util.ResultCodes
import base.BaseActivity
import com.pelvonor.quatedex.components.ResponseWrapper
import customerprofile.coroutines.CustomerPendingSalesFlow
import com.pelvonor.quatedex.customerprofile.model.CustomerDetails
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel
import com.pelvonor.quatedex.salepayment.model.PaymentSummaryModel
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

    private lateinit var binding: SalesIxmeRenBinding

    private var customer: CustomerVendor? = null

    private val salesPaymentViewModel: SalesPaymentViewModel by activityViewModels()
    private val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()
    private var allowCustomerSelection = true

    /**
     * This defaults to now. Both notes are seeded from it in onViewCreated and updated on every
     * date pick.
     */
    private var selectedDate = Calendar.getInstance().time

    private val salesPagerAdapter: SalesPaymentViewPagerAdapter by lazy {
        SalesPaymentViewPagerAdapter(requireActivity() as BaseActivity)
    }

    private val sourceScreen: String? by AppUtils.createLazy { arguments?.getString("KEY_SOURCE") }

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

            // The customer is fixed only when the id is not -1 and the name is non-empty. An id
            // without a name leaves the form open for customer selection.
            if (customerId != -1L && !customerName.isNullOrEmpty()) {
                customer = CustomerVendor(
                    id = customerId,
                    name = customerName
                )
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
        // The callback is registered again for each new view in onViewCreated, so it is removed
        // with the old view.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize ViewModel with current date
        salesPaymentViewModel.setPaymentNote(AppUtils.formatIsoDate(selectedDate))
        salesPaymentViewModel.setSalesNote(AppUtils.formatIsoDate(selectedDate))

        // Setup date picker
        binding.header.dateText.text = DateUtils.formatDateShort(selectedDate)
        binding.header.dateText.setOnClickListener { openDatePicker() }

        binding.header.customerInput.setOnClickListener { openCustomerSelection() }
        binding.header.customerLayout.isEndIconVisible = false
        binding.header.customerLayout.setEndIconOnClickListener {
            // reset the form
            resetForm()
        }

        // Setup ViewPager2
        binding.viewPager.adapter = salesPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "Add Sale" else "Collect Payment"
        }.attach()

        // Setup bottom submit button
        binding.addPaymentBottom.submitButton.setOnClickListener {
            // Page 0 is the sale tab and page 1 the payment tab, matching the tab titles.
            if (binding.viewPager.currentItem == 0) {
                salesPagerAdapter.entryFragment.submitSales()
            } else {
                salesPagerAdapter.balanceFragment.submitPayment()
            }
        }

        salesPaymentViewModel.paymentDataLive.observe(this, paymentSummaryObserver)
        salesPaymentViewModel.createResponseLive.observe(this, customerProfileResultObserver)
        salesPaymentViewModel.salesEntriesLive.observe(this, salesSummaryObserver)
        salesPaymentViewModel.statusResponseLive.observe(this, paymentStatusObserver)

        customerProfileViewModel.summary.observe(this, customerDetailsObserver)

        // Runs only when onCreate fixed a customer from the arguments. The observers are attached
        // just above, so they already see the Loading state that selectCustomer posts.
        customer?.id?.let(::selectCustomer)
    }

    private fun openDatePicker() {
        DateUtils.showDatePicker(
            context = requireContext(),
            initialDate = selectedDate.time
        ) { timestamp ->
            selectedDate = Date(timestamp)
            binding.header.dateText.text = DateUtils.formatDateShort(selectedDate)

            salesPaymentViewModel.setPaymentNote(AppUtils.formatIsoDate(selectedDate))
            salesPaymentViewModel.setSalesNote(AppUtils.formatIsoDate(selectedDate))
        }
    }

    private fun updateSubmitButton() {
        if (binding.viewPager.currentItem == 0) {
            // With no sales data yet the button is disabled and the amount text is left as it was.
            val entries = salesPaymentViewModel.salesEntriesLive.value ?: run {
                binding.addPaymentBottom.submitButton.isEnabled = false
                return
            }

            // Submit needs a customer, a date and a total above 0; for example, a total of 0 keeps
            // it disabled.
            binding.addPaymentBottom.submitButton.isEnabled = entries.customerId != null && entries.date != null && entries.totalAmount > 0

            AmountFormatter.setFormattedAmount(entries.totalAmount, context, false, binding.addPaymentBottom.amountText)
        } else {
            val paymentData = salesPaymentViewModel.paymentDataLive.value ?: run {
                binding.addPaymentBottom.submitButton.isEnabled = false
                return
            }
            // A null amount counts as 0, so the button stays disabled until a positive amount is
            // set.
            binding.addPaymentBottom.submitButton.isEnabled = paymentData.customerId != null && paymentData.date != null && (paymentData.amount ?: 0) > 0

            binding.addPaymentBottom.amountText.text = AppUtils.formatPaiseAsCurrencyWithFlags(context, paymentData.amount?.toDouble())
        }
    }

    private fun openCustomerSelection() {
        val bundle = if (!allowCustomerSelection) Bundle().apply {
            putString(SmsReadPermissionSource.KEY_SOURCE, SmsReadPermissionSource.SALES_EXPENSE_PAYMENT_SCREEN)
        } else {
            Bundle().apply {
                putParcelable(ArgumentKeys.BUNDLE_KEY_REQUEST_TYPE, VendorListingType.CUSTOMER)
            }
        }
        // This uses the same condition as the bundle above, so each destination gets its own
        // argument set: a source tag for the contact screen, a request type for the listing.
        val targetFragmentId = if (allowCustomerSelection) R.id.action_navigation_sales_expense_payment_entry_fragment2_to_navigation_vendor_customer_listing else R.id.action_navigation_sales_expense_payment_entry_fragment_to_navigation_contact_fragment
        findNavController().navigate(targetFragmentId, bundle)
    }

    private fun selectCustomer(customerId: Long) {
        // Update UI
        binding.header.customerInput.setText(customer?.name)

        // Update ViewModel
        salesPaymentViewModel.paymentData.value = SalesPaymentBalanceRequest(salesPaymentViewModel.paymentData.value).apply {
            this.customerId = customerId
        }
        salesPaymentViewModel.salesEntries.value = SalesPaymentEntryRequest(salesPaymentViewModel.salesEntries.value).apply {
            this.customerId = customerId
        }

        binding.header.customerLayout.isEndIconVisible = true

        customerProfileViewModel.customerId = customerId
        customerProfileViewModel.customerName = customer?.name
        // Loading is posted before the pending-sales flow starts, so observers see it before any
        // result.
        customerProfileViewModel.mutableSummary.value = ResponseWrapper.Loading()

        customerProfileViewModel.viewModelScope.launch {
            CustomerPendingSalesFlow(customerProfileViewModel)
        }

        // This sets the final state: for a fixed customer the end icon is hidden and the field
        // disabled, whatever was set above.
        binding.header.customerLayout.isEndIconVisible = allowCustomerSelection
        binding.header.customerLayout.isEnabled = allowCustomerSelection
    }

    private fun resetForm() {
        binding.header.customerLayout.isEndIconVisible = false
        customer = null
        binding.header.customerInput.text = null
        binding.header.balanceText.text = getString(R.string.default_tv_placeholder_with_currency)
        binding.addPaymentBottom.amountText.text = getString(R.string.default_amount_with_currency)

        // Update ViewModel, keeping the selected date
        salesPaymentViewModel.paymentData.value = SalesPaymentBalanceRequest(salesPaymentViewModel.paymentData.value?.date)
        salesPaymentViewModel.salesEntries.value = SalesPaymentEntryRequest(salesPaymentViewModel.paymentData.value?.date)

        // Success with null clears the shown customer details without raising an error or loading
        // state.
        customerProfileViewModel.mutableSummary.value = ResponseWrapper.Success(null)
        // Reset the page fragment if it is added
        if (salesPagerAdapter.entryFragment.isAdded) {
            salesPagerAdapter.entryFragment.resetForm()
            salesPagerAdapter.notifyItemChanged(0)
        }

        // Reset the page fragment if it is added
        if (salesPagerAdapter.balanceFragment.isAdded) {
            salesPagerAdapter.balanceFragment.resetForm()
            salesPagerAdapter.notifyItemChanged(0)
        }
    }

    private fun updatePagerHeight() {
        // Give the selected page time to lay out before measuring it
        CoroutineScope(Dispatchers.Main).launch {
            delay(20)
            val currentAdapter = binding.viewPager.adapter as SalesPaymentViewPagerAdapter
            val pagerView = if (binding.viewPager.currentItem == 0) currentAdapter.entryFragment.view else currentAdapter.balanceFragment.view
            // The page view is null if that page has not been created yet; then nothing is
            // measured.
            pagerView?.post(PagerHeightRunnable(pagerView, this@SalesPaymentFragment2))
        }
    }

    /**
     * registerForActivityResult has to be called before the fragment is created, which is why this
     * is a property initializer.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == ResultCodes.ADD_CUSTOMER_CONTACT_ID_KEY) {
            resetForm()
            // A missing result or extra becomes -1 before it is passed on.
            val customerId = it.data?.getIntExtra(ArgumentKeys.ARGUMENT_KEY_ENTITY_ID, -1)

            val bundle = Bundle()
            bundle.putInt(ArgumentKeys.ARGUMENT_KEY_ENTITY_ID, customerId ?: -1)

            findNavController().navigate(R.id.action_global_navigation_customer_contact_add_fragment, bundle)
        }
    }

    private val customerDetailsObserver = Observer<ResponseWrapper<CustomerDetails?>> { customerDetails ->
        customerDetails?.let {
            binding.header.customerLayout.isEndIconVisible = allowCustomerSelection
            binding.header.customerLayout.isEnabled = allowCustomerSelection
        }
        customerDetails.handleResponse()
    }

    private val paymentSummaryObserver = Observer<SalesPaymentBalanceRequest?> {
        updateSubmitButton()
    }

    private val salesSummaryObserver = Observer<SalesPaymentEntryRequest?> {
        updateSubmitButton()
    }

    private val customerProfileResultObserver = Observer<ResponseWrapper<PaymentSummaryModel?>> {
        it.handleResponse(
            onSuccessLogic = {
                Snackbar.make(binding.root, "Payment created successfully", Snackbar.LENGTH_SHORT).show()
            },
            onErrorLogic = {
                if (it?.uiMessage.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), "Failed to create payment", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), it?.uiMessage, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    private val paymentStatusObserver = Observer<ResponseWrapper<Any>> {
        it.handleResponse {
            // The reset is posted on the root view 1000 ms later rather than run at once.
            binding.root.postDelayed(1000) { resetForm() }
        }
    }

    companion object {
        /**
         * The name is stored only together with an id. onCreate also needs it to be non-empty, so
         * an id with a null name leaves selection enabled.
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
