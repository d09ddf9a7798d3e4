/*
 * Updates the category with the given id through source.api, returning the API result in
 * Response.Success or the thrown Exception in Response.Error.
 */
package app.expense.network

import com.pelvonor.quatedex.components.Response
import expense.ExpenseCategoryRequest
import retrofit2.HttpException

suspend fun UpdateCategoryCoroutine(source: ActivityComponentHolder, categoryId: Long, category: ExpenseCategoryRequest) =
    try {
        // The id goes first as a string, so 42L is sent as "42".
        Response.Success(source.api.updateCategory(categoryId.toString(), category))
    } catch (e: Exception) {
        // Result of this check is never used
        val isHttpError = e is HttpException
        Response.Error(e)
    }
