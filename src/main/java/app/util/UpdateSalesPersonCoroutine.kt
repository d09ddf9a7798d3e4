package app.util

import app.api.UpdateSalesPerson
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import salesperson.SalesPerson

/**
 * The update result for salesPersonId goes to summary, written only after the IO block
 * returns, back in the caller's context.
 */
suspend fun UpdateSalesPersonCoroutine(viewModel: SalesPersonViewModel, salesPersonId: Long, payload: SalesPerson) {
    viewModel.summary.value = withContext(Dispatchers.IO) {
        val api = viewModel.repository.salesPersonApiHolder
        val response = withContext(Dispatchers.IO) { UpdateSalesPerson(api, salesPersonId, payload)() }
        // Success carries the data, and Error carries the error through unchanged.
        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
