package app.salesreport.network

import backend.StubSession
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import report.CustomerReportData
import report.ReportData
import report.SalespersonReportData
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST
import salesreportservice.SalesReportService
import java.time.LocalDate

/** The monthly sales report's three tabs on the data source the graph builds, against the stub server. */
class SalesReportDataSourceTest {
    @JvmSuppressWildcards
    private interface Setup {
        @POST("sales/customers") suspend fun customer(@Body body: Map<String, Any?>): Map<String, Any?>
        @POST("sales/salespersons") suspend fun salesperson(@Body body: Map<String, Any?>): Map<String, Any?>
        @POST("sales/entries") suspend fun entry(@Body body: Map<String, Any?>): Map<String, Any?>
    }

    private val session = StubSession()
    private val source = SalesReportDataSource(session.retrofit.create(SalesReportService::class.java))

    @After
    fun stop() = session.server.stop()

    @Test
    fun monthsSaleShowsOnEachReportTab() = runBlocking {
        val setup = session.retrofit.create(Setup::class.java)
        val customerId = (setup.customer(mapOf("name" to "Ravi Traders"))["id"] as Double).toLong()
        val salespersonId = (setup.salesperson(mapOf("name" to "Meena"))["id"] as Double).toLong()
        val today = LocalDate.now().toString()
        setup.entry(mapOf("date" to today, "customerId" to customerId, "salespersonId" to salespersonId, "isSameState" to true,
            "items" to listOf(mapOf("name" to "Rice", "quantity" to 2.0, "unitPrice" to 5000))))

        val items = GetSalesItemReportOverview(source, today).getSalesItemReportOverview() as Response.Success
        assertEquals(listOf(ReportData("Rice", 2.0, 10000)), items.data!!.data)
        val salespersons = GetSalespersonReportOverview(source, today).getSalespersonReportOverview() as Response.Success
        assertEquals(listOf(SalespersonReportData("Meena", 1, 10000)), salespersons.data!!.data)
        val customers = GetCustomerReportOverview(source, today).getCustomerReportOverview() as Response.Success
        assertEquals(listOf(CustomerReportData("Ravi Traders", 10000, 0, 10000)), customers.data!!.data)
    }

    @Test
    fun refusedMonthComesBackAsError() = runBlocking {
        val result = GetSalesItemReportOverview(source, "not-a-date").getSalesItemReportOverview()
        assertTrue((result as Response.Error).error is HttpException)
    }
}
