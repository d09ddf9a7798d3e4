/*
 * Asks the network delegate for the customers sale overview once per call, returning a success
 * response with the result or an error response holding any thrown exception.
 */
package app.zalratro.network

import app.sales.CustomersSaleOverview
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope

class CustomersSaleOverviewFetch(private val network: ApiResultHolder) {

    suspend operator fun invoke(scope: CoroutineScope): Response<CustomersSaleOverview> {
        return try {
            Response.Success(network.delegate.getCustomersSaleOverview())
        } catch (ex: Exception) {
            Response.Error(ex)
        }
    }
}
