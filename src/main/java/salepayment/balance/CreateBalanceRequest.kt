/*
 * Creates a sales payment against a balance and publishes the outcome to createResponse as a
 * ResponseWrapper: either the created SalesPayment or the error from the call.
 */
package salepayment.balance

import salepayment.model.SalesPayment
import app.injection.ComponentHolder
import app.injection.createSalesPaymentAgainstBalance
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import salepayment.model.SalesPaymentBalanceRequest
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateBalanceRequest(
        private val viewModel: SalesPaymentViewModel,
        private val request: SalesPaymentBalanceRequest
) {
    // Runs the repository call on the IO dispatcher and hands the wrapped result to the LiveData.
    suspend operator fun invoke() {
        // setValue runs after withContext returns, on the caller's dispatcher rather than IO, so
        // invoke belongs in a main-thread coroutine.
        viewModel.createResponse.setValue(withContext(Dispatchers.IO) {
            // A holder that is not a ComponentHolder throws here, and null data on success becomes
            // Success(null).
            when (val result = createSalesPaymentAgainstBalance(viewModel.repository.holder as ComponentHolder, request)) {
                is Response.Success -> ResponseWrapper.Success(result.data as SalesPayment?)
                is Response.Error -> ResponseWrapper.Error(result.error)
            }
        })
    }

}
