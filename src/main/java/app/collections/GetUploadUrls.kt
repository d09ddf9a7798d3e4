package app.collections

import app.messaging.holder.TokenHolder
import app.sales.AttachmentModel
import app.sales.AttachmentUrlResponse
import com.pelvonor.quatedex.components.Response

/**
 * Asks the server for upload URLs for attachments of [type]; any failure comes back as
 * Response.Error instead of being thrown.
 */
suspend fun TokenHolder.getUploadUrls(type: String, request: AttachmentModel): Response<AttachmentUrlResponse> = try {
    Response.Success(value.getUploadUrls(type, request))
} catch (e: Exception) {
    Response.Error(e)
}
