/*
 * Loads the sales item configuration for a view model and stores the result in its
 * salesItemsConfig field. It takes the network source from the view model's repository and runs
 * the fetch on the IO dispatcher. It then turns the Response into a ResponseWrapper, so observers
 * of that field see either the data or the error.
 */
package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.SalesItemsConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.welnoTia.network.ItemConfigApiHolder
import app.welnoTia.network.fetchSalesItemsConfig

class FetchSalesItemsConfig(private val viewModel:SalesItemsConfigViewModel) {

    suspend fun invoke() {
        // The wrapper is built on IO, and setValue runs only after withContext returns, on the
        // caller's own context.
        viewModel.salesItemsConfig.setValue(withContext(Dispatchers.IO) {
            // The cast has no fallback, so if the repository data is not an ItemConfigApiHolder,
            // it throws here and nothing is assigned.
            val networkSource = viewModel.repository.data as ItemConfigApiHolder
            when (val response = withContext(Dispatchers.IO) { fetchSalesItemsConfig(networkSource) }) {
                is Response.Success -> {
                    ResponseWrapper.Success(response.data)
                }
                is Response.Error -> {
                    ResponseWrapper.Error(response.error)
                }
            }
        })
    }
}
