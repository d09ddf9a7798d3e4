/*
 * Downloads a file through the view model's fileManager on the IO dispatcher and publishes the
 * outcome to resultState.
 */
package app.collections

import app.sales.DownloadFileRequest
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function to download a file and publish the result
suspend fun AttachmentUploadViewModel.downloadFile(
        fileEntityType: String,
        fileName: String,
        entityCode: String,
        fileId: String
    ) {
        // The request's last argument is always false here.
        val result = withContext(Dispatchers.IO) {
            fileManager.downloadFile(
                DownloadFileRequest(fileEntityType, fileName, entityCode, fileId, false)
            )
        }
        // Each Response case maps to the matching ResponseWrapper, so observers see either the
        // data or the error.
        val responseState = when (result) {
            is Response.Success -> ResponseWrapper.Success(result.data)
            is Response.Error -> ResponseWrapper.Error(result.error)
        }
        resultState.value = responseState
    }
