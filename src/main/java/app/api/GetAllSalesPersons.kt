/*
 * Fetches the salesperson list from the held API, wrapping it or any Exception in a Response.
 */
package app.api

import com.pelvonor.quatedex.components.Response
import salesperson.AllSalesPersons

class GetAllSalesPersons(private val source: SalespersonApiHolder) {
  suspend operator fun invoke(): Response<AllSalesPersons> = try {
    Response.Success(source.api.listSalespersons())
  } catch (e: Exception) {
    Response.Error(e)
  }
}
