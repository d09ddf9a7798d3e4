/*
 * Posts a prepared CreateBusinessRequest through the repository's api and wraps the returned
 * Business in a Response, converting any thrown Exception into Response.Error.
 */
package app.business.network

import app.business.model.Business
import app.report.CreateBusinessRequest
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class CreateBusinessAction(private val source: BusinessRepository,private val request: CreateBusinessRequest) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Response<Business> {
        return try {
            // The Business returned by the api is passed to the caller unchanged.
            Response.Success(source.api.createBusiness(request))
        } catch (e: Exception) {
            // HTTP errors are wrapped the same way as any other failure
            val isHttpError = e is HttpException
            Response.Error(e)
        }
    }
}
