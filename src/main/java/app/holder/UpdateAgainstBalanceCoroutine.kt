/*
 * Updates the balance with a given id via the holder's delegate, returning Success with its result
 * or Error with any caught Exception.
 */
package app.holder

import app.expense.IxmeRenBalanceRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class UpdateAgainstBalanceCoroutine(
    private val source: ReferenceHolder,
    private val ixmeRenId: Long,
    private val request: IxmeRenBalanceRequest
) {
    suspend operator fun invoke(): Response<*> {
        return try {
            // The id travels as a decimal string beside the request body.
            val entities = source.delegate.updateBalance(ixmeRenId.toString(), request)
            Response.Success(entities)
        } catch (ex: Exception) {
            val isHttpException = ex is HttpException
            Response.Error<Any>(ex)
        }
    }
}
