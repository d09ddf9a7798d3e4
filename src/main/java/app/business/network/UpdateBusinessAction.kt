/*
 * Updates the business with the constructor's id through the repository's api, wrapping the
 * Business it returns in a Response and any thrown Exception in Response.Error.
 */
package app.business.network

import app.business.model.Business
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class UpdateBusinessAction(
    private val source: BusinessRepository,
    private val businessId: Long,
    private val request: Business,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Response<Business> {
        return try {
            // businessId is sent alongside the body rather than read from it.
            Response.Success(source.api.updateBusiness(businessId,request))
        } catch (e: Exception) {
            // HTTP errors are wrapped the same way as any other failure
            val isHttpError = e is HttpException
            Response.Error(e)
        }
    }
}
