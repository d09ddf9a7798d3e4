/*
 * Loads a vendor's pending expenses on the IO dispatcher and stores the wrapped result in the view
 * model's summary state. The loader calls the core service extension directly instead of a
 * repository method, then maps either the success data or the error into a ResponseWrapper.
 */
package app.vendorprofile.coroutines

import app.core.CoreHolder
import app.core.getVendorPendingExpense
import app.summary.VendorPendingEntries
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VendorPendingExpensesFetcher constructor(
    private val viewModel: VendorProfileViewModel
) {
    suspend operator fun invoke() {
        viewModel.summaryState.value = withContext(Dispatchers.IO) {
            VendorPendingExpensesLoader(viewModel).load()
        }
    }

    class VendorPendingExpensesLoader(
        private val viewModel: VendorProfileViewModel
    ) {
        suspend fun load(): ResponseWrapper<VendorPendingEntries> {
            val repository = viewModel.repository
            val vendorId = viewModel.vendorId!!
            // Fails with a ClassCastException unless the repository's service is a CoreHolder.
            val core = repository.service as CoreHolder
            return when (val response = withContext(Dispatchers.IO) {
                core.getVendorPendingExpense(vendorId)
            }) {
                is Response.Success -> ResponseWrapper.Success(response.data)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }
}
