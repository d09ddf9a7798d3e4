/*
 * Loads a customer's pending sales off the main thread and stores the result in the view model's
 * summary state. load hands work to a request object on the IO dispatcher; the request reads
 * customerId and the repository's service, invokes the fetch use case, and maps Success or Error
 * into the matching ResponseWrapper.
 */
package customerprofile.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel
import customerprofile.CustomerPendingSalesFetch
import customerprofile.CustomerProfileNetworkSource
import app.pending.CustomerPendingEntries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the customer pending-sales request on [Dispatchers.IO]. */
class CustomerPendingSalesFlow(private val viewModel: CustomerProfileViewModel) {

    /**
     * Loads pending sales for [CustomerProfileViewModel.customerId] using [CustomerPendingSalesFetch].
     */
    suspend fun load() {
        // The assignment runs after withContext returns, back on the caller's context.
        viewModel.mutableSummary.value = withContext(Dispatchers.IO) {
            CustomerPendingSalesRequest(viewModel).fetch()
        }
    }

    /**
     * Fetches the customer's pending sales and wraps the response.
     */
    private class CustomerPendingSalesRequest(
        private val viewModel: CustomerProfileViewModel
    ) {

        suspend fun fetch(): ResponseWrapper<CustomerPendingEntries?> {
            // Throws NullPointerException when customerId is null, before any request is made.
            val customerId = viewModel.customerId!!
            // The cast throws ClassCastException if the service is not a
            // CustomerProfileNetworkSource.
            val useCase = CustomerPendingSalesFetch(
                viewModel.repository.service as CustomerProfileNetworkSource,
                customerId
            )
            // Called from load this already runs on IO, so the nested switch changes no thread
            // there.
            return when (val response = withContext(Dispatchers.IO) { useCase() }) {
                is Response.Success -> ResponseWrapper.Success(response.data)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }
}
