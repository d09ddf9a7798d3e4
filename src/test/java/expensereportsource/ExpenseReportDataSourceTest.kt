package expensereportsource

import app.expense.network2.ExpenseNameResponse
import app.expensename.network.ExpenseNamesCall
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import expensenameservice.ExpenseNameService
import expensenamesource.ExpenseNameDataSource
import expensereportservice.ExpenseReportService
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The expense report's four tabs, and the names offered for a non-vendor entry, on the data sources
 * the graph builds, against the stub server.
 */
class ExpenseReportDataSourceTest {
    private val session = StubSession()
    private val source = ExpenseReportDataSource(session.retrofit.create(ExpenseReportService::class.java))
    private val today = LocalDate.now().toString()

    @After
    fun stop() = session.server.stop()

    private fun post(path: String, json: String) = session.retrofit.callFactory()
        .newCall(Request.Builder().url(session.retrofit.baseUrl().toString() + path).post(json.toRequestBody("application/json".toMediaType())).build())
        .execute().use { JSONObject(it.body!!.string()) }

    @Test
    fun monthsReportTotalsEachTab() = runBlocking {
        val vendor = post("expense/vendors", """{"name":"Ravi Traders"}""").getLong("id")
        val item = post("expense/items", """{"name":"Sugar","unitPrice":4000}""").getLong("id")
        post("expense/vendor-entries", """{"date":"$today","vendorId":$vendor,"isSameState":true,"items":[{"itemId":$item,"name":"Sugar","unitPrice":4000,"quantity":2.0}]}""")
        post("expense/non-vendor-entries", """{"date":"$today","expenseName":"Tea","amount":500}""")

        val vendors = (source.getVendorReportOverview(today) as Response.Success).data!!
        assertEquals(8000, vendors.total)
        assertEquals(listOf("Ravi Traders" to 8000), vendors.items.map { it.name to it.amount })
        val others = (source.getNonVendorReportOverview(today) as Response.Success).data!!
        assertEquals(listOf("Tea" to 500), others.items.map { it.name to it.amount })
        val items = (source.getExpenseItemReportOverview(today) as Response.Success).data!!
        assertEquals(listOf("Sugar" to 8000), items.entries.map { it.name to it.amount })
        val categories = (source.getExpenseCategoryReportOverview(today) as Response.Success).data!!
        assertEquals(8500, categories.total)
        assertEquals(8500, categories.entries.sumOf { it.amount })
        // Another month has none of these.
        val lastYear = LocalDate.now().minusYears(1).toString()
        assertEquals(emptyList<Any>(), (source.getVendorReportOverview(lastYear) as Response.Success).data!!.items)
    }

    @Test
    fun earlierNonVendorNamesAreOfferedOnce() = runBlocking {
        post("expense/non-vendor-entries", """{"date":"$today","expenseName":"Tea","amount":500}""")
        post("expense/non-vendor-entries", """{"date":"$today","expenseName":"Tea","amount":300}""")
        post("expense/non-vendor-entries", """{"date":"$today","expenseName":"Auto fare","amount":120}""")
        val call = ExpenseNamesCall(ExpenseNameDataSource(session.retrofit.create(ExpenseNameService::class.java)))
        assertEquals(listOf("Auto fare", "Tea"), ((call() as Response.Success).data as ExpenseNameResponse).names)
    }
}
