/*
 * Creates the given salesperson through the held API, returning a Response.
 */
package app.api

import com.pelvonor.quatedex.components.Response
import salesperson.SalesPerson

class CreateSalesPerson(private val source: SalespersonApiHolder, private val salesPerson: SalesPerson) {
  suspend operator fun invoke(): Response<SalesPerson> = try {
    Response.Success(source.api.createSalesperson(salesPerson))
  } catch (e: Exception) {
    Response.Error(e)
  }
}
