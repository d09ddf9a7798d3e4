package dashboardnet

import backend.StubSession
import com.pelvonor.quatedex.components.Response
import dashboard.model.DashboardResponse
import dashboard.network.getDashboard
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The monthly dashboard as the dashboard tab fetches it: DashboardDataSource over the stub server. */
class DashboardDataSourceTest {
    private val session = StubSession()
    private val source = DashboardDataSource(session.retrofit.create(DashboardService::class.java))

    @After
    fun stopServer() = session.server.stop()

    private fun sell(date: String, unitPrice: Int, received: Int?) {
        val payments = received?.let { ""","payments":[{"amount":$it}]""" } ?: ""
        val body = """{"date":"$date","items":[{"name":"Rice","unitPrice":$unitPrice,"quantity":2.0}]$payments}"""
        val request = Request.Builder().url(session.retrofit.baseUrl().toString() + "sales/kaccha-entries")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        session.retrofit.callFactory().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun theMonthsCardShowsItsSalesAndReceiptsAndTheBalanceDueTillItsEnd() = runBlocking {
        sell("2024-04-30", 500, null)
        sell("2024-05-10", 5000, 3000)
        sell("2024-06-02", 700, null)

        val summary = ((source.getDashboard("2024-05-01") as Response.Success).data as DashboardResponse).summary.sales

        assertEquals(10000, summary.cycleSummary.salesAmount)
        assertEquals(3000, summary.cycleSummary.amountReceived)
        // April's unpaid sale is still due; June's is not yet.
        assertEquals(8000, summary.balanceAmount)
    }

    @Test
    fun anUnreachableServerIsAnErrorForTheScreenNotACrash() = runBlocking {
        session.server.stop()
        assertTrue(source.getDashboard("2024-05-01") is Response.Error)
    }
}
