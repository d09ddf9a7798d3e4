package salescustomernet

import app.sales.CustomerVendorRequest
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import sales.customer.createSalesCustomer
import sales.customer.deleteSalesCustomer
import sales.customer.getAllSalesCustomer
import sales.customer.getSalesCustomer
import sales.customer.updateSalesCustomer

/** The customer calls on the data source the graph builds, against the stub server. */
class SalesCustomerDataSourceTest {
    private val session = StubSession()
    private val source = SalesCustomerDataSource(session.retrofit.create(SalesCustomerService::class.java))

    @After
    fun stop() = session.server.stop()

    private fun request(name: String, phone: String?) = CustomerVendorRequest(name, phone, null, null, null, null)

    @Test
    fun addedCustomerIsListedForPicking() = runBlocking {
        val created = source.createSalesCustomer(request("Ravi Traders", "9123456780")) as Response.Success
        val listed = source.getAllSalesCustomer() as Response.Success
        assertEquals(listOf("Ravi Traders"), listed.data!!.customers!!.map { it.name })
        assertEquals("9123456780", (source.getSalesCustomer(created.data!!.id!!) as Response.Success).data!!.phone)
    }

    @Test
    fun sameCustomerTwiceIsAConflict() = runBlocking {
        source.createSalesCustomer(request("Ravi Traders", null))
        val again = source.createSalesCustomer(request("ravi traders", null)) as Response.Error
        assertEquals(409, (again.error as HttpException).code())
    }

    @Test
    fun editedThenDeletedCustomer() = runBlocking {
        val id = (source.createSalesCustomer(request("Ravi Traders", null)) as Response.Success).data!!.id!!
        val edited = source.updateSalesCustomer(id, request("Ravi Traders", "9123456780")) as Response.Success
        assertEquals("9123456780", edited.data!!.phone)
        assertTrue(source.deleteSalesCustomer(id) is Response.Success)
        assertEquals(emptyList<Any>(), (source.getAllSalesCustomer() as Response.Success).data!!.customers)
    }
}
