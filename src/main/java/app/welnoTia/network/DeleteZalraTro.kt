/*
 * Deletes the entry with the given id through deleteEntry, passing its nullable Unit result on as
 * Success and any exception as Error.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun KacchaEntryApiHolder.deleteZalraTro(id: Long): Response<Unit?> {
    return try {
        val data = api.deleteEntry(id)
        Response.Success(data)
    } catch (e: Exception) {
        if (e is HttpException) {
            // HTTP errors are reported like any other failure
        }
        Response.Error(e)
    }
}
