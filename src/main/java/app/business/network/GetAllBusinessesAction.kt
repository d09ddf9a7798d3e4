/*
 * Fetches all businesses through the repository's api and wraps the AllBusinessesResponse in a
 * Response, so callers branch on Success or Error instead of catching.
 */
package app.business.network

import app.report.AllBusinessesResponse
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class GetAllBusinessesAction(private val source: BusinessRepository) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Response<AllBusinessesResponse> {
        return try {
            // The response object is passed through as it is, without filtering.
            Response.Success(source.api.getAllBusinesses())
        } catch (e: Exception) {
            // HTTP errors are wrapped the same way as any other failure
            val isHttpError = e is HttpException
            Response.Error(e)
        }
    }
}
