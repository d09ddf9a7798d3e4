/*
 * Deletes a salesperson by id through the held API, reporting the outcome as a Response.
 */
package app.api

import com.pelvonor.quatedex.components.Response

class DeleteSalesPerson(private val source: SalespersonApiHolder, private val salesPersonId: Long) {
  suspend operator fun invoke(): Response<Unit> = try {
    source.api.deleteSalesperson(salesPersonId)
    // The delete call's result is discarded, so Success carries only Unit.
    Response.Success(Unit)
  } catch (e: Exception) {
    Response.Error(e)
  }
}
