package app.analytics6

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

object ResponseUtil {

    // Runs the call and wraps its result, or the exception it threw, in a Response.
    suspend fun <T> getResponseSafely(block: suspend () -> T): Response<T> {
        return try {
            Response.Success(block())
        } catch (e: Exception) {
            val isHttpError = e is HttpException
            Response.Error(e)
        }
    }
}
