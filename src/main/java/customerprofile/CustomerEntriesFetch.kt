/*
 * Wraps the customer entries call for one customer and query key: success becomes
 * Response.Success, and any Exception becomes Response.Error instead of being thrown.
 */
package customerprofile

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

internal class CustomerEntriesFetch(
    private val source: CustomerProfileNetworkSource,
    private val customerId: Long,
    private val queryKey: String
) {
    suspend operator fun invoke() = try {
        Response.Success(source.api.getCustomerEntries(customerId, queryKey))
    } catch (exception: Exception) {
        val isHttpException = exception is HttpException
        Response.Error(exception)
    }
}
