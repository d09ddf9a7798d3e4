package com.pelvonor.quatedex.common.viewmodel

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import app.api2.RepositoryHolder
import app.collections.AttachmentUploadCoroutine
import app.collections.downloadFile
import app.collections.getUploadAttachmentUrls
import app.sales.Attachment
import app.sales.AttachmentModel
import backend.StubSession
import com.pelvonor.quatedex.common.model.AttachmentEntityType
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.pagarbook.base.network.HttpError
import commonservice.AttachmentUploadService
import commonservice.DownloadFileService
import commonsource.AttachmentUploadDataSource
import commonsource.DownloadFileDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Attachments picked, given upload links, put to them, attached to an entry and downloaded again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AttachmentUploadViewModelTest {
    private val session = StubSession()
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = AttachmentUploadViewModel(
        RepositoryHolder(AttachmentUploadDataSource(session.retrofit.create(AttachmentUploadService::class.java))),
        DownloadFileDataSource(context, session.retrofit.create(DownloadFileService::class.java)),
    )

    @After
    fun stopServer() = session.server.stop()

    /** Every value the live data takes while the main looper runs until [done] holds. */
    private fun <T> values(live: LiveData<T>, done: (List<T>) -> Boolean): List<T> {
        val seen = mutableListOf<T>()
        live.observeForever { seen.add(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(seen)) {
            check(System.currentTimeMillis() < deadline) { "no result: $seen" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen
    }

    private fun pick(name: String, bytes: ByteArray, limitKb: Int): List<ResponseWrapper<List<File>>> {
        val picked = File(context.cacheDir, name).apply { writeBytes(bytes) }
        viewModel.processMultipleFiles(arrayListOf(Uri.fromFile(picked)), context.contentResolver, "too big", limitKb)
        return values(viewModel.files) { it.lastOrNull() is ResponseWrapper.Success }
    }

    @Test
    fun aBillIsUploadedAttachedToAnEntryAndDownloadedAgain() = runBlocking {
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val file = pick("bill.jpg", bytes, 10240).last().data!!.single()
        viewModel.getUploadAttachmentUrls(
            AttachmentEntityType.NON_VENDOR_ENTRY,
            AttachmentModel(listOf(Attachment(file.name, null, null, "image/jpg", null, true, false, false, 0.0, file.path))),
        )
        val link = viewModel.upload.value!!.data!!.uploadUrls.single()

        AttachmentUploadCoroutine(listOf(file), listOf(link.url), listOf(link.contentType), context.contentResolver, viewModel)()
        val progress = values(viewModel.items) { it.isNotEmpty() }.last().single()
        assertEquals(100.0, (progress as ResponseWrapper.Success).data!!.progress, 0.0)

        // The form saves the entry with the uploaded file's key; the entry answers with its link.
        val entry = session.retrofit.callFactory().newCall(
            Request.Builder().url(link.url.substringBefore("/files/") + "/expense/non-vendor-entries").post(
                """{"date":"2024-05-02","expenseName":"Rent","amount":50000,
                   "attachments":[{"key":"${link.key}","fileName":"bill.jpg","contentType":"image/jpg"}]}"""
                    .toRequestBody("application/json".toMediaType()),
            ).build(),
        ).execute().use { JSONObject(it.body!!.string()) }
        val url = entry.getJSONArray("attachments").getJSONObject(0).getString("url")

        // The download goes to the phone's Downloads under the attachment's name.
        viewModel.downloadFile(url, "/sdcard/Download/bill.jpg", "bill.jpg", "image/jpeg")
        val saved = Uri.parse(viewModel.result.value!!.data!!.filePath)
        assertTrue(saved.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()))
        assertArrayEquals(bytes, context.contentResolver.openInputStream(saved)!!.use { it.readBytes() })
    }

    @Test
    fun aFileOverTheSizeLimitIsLeftOut() {
        // The error is posted just before the list, so the live data may hand on only the list.
        val states = pick("scan.pdf", ByteArray(1536 * 1024), 1024)
        assertTrue(states.last().data!!.isEmpty())
    }

    @Test
    fun anUploadTheStorageRefusesMarksThatFileFailed() = runBlocking {
        val file = File(context.cacheDir, "photo.png").apply { writeBytes(ByteArray(10)) }
        val base = session.retrofit.baseUrl().toString()
        AttachmentUploadCoroutine(listOf(file), listOf(base + "files/unknown?sig=x"), listOf("image/png"), context.contentResolver, viewModel)()
        val failed = values(viewModel.items) { it.isNotEmpty() }.last().single() as ResponseWrapper.Error
        assertEquals(404, (failed.error as HttpError).code)
        assertEquals("photo.png", failed.data!!.fileName)
    }
}
