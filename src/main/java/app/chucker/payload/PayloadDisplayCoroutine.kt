/*
 * Loads a transaction's request or response payload on the IO dispatcher, then shows either an
 * empty-payload message or the loaded items in the adapter, and finally refreshes the options
 * menu.
 */
package app.chucker.payload

import android.view.View
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import com.chuckerteam.chucker.internal.ui.transaction.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TransactionPayloadFragment.displayPayload(
    transaction: HttpTransaction,
    isRequest: Boolean
) {
    payloadBinding.d.visibility = View.VISIBLE
    val payloadType = f()
    // The load runs off the main thread; the rest of the function resumes in the caller's context
    // once it returns.
    val payloadContent = withContext(Dispatchers.IO) {
        app.chucker.payload.PayloadLoadCoroutine(transaction, isRequest, this@displayPayload)
    }

    if (payloadContent.isEmpty()) {
        // Response text is chosen when f() returns a_2.RESPONSE; any other value gets request
        // text.
        payloadBinding.b.text = if (f() == a_2.RESPONSE) {
            getString(R.string.chucker_response_is_empty)
        } else {
            getString(R.string.chucker_request_is_empty)
        }
        payloadBinding.c.visibility = View.VISIBLE
        payloadBinding.e.visibility = View.GONE
    } else {
        // Clearing first replaces earlier items instead of appending to them, and
        // notifyDataSetChanged redraws the whole list.
        i.a.clear()
        i.a.addAll(payloadContent)
        i.notifyDataSetChanged()
        payloadBinding.c.visibility = View.GONE
        payloadBinding.e.visibility = View.VISIBLE
    }
    // Invalidating makes the menu prepare again, so it is recomputed after the payload is known.
    requireActivity().invalidateOptionsMenu()
    payloadBinding.d.visibility = View.GONE
}
