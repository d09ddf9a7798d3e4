/*
 * Posts three non-vendor entries straight to the session's server, then reads the offered names
 * back through ExpenseNamesCall wrapping an ExpenseNameDataSource built on the same session's
 * Retrofit. Because the raw posts and the data source share one StubSession, the names the call
 * reads are the entries this test wrote. The server is stopped after each test.
 */
package expensereportsource

import app.expense.network2.ExpenseNameResponse
import app.expensename.network.ExpenseNamesCall
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import expensenameservice.ExpenseNameService
import expensenamesource.ExpenseNameDataSource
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
 * The names offered for a non-vendor entry (each earlier name once), on the data sources the graph
 * builds, against the stub server.
 */
class ExpenseReportDataSourceTest {
    private val session = StubSession()
    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form, so every entry is dated the day the test
     * runs.
     */
    private val today = LocalDate.now().toString()

    @After
    fun stop() = session.server.stop()

    /**
     * The URL is the Retrofit base URL, which Retrofit requires to end in a slash, with path
     * appended, so path has no leading slash. A missing response body throws on the !! assertion.
     */
    private fun post(path: String, json: String) = session.retrofit.callFactory()
        .newCall(Request.Builder().url(session.retrofit.baseUrl().toString() + path).post(json.toRequestBody("application/json".toMediaType())).build())
        .execute().use { JSONObject(it.body!!.string()) }

    @Test
    fun earlierNonVendorNamesAreOfferedOnce() = runBlocking {
        post("expense/non-vendor-entries", """{"date":"$today","expenseName":"Tea","amount":500}""")
        // A second Tea entry with another amount, so the expected list shows that a repeated name
        // is offered only once.
        post("expense/non-vendor-entries", """{"date":"$today","expenseName":"Tea","amount":300}""")
        post("expense/non-vendor-entries", """{"date":"$today","expenseName":"Auto fare","amount":120}""")
        val call = ExpenseNamesCall(ExpenseNameDataSource(session.retrofit.create(ExpenseNameService::class.java)))
        // Auto fare comes before Tea although Tea was posted first. A result other than Success
        // fails with a ClassCastException.
        assertEquals(listOf("Auto fare", "Tea"), ((call() as Response.Success).data as ExpenseNameResponse).names)
    }
}
