/*
 * Tests the attachment upload view model against a stub server session. One test feeds an
 * oversized file through processMultipleFiles and reads the files live data. The other runs an
 * AttachmentUploadCoroutine directly against an address the server does not serve and reads the
 * items live data. Both tests go through values, which observes a live data and drives the main
 * looper until a check on every value seen so far passes. The server is stopped after each test.
 */
package com.pelvonor.quatedex.common.viewmodel

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import app.api2.RepositoryHolder
import app.collections.AttachmentUploadCoroutine
import backend.StubSession
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.pagarbook.base.network.HttpError
import commonservice.AttachmentUploadService
import commonservice.DownloadFileService
import commonsource.AttachmentUploadDataSource
import commonsource.DownloadFileDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The attachment rules behind the upload job (24.1 and 24.2 are its job tests): the size limit, and a refused upload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AttachmentUploadViewModelTest {
    private val session = StubSession()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built on the session's Retrofit for both the upload and the download source. JUnit makes a
     * new instance of the class for each test, so each test gets its own view model and server.
     */
    private val viewModel = AttachmentUploadViewModel(
        RepositoryHolder(AttachmentUploadDataSource(session.retrofit.create(AttachmentUploadService::class.java))),
        DownloadFileDataSource(context, session.retrofit.create(DownloadFileService::class.java)),
    )

    @After
    fun stopServer() = session.server.stop()

    /** Every value the live data takes while the main looper runs until [done] holds. */
    private fun <T> values(live: LiveData<T>, done: (List<T>) -> Boolean): List<T> {
        val seen = mutableListOf<T>()
        // The observer is never removed. It also records the value the live data already holds, so
        // seen can start out non-empty.
        live.observeForever { seen.add(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(seen)) {
            // The check fails with an IllegalStateException that lists what was seen, about 10
            // seconds after the call starts.
            check(System.currentTimeMillis() < deadline) { "no result: $seen" }
            shadowOf(Looper.getMainLooper()).idle()
            // Idling runs whatever has been posted to the main thread. The sleep gives background
            // work time to post more.
            Thread.sleep(10)
        }
        return seen
    }

    private fun pick(name: String, bytes: ByteArray, limitKb: Int): List<ResponseWrapper<List<File>>> {
        val picked = File(context.cacheDir, name).apply { writeBytes(bytes) }
        // The view model gets the file's Uri, the message "too big" and the limit in KB. pick then
        // waits until the last value seen is a Success.
        viewModel.processMultipleFiles(arrayListOf(Uri.fromFile(picked)), context.contentResolver, "too big", limitKb)
        return values(viewModel.files) { it.lastOrNull() is ResponseWrapper.Success }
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
        // The job has one file, so the last list must hold exactly one entry. single() throws if
        // it does not, and the cast throws if that entry is not an Error.
        val failed = values(viewModel.items) { it.isNotEmpty() }.last().single() as ResponseWrapper.Error
        assertEquals(404, (failed.error as HttpError).code)
        assertEquals("photo.png", failed.data!!.fileName)
    }
}
