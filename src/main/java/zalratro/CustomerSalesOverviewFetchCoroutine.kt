/*
 * Requests the customers' sales overview from the API on the IO dispatcher and maps its Response
 * to a ResponseWrapper for customerSalesOverviewCoroutine to publish.
 */
package zalratro

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZalraTroViewModel.customerSalesOverviewFetchCoroutine() =
    when (val fetch = withContext(Dispatchers.IO) { salesRepository.apiHolder.customersSaleOverviewFetch() }) {
        is Response.Success -> ResponseWrapper.Success(fetch.data)
        is Response.Error -> ResponseWrapper.Error(fetch.error)
    }
