package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.FetchSalesInvoicesConfigCoroutine
import app.welnoTia.network.InvoiceConfigApiHolder

/**
 * Loads the invoice config and writes the wrapped Success or Error to fetchResult.value.
 */
suspend fun SalesInvoicesConfigViewModel.fetchSalesInvoicesConfig() = with(fetchResult) {
    value = withContext(Dispatchers.IO) {
        // A delegate of another type throws ClassCastException here, so fetchResult keeps its
        // previous value.
        val holder = repository.delegate as InvoiceConfigApiHolder
        when (val response = withContext(Dispatchers.IO, FetchSalesInvoicesConfigCoroutine(holder))) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
