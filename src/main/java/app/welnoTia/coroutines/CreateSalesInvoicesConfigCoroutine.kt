package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retail.sales.model.SalesInvoiceConfig
import app.welnoTia.network.InvoiceConfigApiHolder
import app.welnoTia.network.createSalesInvoicesConfig

/**
 * Sends config through createSalesInvoicesConfig and writes the wrapped Success or Error to
 * updateResponse.value.
 */
suspend fun SalesInvoicesConfigViewModel.createSalesInvoicesConfig(
    config: SalesInvoiceConfig
) = with(updateResponse) {
    value = withContext(Dispatchers.IO) {
        // A data source of another type throws ClassCastException here, so updateResponse keeps
        // its previous value.
        val holder = repository.data as InvoiceConfigApiHolder
        when (val response = withContext(Dispatchers.IO) { holder.createSalesInvoicesConfig(config) }) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
