package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.SalesInvoicesConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retail.sales.model.SalesInvoiceConfig
import app.welnoTia.network.CreateSalesInvoicesConfig
import app.welnoTia.network.InvoiceConfigApiHolder

/**
 * Sends config through CreateSalesInvoicesConfig and writes the wrapped Success or Error to
 * createResult.value.
 */
suspend fun SalesInvoicesConfigViewModel.createSalesInvoicesConfig(
    config: SalesInvoiceConfig
) = with(createResult) {
    value = withContext(Dispatchers.IO) {
        // A delegate of another type throws ClassCastException here, so createResult keeps its
        // previous value.
        val holder = repository.delegate as InvoiceConfigApiHolder
        when (val response = withContext(Dispatchers.IO, CreateSalesInvoicesConfig(holder, config))) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
