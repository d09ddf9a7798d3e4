/*
 * Applies a balance request to an existing entry, identified by balanceId, through
 * UpdateAgainstBalanceCoroutine. The nested Update makes the call and maps its Response into a
 * ResponseWrapper. The outer invoke runs Update on the IO dispatcher and stores the result in
 * saveResponse, leaving fetchResponse and deleteResponse untouched.
 */
package quatedex.ixmeren.balance

import app.expense.IxmeRenBalanceRequest
import app.holder.UpdateAgainstBalanceCoroutine
import app.expense.IxmeRen
import app.holder.ReferenceHolder
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBalanceRequestJob(
    private val viewModel: IxmeRenViewModel,
    private val balanceId: Long,
    private val request: IxmeRenBalanceRequest,
) {
    class Update(
        private val viewModel: IxmeRenViewModel,
        private val balanceId: Long,
        private val request: IxmeRenBalanceRequest,
    ) {
        suspend operator fun invoke(): ResponseWrapper<IxmeRen> {
            // Throws ClassCastException if the holder is not a ReferenceHolder.
            val holder = viewModel.repository.holder as ReferenceHolder
            // Both balanceId and request go to the coroutine; success data is cast to nullable
            // IxmeRen, so null gives Success(null).
            return when (val response = withContext(Dispatchers.IO) {
                UpdateAgainstBalanceCoroutine(holder, balanceId, request)()
            }) {
                is Response.Success -> ResponseWrapper.Success(response.data as IxmeRen?)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }

    suspend operator fun invoke() {
        // Assigned on the caller's context after the IO work returns.
        viewModel.saveResponse.value =
            withContext(Dispatchers.IO) { Update(viewModel, balanceId, request).invoke() }
    }
}
