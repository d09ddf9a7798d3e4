/*
 * Runs SalesPersonSearchFunction against a SalesPersonViewModel whose salesPersons live data is
 * set directly. A query keeps the names containing it, ignoring case, in load order and skipping
 * null names. An empty query returns the very wrapper already held. Robolectric supplies the
 * Android main thread that setting LiveData.value needs.
 */
package search

import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.ExpenseRemoteSource
import salesperson.AllSalesPersons
import salesperson.SalesPerson

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SalesPersonSearchFunctionTest {

    private fun viewModelWith(vararg names: String?): SalesPersonViewModel {
        val viewModel = SalesPersonViewModel(ExpenseRemoteSource(null as app.api.SalespersonApiHolder?))
        // Ids are the positions 0, 1, 2 and so on; a null name is kept as given.
        val people = names.mapIndexed { i, name -> SalesPerson(i.toLong(), name, null) }
        viewModel.salesPersons.value = ResponseWrapper.Success(AllSalesPersons(people))
        return viewModel
    }

    @Test
    fun queryKeepsNamesContainingItIgnoringCase() {
        // "rav" matches Ravi at the start and PRAVEEN inside, in either case; Asha and the null
        // name drop out.
        val result = SalesPersonSearchFunction(viewModelWith("Ravi", "Asha", "PRAVEEN", null))("rav")
        assertEquals(listOf("Ravi", "PRAVEEN"), result.data!!.salespersons!!.map { it.name })
    }

    @Test
    fun emptyQueryGivesTheLoadedList() {
        val viewModel = viewModelWith("Ravi", "Asha")
        // assertSame checks that the same instance comes back, not an equal copy.
        assertSame(viewModel.salesPersons.value, SalesPersonSearchFunction(viewModel)(""))
    }
}
