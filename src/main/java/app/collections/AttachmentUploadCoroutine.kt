/*
 * Uploads a set of local files in parallel by HTTP PUT and reports each file's progress or failure
 * to a view model. The outer class creates one progress entry per file at 0%. On the IO dispatcher
 * it then launches one child coroutine per upload URL, and each child's request body feeds a
 * listener that updates the entry with the same content URI. Every child shares one mutable items
 * list, so each read, write and postValue of a copy happens inside synchronized(items). The
 * uploadUrls, fileKeys and files lists are paired by index.
 */
package app.collections

import android.content.ContentResolver
import android.net.Uri
import app.sales.UriRequestBody
import app.sales.UploadProgress
import com.pelvonor.quatedex.common.viewmodel.AttachmentUploadViewModel
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.pagarbook.base.network.HttpError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class AttachmentUploadCoroutine(
    private val files: List<File>,
    private val uploadUrls: List<String>,
    private val fileKeys: List<String>,
    private val resolver: ContentResolver,
    private val viewModel: AttachmentUploadViewModel
){
    suspend operator fun invoke(){
        val item: List<ResponseWrapper<UploadProgress>> = files.map { file ->
            val contentUri = Uri.fromFile(file)
            ResponseWrapper.Success(UploadProgress(0.0, file.name, contentUri))
        }
        // A mutable copy is needed because a failed upload replaces its entry with an Error in
        // place.
        val items = item.toMutableList()
        // withContext only returns once every launched upload has finished
        withContext(Dispatchers.IO) {
            with(FileUploadLaunchCoroutine(uploadUrls, fileKeys, resolver, files, items, viewModel)) {
                invoke()
            }
        }
    }

    class FileUploadLaunchCoroutine(
        private val uploadUrls: List<String>,
        private val fileKeys: List<String>,
        private val resolver: ContentResolver,
        private val files: List<File>,
        private val items: MutableList<ResponseWrapper<UploadProgress>>,
        private val viewModel: AttachmentUploadViewModel
    ){
        /**
         * As an extension on CoroutineScope, each launch becomes a child of the withContext scope.
         * There is one child per URL, so fileKeys and files need at least as many entries as
         * uploadUrls.
         */
        fun CoroutineScope.invoke(){
            uploadUrls.forEachIndexed { index, url ->
                launch {
                    SingleFileUploadCoroutine(fileKeys, index, resolver, files, url, items, viewModel, uploadUrls).invoke()
                }
            }
        }

        class SingleFileUploadCoroutine(
            private val fileKeys: List<String>,
            private val index: Int,
            private val resolver: ContentResolver,
            private val files: List<File>,
            private val url: String,
            private val items: MutableList<ResponseWrapper<UploadProgress>>,
            private val viewModel: AttachmentUploadViewModel,
            private val uploadUrls: List<String>
        ){
            /**
             * Makes a blocking call, so it runs on the IO thread of its launch. On a successful
             * response progress is set to 100. A non-successful response or an IOException
             * replaces the entry with an Error that keeps the earlier progress data.
             */
            operator fun invoke(){
                val fileKey = fileKeys[index]
                val uploadInfo = UriRequestBody.UploadInfo(Uri.fromFile(files[index]), files[index].run {
                    // A missing file gives a size of 0. Otherwise the length goes through Double
                    // and back to Long, so 2048 bytes stays 2048.
                    if (!exists()) 0.0 else length().toDouble()
                }.toLong())
                val listener = UploadProgressListener(items, viewModel)
                val body = UriRequestBody(fileKey, resolver, uploadInfo, listener)
                try {
                    // Each file gets its own client, with 5-minute limits on connect, write, read
                    // and the whole call.
                    val client = OkHttpClient()
                        .newBuilder()
                        .connectTimeout(5, TimeUnit.MINUTES)
                        .writeTimeout(5, TimeUnit.MINUTES)
                        .readTimeout(5, TimeUnit.MINUTES)
                        .callTimeout(5, TimeUnit.MINUTES)
                        .build()
                    val request = Request.Builder()
                        .url(url)
                        .method("PUT", body)
                        .build()

                    val response = client.newCall(request).execute()
                    response.use {
                        synchronized(items) {
                            if (response.isSuccessful)
                                items[index].data?.progress = 100.0
                            else
                                items[index] = ResponseWrapper.Error(HttpError(response.code, response.message, uploadUrls[index]), items[index].data)

                            // Posts a copy so that observers hold a list that later in-place
                            // changes by other uploads do not alter.
                            viewModel.itemsState.postValue(items.toMutableList())
                        }
                    }
                } catch (e: IOException) {
                    synchronized(items) {
                        items[index] = ResponseWrapper.Error(e, items[index].data)
                        viewModel.itemsState.postValue(items.toMutableList())
                    }
                }
            }

            class UploadProgressListener (
                private val items: MutableList<ResponseWrapper<UploadProgress>>,
                private val viewModel: AttachmentUploadViewModel

            ): UriRequestBody.ProgressListener {
                /**
                 * Looks up the entry by URI, so if two files share a URI only the first entry
                 * moves. For example, 512 of 2048 bytes gives 25.0. A contentLength of 0 yields
                 * NaN when bytesWritten is 0.
                 */
                override fun onProgress(bytesWritten: Long, contentLength: Long, uri: Uri) {
                    synchronized(items) {
                        val item = items.firstOrNull { it.data?.contentUri == uri }
                        // progress in percent
                        item?.data?.progress = bytesWritten / (contentLength * 1.0) * 100
                        viewModel.itemsState.postValue(items.toMutableList())
                    }
                }
            }
        }

    }
}
