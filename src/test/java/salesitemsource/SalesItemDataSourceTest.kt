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

    private fun names() = (runBlocking { source.getSalesItems() } as Response.Success).data!!.items!!.map { it.name to it.unitPrice }

    @Test
    fun itemIsAddedEditedAndDeleted() = runBlocking {
        val id = (source.createSalesItem(SaleExpenseItemRequest("Rice", null, 5000, null, null, null, 0)) as Response.Success).data!!.itemId
        source.updateSalesItem(id, SaleExpenseItemRequest("Basmati rice", null, 7500, null, null, null, 0))
        assertEquals(listOf("Basmati rice" to 7500), names())
        source.deleteSalesItem(id)
        assertEquals(emptyList<Pair<String, Int>>(), names())
    }

    @Test
    fun editingAMissingItemIsAnError() = runBlocking {
        val result = source.updateSalesItem(404L, SaleExpenseItemRequest("Rice", null, 5000, null, null, null, 0)) as Response.Error
        assertEquals(404, (result.error as HttpException).code())
    }
}
