/*
 * Fetches the customers' sales overview on the IO dispatcher and publishes the wrapped result to
 * summaryResponse.
 */
package zalratro

import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZalraTroViewModel.customerSalesOverviewCoroutine() {
    summaryResponse.value = withContext(Dispatchers.IO) { customerSalesOverviewFetchCoroutine() }
}
