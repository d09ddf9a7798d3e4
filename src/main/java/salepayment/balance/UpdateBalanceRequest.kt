/*
 * Updates the sales payment identified by balanceId with a new balance request and publishes the
 * outcome to updateResponse: the updated SalesPayment on success, otherwise the call's error.
 */
package salepayment.balance

import salepayment.model.SalesPayment
import app.injection.ComponentHolder
import app.injection.updateSalesPaymentAgainstBalance
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import salepayment.model.SalesPaymentBalanceRequest
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * balanceId picks the entry to change and request carries the data sent with it; both are fixed
 * for each instance.
 */
class UpdateBalanceRequest(private val viewModel: SalesPaymentViewModel, private val balanceId: Long,
        private val request: SalesPaymentBalanceRequest) {
    // Runs the repository call on the IO dispatcher and hands the wrapped result to the LiveData.
    suspend operator fun invoke() {
        viewModel.updateResponse.setValue(withContext(Dispatchers.IO) {
            // Each Response branch maps to a matching ResponseWrapper, and null data on success
            // becomes Success(null).
            when (val result = updateSalesPaymentAgainstBalance(viewModel.repository.holder as ComponentHolder, balanceId, request)) {
                is Response.Success -> ResponseWrapper.Success(result.data as SalesPayment?)
                is Response.Error -> ResponseWrapper.Error(result.error)
            }
        })
    }
}
