/*
 * Loads one sales payment by balanceId and publishes it, or the call's error, to the view model's
 * createResponse, the same LiveData the create request writes to.
 */
package salepayment.balance

import salepayment.model.SalesPayment
import app.injection.ComponentHolder
import app.injection.getSalesPaymentEntry
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBalanceEntry(private val viewModel: SalesPaymentViewModel, private val balanceId: Long) {
    // Runs the repository call on the IO dispatcher and hands the wrapped result to the LiveData.
    suspend operator fun invoke() {
        viewModel.createResponse.setValue(withContext(Dispatchers.IO) {
            // A missing entry arrives as Success(null), so observers must handle a successful
            // result without data separately from an error.
            when (val res = getSalesPaymentEntry(viewModel.repository.holder as ComponentHolder, balanceId)) {
                is Response.Success -> ResponseWrapper.Success(res.data as SalesPayment?)
                is Response.Error -> ResponseWrapper.Error(res.error)
            }
        })
    }
}
