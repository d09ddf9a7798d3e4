/*
 * Asks the repository's api to change to the business whose id was given at construction,
 * reporting the outcome as a Response rather than a thrown Exception.
 */
package app.business.network

import app.report.ChangeBusinessRequest
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class ChangeBusinessAction(private val source: BusinessRepository,private val businessId: Long) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Response<Unit> {
        return try {
            source.api.changeBusiness(ChangeBusinessRequest(businessId))
            // Only reached when the api call returned without throwing.
            Response.Success(Unit)
        } catch (e: Exception) {
            // HTTP errors are wrapped the same way as any other failure
            val isHttpError = e is HttpException
            Response.Error(e)
        }
    }
}
