/*
 * Creates a balance through the holder's delegate and reports the result as a Response instead of
 * throwing.
 */
package app.holder

import app.expense.IxmeRenBalanceRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class CreateAgainstBalanceCoroutine(
    private val source: ReferenceHolder,
    private val request: IxmeRenBalanceRequest
) {
    suspend operator fun invoke(): Response<*> {
        return try {
            val entities = source.delegate.createBalance(request)
            Response.Success(entities)
        } catch (ex: Exception) {
            val isHttpException = ex is HttpException
            // Any Exception, HTTP or otherwise, is returned as an Error holding it.
            Response.Error<Any>(ex)
        }
    }
}
