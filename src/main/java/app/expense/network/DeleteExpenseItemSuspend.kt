/*
 * Deletes an expense item by id, returning a Response.
 */
package app.expense.network

import com.pelvonor.quatedex.components.Response

suspend fun deleteExpenseItem(
    source: ServiceComponentHolder,
    id: Long
): Response<Unit> = try {
    // The api takes the id as text: 42 becomes "42".
    source.api.deleteItem(id.toString())
    Response.Success(Unit)
} catch (e: Exception) {
    Response.Error(e)
}
