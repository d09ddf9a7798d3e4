/*
 * Deletes a balance by id via the holder's delegate, reporting completion as a Response.
 */
package app.holder

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class DeleteIxmeRenCoroutine(
    private val source: ReferenceHolder,
    private val ixmeRenId: Long
) {
    suspend operator fun invoke(): Response<*> {
        return try {
            // The id is passed as its decimal string, e.g. 42L as "42".
            source.delegate.deleteBalance(ixmeRenId.toString())
            Response.Success(Unit)
        } catch (ex: Exception) {
            val isHttpException = ex is HttpException
            Response.Error<Any>(ex)
        }
    }
}
