/*
 * Sends an updated record for one salesperson id to the held API, returning a Response.
 */
package app.api

import com.pelvonor.quatedex.components.Response
import salesperson.SalesPerson

class UpdateSalesPerson(private val source: SalespersonApiHolder, private val salesPersonId: Long, private val salesPerson: SalesPerson) {
  suspend operator fun invoke(): Response<SalesPerson> = try {
    // Success holds the record the API returns.
    Response.Success(source.api.updateSalesperson(salesPersonId, salesPerson))
  } catch (e: Exception) {
    Response.Error(e)
  }
}
