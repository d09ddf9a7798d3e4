package app.expense.network

import app.sales.SaleExpenseItemRequest
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import expense.ExpenseCategory
import expense.ExpenseCategoryRequest
import expense2.ExpenseCategoryApi
import expense2.ExpenseItemApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

/**
 * The expense category and item calls the expense catalog's view models make, on the holders of
 * the graph's data sources, against the stub server.
 */
class ExpenseCatalogCallsTest {
    private val session = StubSession()
    private val categories = ActivityComponentHolder(session.retrofit.create(ExpenseCategoryApi::class.java))
    private val items = ServiceComponentHolder(session.retrofit.create(ExpenseItemApi::class.java))

    @After
    fun stop() = session.server.stop()

    private fun loadedCategories() = runBlocking { (GetCategoriesCoroutine(categories) as Response.Success).data!!.categories!! }

    @Test
    fun categoryIsAddedEditedAndDeleted() = runBlocking {
        val id = ((CreateCategoryCoroutine(categories, ExpenseCategoryRequest("Repairs", null, 0)) as Response.Success).data as ExpenseCategory).categoryId!!
        UpdateCategoryCoroutine(categories, id, ExpenseCategoryRequest("Shop repairs", null, 0).apply { setRequestDescription("Monthly") })
        assertEquals(listOf("Shop repairs" to "Monthly"),
            loadedCategories().filter { !it.isSystemGenerated }.map { it.categoryName to it.categoryDescription })
        DeleteCategoryCoroutine(categories, id)
        assertEquals(emptyList<ExpenseCategory>(), loadedCategories().filter { !it.isSystemGenerated })
    }

    @Test
    fun builtInCategoryIsNotDeleted() = runBlocking {
        val builtIn = loadedCategories().first { it.isSystemGenerated }
        val result = DeleteCategoryCoroutine(categories, builtIn.categoryId!!) as Response.Error
        assertEquals(403, (result.error as HttpException).code())
    }

    @Test
    fun expenseItemIsAddedEditedAndDeleted() = runBlocking {
        val id = (createExpenseItem(items, SaleExpenseItemRequest("Cement", null, 35000, null, 18.0, null, 0)) as Response.Success).data!!.itemId
        updatedExpenseItem(items, id, SaleExpenseItemRequest("Cement bag", null, 36000, null, 18.0, null, 0))
        assertEquals(listOf("Cement bag" to 36000),
            (getExpenseItems(items) as Response.Success).data!!.items!!.map { it.name to it.unitPrice })
        deleteExpenseItem(items, id)
        assertEquals(404, ((deleteExpenseItem(items, id) as Response.Error).error as HttpException).code())
    }
}
