package quatedex.ixmeren.balance

import app.holder.DeleteIxmeRenCoroutine
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteBalanceRequestJob(
    private val viewModel: IxmeRenViewModel,
    private val requestId: Long,
) {
    class Delete(
        private val viewModel: IxmeRenViewModel,
        private val requestId: Long,
    ) {
        /**
         * Returns the mapped result and writes no view model state.
         */
        suspend operator fun invoke(): ResponseWrapper {
            val holder = viewModel.repository.holder
            // Success and Error both pass response.data through unchanged. Only the wrapper type
            // differs.
            return when (val response = withContext(Dispatchers.IO) {
                DeleteIxmeRenCoroutine(holder, requestId)
            }) {
                is Response.Success -> ResponseWrapper.Success(response.data)
                is Response.Error -> ResponseWrapper.Error(response.data)
            }
        }
    }

    /**
     * The assignment runs after withContext returns, on the caller's context. If the call throws,
     * the assignment is skipped and deleteResponse keeps its old value.
     */
    suspend operator fun invoke() {
        viewModel.deleteResponse.value =
            withContext(Dispatchers.IO) { Delete(viewModel, requestId).invoke() }
    }
}
