package app.sales

import android.app.Application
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
import java.time.LocalDate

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

    /** The saved report is the job tests' (jobs 19.2 and the sales report's download); a type the server doesn't know is refused. */
    @Test
    fun anUnknownReportTypeIsRefused() {
        assertTrue(download("NONE") is Response.Error)
    }
}
