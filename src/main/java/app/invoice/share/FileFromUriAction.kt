/*
 * Copies the content behind a Uri into a new temporary file on the IO dispatcher and publishes
 * Success with that file on invoicePdfLiveData; any exception publishes an Error there instead and
 * is logged.
 */
package app.invoice.share

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import app.logging.ErrorLogger
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class FileFromUriAction(
    private val viewModel: GenerateInvoiceViewModel,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val fileName: String?,
    private val suffix: String?,
) {

    suspend operator fun invoke() {
        try {
            val invoicePdfLiveData = viewModel.invoicePdfLiveData
            val fileResponseWrapper = withContext(Dispatchers.IO) {
                val invoiceStream = contentResolver.openInputStream(uri)
                try {
                    val mimeType = contentResolver.getType(uri)
                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

                    // The prefix falls back to tempfile and the suffix to a dot plus the MIME
                    // type's extension, so application/pdf gives .pdf; createTempFile throws
                    // IllegalArgumentException for prefixes shorter than three characters.
                    val file = File.createTempFile(fileName ?: "tempfile", suffix ?: ".${extension}")
                    val buffer = BufferedOutputStream(FileOutputStream(file))
                    try {
                        var nextByte: Int
                        // read next byte from input stream
                        while (invoiceStream?.read().also { nextByte = it!! } != -1) {
                            buffer.write(nextByte)
                        }
                        buffer.flush()
                    } finally {
                        // Closing in finally releases the output file even when a read or write
                        // throws.
                        buffer.close()
                    }
                    ResponseWrapper.Success(file)
                } finally {
                    invoiceStream?.close()
                }
            }

            invoicePdfLiveData.setValue(fileResponseWrapper)
        } catch (e: Exception) {
            viewModel.invoicePdfLiveData.setValue(ResponseWrapper.Error(e, null))
            ErrorLogger.getInstance().logException(e)
        }
    }

}
