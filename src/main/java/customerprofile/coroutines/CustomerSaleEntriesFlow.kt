package customerprofile.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sales.SaleEntriesResponse

/** Runs the customer sale-entries fetch on [Dispatchers.IO] and enriches names. */
class CustomerSaleEntriesFlow(
    private val viewModel: CustomerProfileViewModel,
    private val customerId: String
) {

    /**
     * Loads sale entries for [CustomerProfileViewModel.customerId] and [customerId] into
     * [CustomerProfileViewModel.mutableSales].
     */
    suspend fun load() {
        // mutableSales is assigned after withContext returns, in the caller's context rather than
        // on an IO thread.
        viewModel.mutableSales.value = withContext(Dispatchers.IO) {
            CustomerSaleEntriesRequest(viewModel, customerId).fetch()
        }
    }

    /**
     * Fetches the sale entries through the repository and fills in customer and name details.
     *
     * @property customerId Passed to the request and used as the `date` of the fallback response on error.
     */
    private class CustomerSaleEntriesRequest(
        private val viewModel: CustomerProfileViewModel,
        private val customerId: String
    ) {

        suspend fun fetch(): ResponseWrapper<SaleEntriesResponse?> {
            // The view model's customerId must be set; a null value throws before any request is
            // made.
            return when (val response = viewModel.repository.fetchRecord(
                viewModel.customerId!!,
                customerId
            )) {
                is Response.Success -> {
                    // Null data or null entries skip enrichment, yet the result is still Success
                    // wrapping that same data.
                    response.data?.let { saleEntries ->
                        saleEntries.entries?.forEach { entry ->
                            viewModel.applyCustomer(
                                entry,
                                viewModel.customerId!!,
                                viewModel.customerName
                            )
                            // Account and product names are filled into each entry in place,
                            // before the data is wrapped below.
                            viewModel.applyAccountName(saleEntries, entry)
                            viewModel.applyProductNames(saleEntries, entry)
                            // Copies the outer entry's amountReceived onto its nested entry;
                            // nothing happens when the nested entry is null.
                            entry.entry?.amountReceived = entry.amountReceived
                        }
                    }
                    ResponseWrapper.Success(response.data)
                }
                is Response.Error -> {
                    ResponseWrapper.Error(
                        response.error,
                        SaleEntriesResponse(customerId, null, null, null, null, 0)
                    )
                }
            }
        }
    }
}
