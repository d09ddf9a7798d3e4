/*
 * Fetches a resource through UrlFetchApi on the IO dispatcher and writes its bytes either to a
 * plain file path or, when a file name is given, into a downloads location. downloadFile wraps the
 * fetch in Response, returns fetch errors at once, then picks saveFile or saveToDownloads by
 * whether fileName is null or empty. saveToDownloads inserts a MediaStore row on Android 10 and
 * later, and before that builds a FileProvider URI over the cache or public Downloads directory.
 * resolveInDirectory rejects names that resolve outside that directory.
 */
package app.messaging.holder

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.api3.UrlFetchApi
import app.sales.DownloadFileRequest
import app.sales.DownloadFileResponse
import com.pelvonor.quatedex.components.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class DownloadFileNetworkSource(private val context: Context, private val downloadApi: UrlFetchApi) {

    suspend fun downloadFile(request: DownloadFileRequest): Response<DownloadFileResponse> {
        // Any exception from the fetch becomes Response.Error here, so the when below either
        // returns early or unwraps the body.
        val responseBody = when (val response = withContext(Dispatchers.IO) {
            try {
                Response.Success(downloadApi.fetchResource(request.downloadUrl))
            } catch (e: Exception) {
                Response.Error(e)
            }
        }) {
            is Response.Error -> {
                return Response.Error(response.error)
            }

            is Response.Success -> {
                response.data
            }
        }
        try {
            // A null body gives null bytes; saveFile then writes nothing, yet the result still
            // reports saveFilePath.
            val fileBytes = responseBody?.bytes()
            if (request.fileName.isNullOrEmpty()) {
                saveFile(fileBytes, request.saveFilePath)
            } else {
                // mimeType must be non-null on this branch.
                val savedUri = saveToDownloads(
                    fileBytes,
                    request.fileName, request.mimeType!!, request.storeInTempLocation,
                )
                return Response.Success(
                    DownloadFileResponse(
                        savedUri.toString(),
                        request.mimeType,
                    ),
                )
            }
            return Response.Success(DownloadFileResponse(request.saveFilePath, request.mimeType))
        } catch (e: IOException) {
            // Only IOException is turned into Response.Error; other exceptions from writing reach
            // the caller.
            return Response.Error(e)
        }
    }

    /**
     * Null bytes make this a no-op; createNewFile leaves an existing file in place and
     * FileOutputStream then overwrites its contents.
     */
    suspend fun saveFile(bytes: ByteArray?, path: String?) {
        if (bytes != null) {
            withContext(Dispatchers.IO) {
                val file = File(path)
                file.createNewFile()
                FileOutputStream(file).use { it.write(bytes) }
            }
        }
    }

    @Throws(IOException::class)
    fun saveToDownloads(bytes: ByteArray?, fileName: String, mimeType: String, storeInTempLocation: Boolean): Uri? {
        val uri: Uri?
        val resolver = context.contentResolver
        // Android 10+ writes through MediaStore; older versions go through the FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // storeInTempLocation has no effect on this branch; the row always goes to
            // MediaStore.Downloads.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            }
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            // getUriForFile needs a provider registered under this authority whose paths cover the
            // chosen directory.
            val authority = context.packageName + ".fileprovider"
            val downloadDirectory: File?
            if (storeInTempLocation) {
                downloadDirectory = context.cacheDir
            } else {
                downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }
            val file = resolveInDirectory(downloadDirectory, fileName)
            uri = FileProvider.getUriForFile(context, authority, file)
        }
        (uri ?: return null).let {
            resolver.openOutputStream(it)?.use { outputStream ->
                outputStream.write(bytes)
                outputStream.flush()
            }
            return it
        }
    }

    @Throws(IOException::class)
    private fun resolveInDirectory(directory: File?, fileName: String): File {
        val file = File(directory, fileName)
        // Canonical paths resolve segments such as "..", so a name like "../x" lands outside and
        // throws; a null directory skips the check.
        if (directory != null && !file.canonicalFile.startsWith(directory.canonicalFile)) {
            throw IOException("File name resolves outside the target directory: $fileName")
        }
        return file
    }
}
