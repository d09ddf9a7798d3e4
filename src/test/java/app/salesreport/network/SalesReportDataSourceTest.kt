package app.salesreport.network

import backend.StubSession
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import salesreportservice.SalesReportService

/** The monthly sales report's three tabs on the data source the graph builds, against the stub server. */
class SalesReportDataSourceTest {
    private val session = StubSession()
    private val source = SalesReportDataSource(session.retrofit.create(SalesReportService::class.java))

    @After
    fun stop() = session.server.stop()

    @Test
    fun refusedMonthComesBackAsError() = runBlocking {
        val result = GetSalesItemReportOverview(source, "not-a-date").getSalesItemReportOverview()
        assertTrue((result as Response.Error).error is HttpException)
    }
}
