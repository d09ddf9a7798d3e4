/*
 * Sends the entry form to the API on the IO dispatcher and converts the API's Response into a
 * ResponseWrapper, which addEditZalraTroCoroutine stores.
 */
package zalratro

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZalraTroViewModel.addEditZalraTroResultCoroutine() = run {
    // An entry without an id is created, otherwise the existing one is updated.
    val fetch = when (val id = entryForm.id) {
        null -> withContext(Dispatchers.IO) {
            salesRepository.apiHolder.createZalraTro(entryForm)
        }
        else -> withContext(Dispatchers.IO) {
            salesRepository.apiHolder.updatedZalraTroFetch(id, entryForm)
        }
    }
    // Success carries the returned data and Error carries the error unchanged.
    when (fetch) {
        is Response.Success -> ResponseWrapper.Success(fetch.data)
        is Response.Error -> ResponseWrapper.Error(fetch.error)
    }
}
