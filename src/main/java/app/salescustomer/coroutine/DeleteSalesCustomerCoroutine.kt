package app.salescustomer.coroutine

import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the sales customer off the main thread and publishes the result.
 */
suspend fun SalesCustomerViewModel.deleteSalesCustomerCoroutine(salesCustomerId: Long) {
    // The result is assigned after the IO work returns, back on the caller's context.
    unitResult.value = withContext(Dispatchers.IO) {
        deleteSalesCustomerResultCoroutine(salesCustomerId)
    }
}
