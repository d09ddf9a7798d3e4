/*
 * Updates the customer with the given id from the request, returning Response.Success or, on any
 * Exception, Response.Error.
 */
package sales.customer

import com.pelvonor.quatedex.components.Response
import app.sales.CustomerVendorRequest

suspend fun CustomerApiHolder.updateSalesCustomer(
    customerId: Long,
    request: CustomerVendorRequest,
) = try {
    Response.Success(api.updateCustomer(customerId, request))
} catch (e: Exception) {
    Response.Error(e)
}
