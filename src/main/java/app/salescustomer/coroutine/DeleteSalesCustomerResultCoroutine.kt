/*
 * Runs the data source's delete on the IO dispatcher and converts its Response into a
 * ResponseWrapper, passing success data or the error through as they are.
 */
package app.salescustomer.coroutine

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel
import salescustomernet.SalesCustomerDataSource
import sales.customer.deleteSalesCustomer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the sales customer and maps the data source response to a [ResponseWrapper].
 */
suspend fun SalesCustomerViewModel.deleteSalesCustomerResultCoroutine(salesCustomerId: Long): ResponseWrapper<Unit> {
    // The repository's delegate must be a SalesCustomerDataSource; any other type makes this cast
    // throw before the delete runs.
    val dataSource = repository.delegate as SalesCustomerDataSource
    val result = withContext(Dispatchers.IO) {
        dataSource.deleteSalesCustomer(salesCustomerId)
    }
    return when (result) {
        is Response.Success -> ResponseWrapper.Success(result.data)
        is Response.Error -> ResponseWrapper.Error(result.error)
    }
}
