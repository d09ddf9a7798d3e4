/*
 * Creates a customer from the request through the holder's api, returning Response.Success or, on
 * any thrown Exception, Response.Error.
 */
package sales.customer

import com.pelvonor.quatedex.components.Response
import app.sales.CustomerVendorRequest

suspend fun CustomerApiHolder.createSalesCustomer(
    request: CustomerVendorRequest,
) = try {
    Response.Success(api.createCustomer(request))
} catch (e: Exception) {
    Response.Error(e)
}
