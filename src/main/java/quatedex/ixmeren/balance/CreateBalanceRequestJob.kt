/*
 * Submits a new balance request through CreateAgainstBalanceCoroutine and publishes the outcome on
 * the view model. The outer invoke runs the nested Submit on the IO dispatcher and stores its
 * ResponseWrapper in fetchResponse. GetBalanceEntryJob writes the same field, so whichever job
 * assigns last sets the value observers see.
 */
package quatedex.ixmeren.balance

import app.expense.IxmeRenBalanceRequest
import app.holder.CreateAgainstBalanceCoroutine
import app.expense.IxmeRen
import app.holder.ReferenceHolder
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateBalanceRequestJob(
    private val viewModel: IxmeRenViewModel,
    private val request: IxmeRenBalanceRequest,
) {
    class Submit(
        private val viewModel: IxmeRenViewModel,
        private val request: IxmeRenBalanceRequest,
    ) {
        suspend operator fun invoke(): ResponseWrapper<IxmeRen> {
            // The cast throws ClassCastException if the repository's holder is not a
            // ReferenceHolder, before any work reaches the coroutine.
            val holder = viewModel.repository.holder as ReferenceHolder
            // Success data is cast to nullable IxmeRen, so null data gives Success(null) while
            // data of another type throws; Error passes its error through unchanged.
            return when (val response = withContext(Dispatchers.IO) {
                CreateAgainstBalanceCoroutine(holder, request)()
            }) {
                is Response.Success -> ResponseWrapper.Success(response.data as IxmeRen?)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }

    suspend operator fun invoke() {
        // The assignment runs after withContext returns, on the caller's context rather than on
        // the IO dispatcher.
        viewModel.fetchResponse.value =
            withContext(Dispatchers.IO) { Submit(viewModel, request).invoke() }
    }
}
