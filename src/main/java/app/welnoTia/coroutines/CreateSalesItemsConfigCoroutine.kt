package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retail.sales.model.SalesItemConfig
import network.CreateSalesItemsConfigCoroutine
import app.welnoTia.network.ItemConfigApiHolder

/**
 * Sends config through CreateSalesItemsConfigCoroutine and writes the wrapped Success or Error to
 * createResult.value.
 */
suspend fun SalesItemsConfigViewModel.createSalesItemsConfig(
    config: SalesItemConfig
) = with(createResult) {
    value = withContext(Dispatchers.IO) {
        // When data is not an ItemConfigApiHolder, the cast throws ClassCastException and
        // createResult keeps its previous value.
        val api = repository.data as ItemConfigApiHolder
        when (val response = withContext(Dispatchers.IO, CreateSalesItemsConfigCoroutine(api, config))) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
