package salespersonnet

import android.os.Looper
import app.util.CreateSalesPersonCoroutine
import backend.StubSession
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.ExpenseRemoteSource
import salesperson.SalesPerson

/** The salesperson screens' view model on the data source the graph builds, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SalesPersonDataSourceTest {
    private val session = StubSession()
    private val viewModel = SalesPersonViewModel(
        ExpenseRemoteSource(SalesPersonDataSource(session.retrofit.create(SalesPersonService::class.java)))
    )

    @After
    fun stop() = session.server.stop()

    @Test
    fun addedSalespersonIsListedForPicking() {
        runBlocking { CreateSalesPersonCoroutine(viewModel, SalesPerson(null, "Meena", "9123456780")) }
        assertEquals("Meena", viewModel.summary.value!!.data!!.name)
        viewModel.fetchAllSalesPerson()
        assertTrue(viewModel.salesPersons.value is ResponseWrapper.Loading)
        while (viewModel.salesPersons.value is ResponseWrapper.Loading) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        assertEquals(listOf("Meena"), viewModel.salesPersons.value!!.data!!.salespersons!!.map { it.name })
    }
}
