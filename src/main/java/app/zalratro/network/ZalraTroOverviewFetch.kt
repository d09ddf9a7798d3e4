package app.zalratro.network

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope

class ZalraTroOverviewFetch(
    private val network: ApiResultHolder,
    private val startDate: String,
    private val includeDeleted: Boolean,
    private val endDate: String,
    private val isFilterEnabled: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope): Response<ZalraTroOverviewDto?> {
        return try {
            // Arguments are passed by position in constructor order; both dates are Strings and
            // both flags Booleans, so reordering silently swaps values.
            Response.Success(
                network.delegate.getZalraTroOverview(startDate, includeDeleted, endDate, isFilterEnabled)
            )
        } catch (ex: Exception) {
            Response.Error(
                exception = ex,
            )
        }
    }
}
