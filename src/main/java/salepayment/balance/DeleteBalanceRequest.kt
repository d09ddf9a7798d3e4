/*
 * Deletes a sales payment by balanceId and publishes the outcome to deleteResponse: either Success
 * with Unit or the error from the call.
 */
package salepayment.balance

import app.injection.ComponentHolder
import app.injection.deleteSalesPayment
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteBalanceRequest(private val viewModel: SalesPaymentViewModel, private val balanceId: Long) {
    // Runs the repository call on the IO dispatcher and hands the wrapped result to the LiveData.
    suspend operator fun invoke() {
        // The result reaches deleteResponse only after the IO work finishes, back on the caller's
        // dispatcher.
        viewModel.deleteResponse.setValue(withContext(Dispatchers.IO) {
            // Any success payload is dropped, so callers only learn that the delete succeeded.
            when (val result = deleteSalesPayment(viewModel.repository.holder as ComponentHolder, balanceId)) {
                is Response.Success -> ResponseWrapper.Success(Unit)
                is Response.Error -> ResponseWrapper.Error(result.error)
            }
        })
    }
}
