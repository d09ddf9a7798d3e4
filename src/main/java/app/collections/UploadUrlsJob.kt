/*
 * Fetches upload URLs for an attachment on the IO dispatcher and stores the success or error in
 * uploadState.
 */
package app.collections

import app.messaging.holder.TokenHolder
import app.sales.AttachmentModel
import com.pelvonor.quatedex.common.model.AttachmentEntityType
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function to fetch upload URLs
suspend fun AttachmentUploadViewModel.getUploadAttachmentUrls(entityType: AttachmentEntityType, request: AttachmentModel) {
        uploadState.value = withContext(Dispatchers.IO) {
            // The entity type's enum name is lowercased, so a constant named SALES_ORDER is sent
            // as sales_order.
            val type = entityType.name.lowercase()
            // The remote source must be a TokenHolder; any other type throws ClassCastException
            // here.
            val uploadSource = repository.remoteSource as TokenHolder
            when (val result = withContext(Dispatchers.IO) { uploadSource.getUploadUrls(type, request) }) {
                is Response.Success -> ResponseWrapper.Success(result.data)
                is Response.Error -> ResponseWrapper.Error(result.error)
            }
        }
    }
