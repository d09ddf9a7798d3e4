/*
 * Creates a customer through SalesCustomerDataSource, then creates it again with the name in
 * lowercase. The second call is expected to come back as a Response.Error carrying an HTTP 409.
 * Each test gets a fresh StubSession, stopped afterwards.
 */
package salescustomernet

import app.sales.CustomerVendorRequest
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import sales.customer.createSalesCustomer

/** The customer calls on the data source the graph builds, against the stub server. */
class SalesCustomerDataSourceTest {
    private val session = StubSession()
    private val source = SalesCustomerDataSource(session.retrofit.create(SalesCustomerService::class.java))

    @After
    fun stop() = session.server.stop()

    /**
     * Only the name and phone vary; the other four fields are always null.
     */
    private fun request(name: String, phone: String?) = CustomerVendorRequest(name, phone, null, null, null, null)

    @Test
    fun sameCustomerTwiceIsAConflict() = runBlocking {
        source.createSalesCustomer(request("Ravi Traders", null))
        // Only the letter case differs from the first name, yet a conflict is expected.
        val again = source.createSalesCustomer(request("ravi traders", null)) as Response.Error
        assertEquals(409, (again.error as HttpException).code())
    }
}
