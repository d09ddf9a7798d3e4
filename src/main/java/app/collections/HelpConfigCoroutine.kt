/*
 * Fetches the help configuration off the main thread and publishes the result to the view model's
 * mutableResponse. The inner class casts the repository's delegate to EventHolder, asks the
 * network source for the config, and maps a Response success or error onto the matching
 * ResponseWrapper.
 */
package app.collections

import app.sales.HelpConfig
import com.pelvonor.quatedex.common.viewmodel.HelpConfigViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.messaging.holder.EventHolder
import app.messaging.holder.HelpConfigNetworkSource

class HelpConfigCoroutine(private val viewModel: HelpConfigViewModel) {
    private val liveData = viewModel.mutableResponse
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            HelpConfigFetchCoroutine(viewModel).invoke()
        }
        // Assigned after withContext returns, so this runs on the caller's dispatcher rather than
        // on IO.
        liveData.value = response
    }

    class HelpConfigFetchCoroutine(private val viewModel: HelpConfigViewModel){
        suspend operator fun invoke(): ResponseWrapper<HelpConfig>{
            // Throws ClassCastException if the delegate is not an EventHolder.
            val context = viewModel.repository.delegate as EventHolder
            // Already on IO when called from HelpConfigCoroutine, so this adds no thread switch
            // there.
            val data = withContext(Dispatchers.IO) {
                HelpConfigNetworkSource(context).get()
            }
            return when(data){
                is Response.Success -> {
                    val response = data.data
                    ResponseWrapper.Success(response)
                }
                is Response.Error -> {
                    val error = data.error
                    ResponseWrapper.Error(error)
                }
            }
        }

    }

}
