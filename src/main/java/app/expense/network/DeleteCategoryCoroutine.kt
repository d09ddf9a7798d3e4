/*
 * Deletes a category by id through source.api, returning Response.Success(Unit) on completion or
 * Response.Error on any Exception.
 */
package app.expense.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun DeleteCategoryCoroutine(source: ActivityComponentHolder, categoryId: Long) =
    try {
        // The Long id is sent as a decimal string, and the call's return value is discarded.
        source.api.deleteCategory(categoryId.toString())
        Response.Success(Unit)
    } catch (e: Exception) {
        // Result of this check is never used
        val isHttpError = e is HttpException
        Response.Error(e)
    }
