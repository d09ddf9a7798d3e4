package app.zalratro.network

import app.sales.SaleEntryOverviewResponse
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope

class ZalraTroOverviewFetch(
    private val network: ApiResultHolder,
    private val date: String,
    private val onlyPaymentEntries: Boolean,
    private val query: String?,
    private val onlyInvoices: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope): Response<SaleEntryOverviewResponse> {
        return try {
            // Arguments are passed by position in constructor order; both flags are Booleans, so
            // reordering them silently swaps values.
            Response.Success(
                network.delegate.getZalraTroOverview(date, onlyPaymentEntries, query, onlyInvoices)
            )
        } catch (ex: Exception) {
            Response.Error(ex)
        }
    }
}
