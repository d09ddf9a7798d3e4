package app.help

import app.faq.model.FaqsResponse
import com.pelvonor.quatedex.components.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Any Exception from the call comes back as Response.Error instead of being thrown.
 */
suspend fun FaqsNetworkSource.getAllFaqs() = try {
    // HelpApi is a Java interface: its suspend method takes the continuation as a parameter
    val res = suspendCoroutineUninterceptedOrReturn<FaqsResponse> { this.helpApi.getHelpFaqs(it) }
    Response.Success(res)
} catch (e: Exception) {
    Response.Error(e)
}
