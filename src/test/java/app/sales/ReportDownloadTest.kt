package app.sales

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import commonservice.DownloadFileService
import commonsource.DownloadFileDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate
import java.util.zip.ZipFile

/** A report's download (the report form of DownloadFileRequest) on the graph's file-download source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportDownloadTest {
    private val session = StubSession()
    private val context = RuntimeEnvironment.getApplication()
    private val source = DownloadFileDataSource(context, session.retrofit.create(DownloadFileService::class.java))
    private val today = LocalDate.now()

    @After
    fun stop() = session.server.stop()

    private fun download(type: String) = runBlocking {
        source.downloadFile(DownloadFileRequest(startDate = today.withDayOfMonth(1).toString(), endDate = today.toString(),
            entityType = type, contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", emailCopy = false))
    }

    @Test
    fun theMonthsReportIsSavedToDownloadsAndAnUnknownTypeIsRefused() {
        val saved = Uri.parse((download("CUSTOMER") as Response.Success).data!!.filePath)
        assertTrue(saved.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()))
        // The spreadsheet that was asked for: a workbook (a zip with xl/workbook.xml).
        val file = File.createTempFile("report", ".xlsx").apply { deleteOnExit() }
        context.contentResolver.openInputStream(saved)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        assertTrue(ZipFile(file).use { it.getEntry("xl/workbook.xml") != null })
        assertTrue(download("NONE") is Response.Error)
    }
}
