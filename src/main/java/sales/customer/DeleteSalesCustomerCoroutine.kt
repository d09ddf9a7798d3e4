/*
 * Deletes a customer by id; failures come back as Response.Error.
 */
package sales.customer

import com.pelvonor.quatedex.components.Response

suspend fun CustomerApiHolder.deleteSalesCustomer(
    customerId: Long,
) = try {
    api.deleteCustomer(customerId)
    // The delete call's result is discarded, so Success carries Unit.
    Response.Success(Unit)
} catch (e: Exception) {
    Response.Error(e)
}
