package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retail.sales.model.SalesItemConfig
import app.welnoTia.network.ItemConfigApiHolder
import app.welnoTia.network.createSalesItemsConfig

/**
 * Sends config through createSalesItemsConfig and writes the wrapped Success or Error to
 * updateResponse.value.
 */
suspend fun SalesItemsConfigViewModel.createSalesItemsConfig(
    config: SalesItemConfig
) = with(updateResponse) {
    value = withContext(Dispatchers.IO) {
        // When data is not an ItemConfigApiHolder, the cast throws ClassCastException and
        // updateResponse keeps its previous value.
        val api = repository.data as ItemConfigApiHolder
        when (val response = withContext(Dispatchers.IO) { createSalesItemsConfig(api, config) }) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
