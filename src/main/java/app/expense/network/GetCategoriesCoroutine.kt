/*
 * Fetches the expense categories from source.api, wrapping the result or any thrown Exception in a
 * Response.
 */
package app.expense.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun GetCategoriesCoroutine(source: ActivityComponentHolder) =
    try {
        Response.Success(source.api.getCategories())
    } catch (e: Exception) {
        // Result of this check is never used
        val isHttpError = e is HttpException
        Response.Error(e)
    }
