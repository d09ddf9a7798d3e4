/*
 * Fetches help FAQs as Response.Success, or Response.Error if any Exception is thrown.
 */
package app.help

import com.pelvonor.quatedex.components.Response

suspend fun FaqsNetworkSource.getAllFaqs() = try {
    val res = this.helpApi.getHelpFaqs()
    Response.Success(res)
} catch (e: Exception) {
    Response.Error(e)
}
