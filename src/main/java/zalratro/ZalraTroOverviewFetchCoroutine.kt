/*
 * Requests the sales entries overview, filtered by the current date range state, and maps the API
 * Response to a ResponseWrapper.
 */
package zalratro

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppUtils

suspend fun ZalraTroViewModel.zalraTroOverviewFetchCoroutine() =
    when (val fetch = withContext(Dispatchers.IO) {
        // When the date range state is null, the current date is used, both flags are false and
        // the query is null.
        salesRepository.apiHolder.zalraTroOverviewFetch(
            AppUtils.formatIsoDate(dateRangeState.value?.date ?: Calendar.getInstance().time),
            dateRangeState.value?.onlyPaymentEntries ?: false,
            dateRangeState.value?.query,
            dateRangeState.value?.onlyInvoicesEntries ?: false
        )
    }) {
        is Response.Success -> ResponseWrapper.Success(fetch.data)
        is Response.Error -> ResponseWrapper.Error(fetch.error)
    }
