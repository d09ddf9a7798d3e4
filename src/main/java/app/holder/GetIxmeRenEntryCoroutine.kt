/*
 * Fetches the payment for an id via the holder's delegate, wrapping it as Success, or Error on any
 * Exception.
 */
package app.holder

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class GetIxmeRenEntryCoroutine(
    private val source: ReferenceHolder,
    private val ixmeRenId: Long
) {
    suspend operator fun invoke(): Response<*> {
        return try {
            // The Long id is converted to its decimal string first.
            val entities = source.delegate.getPayment(ixmeRenId.toString())
            Response.Success(entities)
        } catch (ex: Exception) {
            val isHttpException = ex is HttpException
            Response.Error<Any>(ex)
        }
    }
}
