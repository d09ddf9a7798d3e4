/*
 * Fetches one customer by id; failures return as Response.Error instead of throwing.
 */
package sales.customer

import com.pelvonor.quatedex.components.Response

suspend fun CustomerApiHolder.getSalesCustomer(
    customerId: Long,
) = try {
    Response.Success(api.getCustomer(customerId))
} catch (e: Exception) {
    Response.Error(e)
}
