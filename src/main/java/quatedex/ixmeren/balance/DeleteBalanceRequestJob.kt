/*
 * Deletes a balance entry by id through DeleteIxmeRenCoroutine and reports the result to the view
 * model. The outer invoke runs the nested Delete on the IO dispatcher and writes its
 * ResponseWrapper into deleteResponse, a field no other job here touches.
 */
package quatedex.ixmeren.balance

import app.holder.DeleteIxmeRenCoroutine
import app.holder.ReferenceHolder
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
        suspend operator fun invoke(): ResponseWrapper<Unit> {
            // Throws ClassCastException if the holder is not a ReferenceHolder, so deleteResponse
            // is then left unchanged.
            val holder = viewModel.repository.holder as ReferenceHolder
            // Success carries Unit and Error the failure.
            return when (val response = withContext(Dispatchers.IO) {
                DeleteIxmeRenCoroutine(holder, requestId)()
            }) {
                is Response.Success -> ResponseWrapper.Success(Unit)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }

    suspend operator fun invoke() {
        // Set on the calling context once the IO work finishes; an exception from Delete
        // propagates and skips this assignment.
        viewModel.deleteResponse.value =
            withContext(Dispatchers.IO) { Delete(viewModel, requestId).invoke() }
    }
}
