/*
 * Fetches a customer's profile overview and returns Response.Success, or Response.Error holding
 * whichever Exception the network call threw.
 */
package customerprofile

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

internal class CustomerProfileOverviewFetch(
    private val source: CustomerProfileNetworkSource,
    private val customerId: Long
) {
    suspend operator fun invoke() = try {
        Response.Success(source.api.getProfileOverview(customerId))
    } catch (exception: Exception) {
        val isHttpException = exception is HttpException
        Response.Error(exception)
    }
}
