/*
 * Fetches the vendors' expense overview, which takes no parameters, and returns it as
 * Response.Success, or as Response.Error holding the thrown Exception.
 */
package expenseentry.network

import app.sales.VendorsExpenseOverview
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

/**
 * Each invoke builds a new VendorOverviewRequest, so configHolder.value is read when the call
 * runs.
 */
internal class VendorOverviewFetch(
    private val configHolder: ConfigHolder,
) {
    suspend operator fun invoke(): Response<VendorsExpenseOverview> = try {
        Response.Success(VendorOverviewRequest(configHolder).invoke())
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }

    private class VendorOverviewRequest(
        private val configHolder: ConfigHolder,
    ) {
        suspend operator fun invoke() =
            configHolder.value.getVendorsExpenseOverview()
    }

}
