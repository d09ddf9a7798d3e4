/*
 * Sends the CustomerVendorRequest for vendorId through vendorApi.updateVendor and wraps the
 * returned CustomerVendor in Response.Success.
 */
package vendor.network

import app.sales.CustomerVendor
import com.pelvonor.quatedex.components.Response
import app.sales.CustomerVendorRequest

class UpdateVendorCoroutine(
    private val source: VendorApiHolder,
    private val vendorId: Long,
    private val vendor: CustomerVendorRequest
) {
    suspend operator fun invoke(): Response<CustomerVendor> {
        return try {
            val updateVendorResponse = source.vendorApi.updateVendor(vendorId, vendor)
            Response.Success(updateVendorResponse)
        } catch (exception: Exception) {
            // Only Exception subclasses are turned into Error; other Throwables, such as Error,
            // are not caught and still propagate to the caller.
            Response.Error(exception)
        }
    }
}
