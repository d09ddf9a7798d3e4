/*
 * Creates a payment entry through the holder's delegate, returning whatever it yields as Success.
 */
package app.holder

import app.expense.IxmeRenEntryRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class CreateAgainstEntryCoroutine(
    private val source: ReferenceHolder,
    private val request: IxmeRenEntryRequest
) {
    suspend operator fun invoke(): Response<*> {
        return try {
            val entities = source.delegate.createPaymentEntry(request)
            Response.Success(entities)
        } catch (ex: Exception) {
            val isHttpException = ex is HttpException
            // Failures of any Exception type come back as Error rather than propagating to the
            // caller.
            Response.Error<Any>(ex)
        }
    }
}
