package app.util

import app.api.CreateSalesPerson
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import salesperson.SalesPerson

/**
 * Posts the create result to summary; the write happens only after the IO block returns, back
 * in the caller's context.
 */
suspend fun CreateSalesPersonCoroutine(viewModel: SalesPersonViewModel, payload: SalesPerson) {
    viewModel.summary.value = withContext(Dispatchers.IO) {
        val api = viewModel.repository.salesPersonApiHolder
        val response = withContext(Dispatchers.IO) { CreateSalesPerson(api, payload)() }
        // Success carries the data, and Error carries the error through unchanged.
        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
