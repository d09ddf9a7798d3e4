package app.util

import app.api.DeleteSalesPerson
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the delete result in details; the write happens only after the IO block returns,
 * back in the caller's context.
 */
suspend fun DeleteSalesPersonCoroutine(viewModel: SalesPersonViewModel, salesPersonId: Long) {
    viewModel.details.value = withContext(Dispatchers.IO) {
        val api = viewModel.repository.salesPersonApiHolder
        val response = withContext(Dispatchers.IO) { DeleteSalesPerson(api, salesPersonId)() }
        // Each Response case maps to the matching ResponseWrapper case.
        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
