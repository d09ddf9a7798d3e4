package expenseitemsource

import app.expense.network.CreateCategoryCoroutine
import app.expense.network.DeleteCategoryCoroutine
import app.expense.network.GetCategoriesCoroutine
import app.expense.network.UpdateCategoryCoroutine
import app.sales.SaleExpenseItemRequest
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import expense.ExpenseCategoryRequest
import expenseitemservice.ExpenseCategoryService
import expenseitemservice.ExpenseItemService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** The expense category and item calls on the data sources the graph builds, against the stub server. */
class ExpenseCatalogDataSourceTest {
    private val session = StubSession()
    private val categories = ExpenseCategoryDataSource(session.retrofit.create(ExpenseCategoryService::class.java))
    private val items = ExpenseItemDataSource(session.retrofit.create(ExpenseItemService::class.java))

    @After
    fun stop() = session.server.stop()

    private fun code(response: Response<*>) = ((response as Response.Error).error as HttpException).code()

    @Test
    fun categoryIsAddedRenamedAndDeletedButBuiltInOnesStay() = runBlocking {
        val builtIn = (GetCategoriesCoroutine(categories) as Response.Success).data!!.categories.first { it.isSystemGenerated }
        val id = (CreateCategoryCoroutine(categories, ExpenseCategoryRequest("Fuel", null, 2)) as Response.Success).data!!.categoryId!!
        assertEquals(409, code(CreateCategoryCoroutine(categories, ExpenseCategoryRequest("fuel", null, 2))))
        assertEquals(403, code(UpdateCategoryCoroutine(categories, builtIn.categoryId!!, ExpenseCategoryRequest("Other", null, 2))))
        UpdateCategoryCoroutine(categories, id, ExpenseCategoryRequest("Diesel", null, 2))
        assertTrue((GetCategoriesCoroutine(categories) as Response.Success).data!!.categories.any { it.categoryName == "Diesel" })
        DeleteCategoryCoroutine(categories, id)
        assertTrue((GetCategoriesCoroutine(categories) as Response.Success).data!!.categories.none { it.categoryId == id })
    }

    @Test
    fun itemIsAddedEditedAndDeleted() = runBlocking {
        val id = (items.createExpenseItemSuspend(SaleExpenseItemRequest("Sugar", null, 4000, null, null, null, 0)) as Response.Success).data!!.itemId
        items.updateExpenseItemSuspend(id, SaleExpenseItemRequest("Brown sugar", null, 4500, null, null, null, 0))
        assertEquals(listOf("Brown sugar" to 4500), (items.getExpenseItemsSuspend() as Response.Success).data!!.items.map { it.name to it.unitPrice })
        items.deleteExpenseItemSuspend(id)
        assertEquals(404, code(items.deleteExpenseItemSuspend(id)))
    }
}
