/*
 * Updates an item id that was never created through SalesItemDataSource. It expects a
 * Response.Error wrapping an HttpException with code 404, on a fresh StubSession that is stopped
 * after the test.
 */
package salesitemsource

import app.sales.SaleExpenseItemRequest
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import salesitemservice.SalesItemService

/** The items view model's calls on the data source the graph builds, against the stub server. */
class SalesItemDataSourceTest {
    private val session = StubSession()
    private val source = SalesItemDataSource(session.retrofit.create(SalesItemService::class.java))

    @After
    fun stop() = session.server.stop()

    @Test
    fun editingAMissingItemIsAnError() = runBlocking {
        // Nothing is created first, so no item has this id; the id merely equals the expected
        // status code.
        val result = source.updateSalesItem(404L, SaleExpenseItemRequest("Rice", null, 5000, null, null, null, 0)) as Response.Error
        assertEquals(404, (result.error as HttpException).code())
    }
}
