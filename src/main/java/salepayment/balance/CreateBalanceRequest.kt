package salepayment.balance

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import salepayment.model.SalesPaymentBalanceRequest
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the view model and request fixed at construction, so each create call needs a new
 * instance.
 */
class CreateBalanceRequest(
        private val viewModel: SalesPaymentViewModel,
        private val request: SalesPaymentBalanceRequest
) {
    // Runs the repository call on the IO dispatcher and hands the wrapped result to the LiveData.
    suspend operator fun invoke() {
        viewModel.createResponse.l(withContext(Dispatchers.IO) {
            // This when has no else branch, so a new Response subtype will not compile until it is
            // mapped here.
            when (val result = viewModel.repository.createSalesPaymentAgainstBalance(request)) {
                is Response.Success -> ResponseWrapper.Success(result.data)
                is Response.Error -> ResponseWrapper.Error(result.errorMessage)
            }
        })
    }

}
