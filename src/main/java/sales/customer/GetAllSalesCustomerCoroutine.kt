/*
 * Lists all customers, turning any thrown Exception into Response.Error.
 */
package sales.customer

import com.pelvonor.quatedex.components.Response

suspend fun CustomerApiHolder.getAllSalesCustomer() = try {
    Response.Success(api.listCustomers())
} catch (e: Exception) {
    Response.Error(e)
}
