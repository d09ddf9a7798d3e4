package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.welnoTia.network.InvoiceConfigApiHolder
import app.welnoTia.network.fetchSalesInvoicesConfig

/**
 * Loads the invoice config and writes the wrapped Success or Error to invoicesConfigResponse.value.
 */
suspend fun SalesInvoicesConfigViewModel.fetchSalesInvoicesConfig() = with(invoicesConfigResponse) {
    value = withContext(Dispatchers.IO) {
        // A data source of another type throws ClassCastException here, so
        // invoicesConfigResponse keeps its previous value.
        val holder = repository.data as InvoiceConfigApiHolder
        when (val response = withContext(Dispatchers.IO) { fetchSalesInvoicesConfig(holder) }) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
