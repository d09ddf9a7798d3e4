/*
 * Loads a vendor's expense entries for one filter on the IO dispatcher and publishes the outcome
 * to the view model's detail state. The nested loader reads the vendor id and repository from the
 * shared view model, decorates each entry through the view model's helpers, and turns errors into
 * a wrapper holding a placeholder response.
 */
package app.vendorprofile.coroutines

import app.sales.ExpenseEntriesResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VendorExpenseEntriesFetcher constructor(
    private val viewModel: VendorProfileViewModel,
    private val filter: String
) {
    suspend operator fun invoke() {
        viewModel.detailState.value = withContext(Dispatchers.IO) {
            VendorExpenseEntriesLoader(viewModel, filter).load()
        }
    }

    class VendorExpenseEntriesLoader(
        private val viewModel: VendorProfileViewModel,
        private val filter: String
    ) {
        suspend fun load(): ResponseWrapper<ExpenseEntriesResponse> {
            // Throws if vendorId is unset, so a vendor must be selected before the fetcher is
            // invoked.
            val vendorId = viewModel.vendorId!!
            val response = viewModel.repository.fetchDetails(vendorId, filter)
            return when (response) {
                is Response.Success -> {
                    // Enrich every entry with the vendor's identity and item data before publishing
                    response.data?.entries?.forEach { entry ->
                        val sellerId = viewModel.vendorId!!
                        viewModel.setVendorDetails(entry, sellerId, viewModel.vendorName)
                        viewModel.setCategoryName(response.data, entry)
                        viewModel.setItemNames(response.data, entry)
                        // Copies the outer amountPaid onto the nested entry; this is skipped when
                        // the nested entry is null.
                        entry.entry?.amountPaid = entry.amountPaid
                    }
                    ResponseWrapper.Success(response.data)
                }

                is Response.Error -> {
                    // The error result still carries a response that echoes the requested filter,
                    // so observers get it alongside the error.
                    ResponseWrapper.Error(response.error, ExpenseEntriesResponse(filter, null, null, null, null, 30))
                }
            }
        }
    }
}
