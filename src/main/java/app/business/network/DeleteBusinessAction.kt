/*
 * Deletes the business with the id given at construction through the repository's api, reporting
 * the result as a Response instead of a thrown Exception.
 */
package app.business.network

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class DeleteBusinessAction(private val source: BusinessRepository,private val businessId: Long) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Response<Unit> {
        return try {
            source.api.deleteBusiness(businessId)
            // Success carries Unit; any value the delete call returns is not used.
            Response.Success(Unit)
        } catch (e: Exception) {
            // HTTP errors are wrapped the same way as any other failure
            val isHttpError = e is HttpException
            Response.Error(e)
        }
    }
}
