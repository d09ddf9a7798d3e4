/*
 * Tests the expense category calls against a stub server session. The test adds, renames and
 * deletes a category, and is refused when changing a built-in one. Each step is checked through a
 * fresh GetCategoriesCoroutine listing or an HTTP status.
 */
package expenseitemsource

import app.expense.network.CreateCategoryCoroutine
import app.expense.network.DeleteCategoryCoroutine
import app.expense.network.GetCategoriesCoroutine
import app.expense.network.UpdateCategoryCoroutine
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import expense.ExpenseCategoryRequest
import expenseitemservice.ExpenseCategoryService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** The expense category calls on the data sources the graph builds, against the stub server: built-in categories stay. */
class ExpenseCatalogDataSourceTest {
    private val session = StubSession()
    private val categories = ExpenseCategoryDataSource(session.retrofit.create(ExpenseCategoryService::class.java))

    @After
    fun stop() = session.server.stop()

    /**
     * Throws ClassCastException unless the response is an Error holding a Retrofit HttpException.
     */
    private fun code(response: Response<*>) = ((response as Response.Error).error as HttpException).code()

    @Test
    fun categoryIsAddedRenamedAndDeletedButBuiltInOnesStay() = runBlocking {
        // Takes the first category flagged isSystemGenerated. This throws if the server lists
        // none.
        val builtIn = (GetCategoriesCoroutine(categories) as Response.Success).data!!.categories.first { it.isSystemGenerated }
        val id = (CreateCategoryCoroutine(categories, ExpenseCategoryRequest("Fuel", null, 2)) as Response.Success).data!!.categoryId!!
        // "fuel" differs from "Fuel" only in case, yet is expected to conflict with 409.
        assertEquals(409, code(CreateCategoryCoroutine(categories, ExpenseCategoryRequest("fuel", null, 2))))
        assertEquals(403, code(UpdateCategoryCoroutine(categories, builtIn.categoryId!!, ExpenseCategoryRequest("Other", null, 2))))
        // The rename's own result is not checked. The next listing shows whether "Diesel" took
        // effect.
        UpdateCategoryCoroutine(categories, id, ExpenseCategoryRequest("Diesel", null, 2))
        assertTrue((GetCategoriesCoroutine(categories) as Response.Success).data!!.categories.any { it.categoryName == "Diesel" })
        DeleteCategoryCoroutine(categories, id)
        // The deleted id must be gone from the listing.
        assertTrue((GetCategoriesCoroutine(categories) as Response.Success).data!!.categories.none { it.categoryId == id })
    }
}
