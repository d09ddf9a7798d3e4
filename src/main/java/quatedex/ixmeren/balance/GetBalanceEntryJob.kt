/*
 * Loads one balance entry by id through GetIxmeRenEntryCoroutine and posts it to the view model.
 * The outer invoke runs the nested Fetch on the IO dispatcher, then stores the ResponseWrapper in
 * fetchResponse. CreateBalanceRequestJob writes the same field.
 */
package quatedex.ixmeren.balance

import app.holder.GetIxmeRenEntryCoroutine
import app.expense.IxmeRen
import app.holder.ReferenceHolder
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBalanceEntryJob(
    private val viewModel: IxmeRenViewModel,
    private val balanceId: Long,
) {
    class Fetch(
        private val viewModel: IxmeRenViewModel,
        private val balanceId: Long,
    ) {
        suspend operator fun invoke(): ResponseWrapper<IxmeRen> {
            // Throws ClassCastException if the holder is not a ReferenceHolder.
            val holder = viewModel.repository.holder as ReferenceHolder
            // Null data becomes Success(null); non-IxmeRen data makes the nullable cast throw.
            return when (val response = withContext(Dispatchers.IO) {
                GetIxmeRenEntryCoroutine(holder, balanceId)()
            }) {
                is Response.Success -> ResponseWrapper.Success(response.data as IxmeRen?)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }

    suspend operator fun invoke() {
        viewModel.fetchResponse.value =
            withContext(Dispatchers.IO) { Fetch(viewModel, balanceId).invoke() }
    }
}
