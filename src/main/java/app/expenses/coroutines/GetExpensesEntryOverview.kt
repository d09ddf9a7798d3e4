/*
 * Fetches the expense overview on the IO dispatcher using the current filter's date, payment-only
 * flag and query, then maps the repository's Response to a ResponseWrapper and stores it in
 * expenseEntryState.
 */
package app.expenses.coroutines

import app.util.AppUtils
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel
import expenseentry.network.expenseOverviewFetch
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getExpensesEntryOverview(viewModel: ExpenseEntryViewModel) {
    viewModel.expenseEntryState.value = withContext(Dispatchers.IO) {
        // With no filter value, the date falls back to the current time, the flag to false and the
        // query to null.
        val responseWrapper = viewModel.repository.expenseOverviewFetch(
            AppUtils.formatIsoDate(viewModel.filterLiveData.value?.date ?: Calendar.getInstance().time),
            viewModel.filterLiveData.value?.onlyPaymentEntries == true,
            viewModel.filterLiveData.value?.query
        )
        when (responseWrapper) {
            is Response.Success -> ResponseWrapper.Success(responseWrapper.data)
            is Response.Error -> ResponseWrapper.Error(responseWrapper.error)
        }
    }
}
