/*
 * Creates an expense category through source.api and returns the API result as Response.Success,
 * or any thrown Exception as Response.Error.
 */
package app.expense.network

import com.pelvonor.quatedex.components.Response
import expense.ExpenseCategoryRequest
import retrofit2.HttpException

suspend fun CreateCategoryCoroutine(source: ActivityComponentHolder, category: ExpenseCategoryRequest) =
    try {
        Response.Success(source.api.createCategory(category))
    } catch (e: Exception) {
        // Result of this check is never used
        val isHttpError = e is HttpException
        // The original exception, HTTP or not, is carried unchanged in the error.
        Response.Error(e)
    }
