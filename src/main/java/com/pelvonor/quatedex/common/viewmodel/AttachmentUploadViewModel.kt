/*
 * Copies user-picked content URIs into files in the temporary directory and reports the outcome
 * through LiveData. processMultipleFiles marks the files state as loading, then handles each URI
 * in turn on the IO dispatcher. For each URI it names a file after the source, copies the bytes
 * in, and keeps the file only if it fits the size limit. Per-file failures are posted as errors
 * while the loop continues, and the accepted files are posted as a success once every URI is done.
 */
package com.pelvonor.quatedex.common.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.RepositoryHolder
import app.error.UriUtils
import app.sales.Attachment
import app.sales.AttachmentUrlResponse
import app.sales.DownloadFileResponse
import app.sales.UploadProgress
import app.sales.UploadUrl
import com.pelvonor.quatedex.components.ResponseWrapper
import app.messaging.holder.DownloadFileNetworkSource
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttachmentUploadViewModel(

    val repository: RepositoryHolder,
    val fileManager: DownloadFileNetworkSource,
) : ViewModel() {
    /**
     * Created on first access; localFiles returns this same list, so changes made through either
     * name are seen by both.
     */
    val pendingFiles: ArrayList<File> by lazy { ArrayList<File>() }
    val pendingItems: ArrayList<UploadUrl> by lazy { ArrayList<UploadUrl>() }
    /** The picked files under the name the attachment rows look them up by. */
    val localFiles: ArrayList<File> get() = pendingFiles
    private val filesState = MutableLiveData<ResponseWrapper<List<File>>>()
    @JvmField
    val files: LiveData<ResponseWrapper<List<File>>> = filesState
    @JvmField
    val uploadState = MutableLiveData<ResponseWrapper<AttachmentUrlResponse>>()
    @JvmField
    val upload: LiveData<ResponseWrapper<AttachmentUrlResponse>> = uploadState
    val itemsState = MutableLiveData<List<ResponseWrapper<UploadProgress>>>()
    @JvmField
    val items: LiveData<List<ResponseWrapper<UploadProgress>>> = itemsState
    @JvmField
    val resultState = MutableLiveData<ResponseWrapper<DownloadFileResponse>>()
    @JvmField
    val result: LiveData<ResponseWrapper<DownloadFileResponse>> = resultState
    @JvmField
    val attachments: MutableLiveData<ArrayList<Attachment>> =
        MutableLiveData<ArrayList<Attachment>>().apply { value = arrayListOf() }
    fun processMultipleFiles(
        fileUri: ArrayList<Uri>?,
        context: ContentResolver,
        message: String,
        fileSizeLimit: Int
    ) {
        // Set synchronously before the coroutine starts, so observers see loading even before the
        // first URI is read.
        filesState.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val list = mutableListOf<File>()
            fileUri?.forEach { uri ->
                withContext(Dispatchers.IO) {
                    var inputStream: InputStream? = null
                    try {
                        inputStream = context.openInputStream(uri)
                        // Get file information
                        val fileOrName =
                            File(UriUtils.getFileName(context,uri)).name
                        val (name, extension) = UriUtils.splitExtension(fileOrName)
                        // A temp file prefix needs at least three characters
                        val prefix = name?.let {
                            // Pads short names with underscores to three characters: "ab" runs the
                            // loop once to give "ab_", and "a" runs it twice to give "a__". A null
                            // or empty name is passed as is, and the exception createTempFile then
                            // throws is reported by the catch below.
                            if (it.length in 1..2) {
                                buildString {
                                    append(it)
                                    for (i in 0..(2 - it.length)) {
                                        append("_")
                                    }
                                }
                            } else {
                                it
                            }
                        }
                        val temp = File.createTempFile(prefix, extension)
                        // Uses the original name in the temp file's folder. If that path is
                        // already in this batch, as when two sources share a name, the unique temp
                        // file is kept instead so the earlier copy is not overwritten.
                        val image = File(temp.parent, fileOrName).let { if (it in list) temp else it }
                        // Rejects names whose canonical path leaves the temp folder, such as ones
                        // containing "../". The temp file is removed first, and the exception ends
                        // up in the catch below.
                        if (image.canonicalFile.parentFile != temp.parentFile?.canonicalFile) {
                            temp.delete()
                            throw IllegalArgumentException("Invalid file name: $fileOrName")
                        }
                        // When the original name is used, any leftover file of that name is
                        // deleted and the temp file is moved onto it.
                        if (image != temp) {
                            if (image.exists()) {
                                image.delete()
                            }
                            temp.renameTo(image)
                        }
                        image.deleteOnExit()

                        val outputStream = try {
                            FileOutputStream(image)
                        } catch (throwable: FileNotFoundException) {
                            throwable.printStackTrace()
                            null
                        }

                        // Copy the content into the file
                        val buffer: ByteArray = ByteArray(1024 * 4)
                        inputStream?.let { inputStream ->
                            while (true) {
                                val len: Int = inputStream.read(buffer)
                                if (-1 == len) break
                                outputStream!!.write(buffer, 0, len)
                            }
                            inputStream.close()
                        }
                        outputStream?.close()

                        val size = if (!image.exists()) 0.0 else image.length().toDouble()
                        // Compares the size in megabytes with fileSizeLimit divided by 1024. A
                        // limit of 5120 gives 5, so a 6,291,456-byte file (6.0) is rejected with
                        // the given message and left out of the list, while the next URI is still
                        // processed.
                        if (size / 1024 / 1024 > fileSizeLimit / 1024) {
                            filesState.postValue(ResponseWrapper.Error(Throwable(message)))
                        } else {
                            list.add(image)
                        }
                    } catch (e: Exception) {
                        filesState.postValue(ResponseWrapper.Error(Throwable(e.message)))
                    } finally {
                        inputStream?.close()
                    }
                }
            }

            // Posted after every URI has been tried, even if some failed; the list is empty when
            // fileUri is null or empty.
            filesState.postValue(ResponseWrapper.Success(list))
        }
    }
}
