/*
 * Loads HelpConfig from the EventHolder's value on the IO dispatcher, returning any exception as
 * Response.Error instead of throwing.
 */
package app.messaging.holder

import app.sales.HelpConfig
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HelpConfigNetworkSource(private val source: EventHolder) {

    suspend fun get(): Response<HelpConfig> {
        return withContext(Dispatchers.IO) {
            try {
                Response.Success(source.value.getHelpConfig())
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
    }
}
