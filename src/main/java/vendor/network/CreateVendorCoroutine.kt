/*
 * Sends the vendor request through the holder's vendorApi and wraps the created CustomerVendor in
 * Response.Success, so callers check the result type instead of catching exceptions.
 */
package vendor.network

import app.sales.CustomerVendor
import com.pelvonor.quatedex.components.Response
import app.sales.CustomerVendorRequest

class CreateVendorCoroutine(
    private val source: VendorApiHolder,
    private val vendor: CustomerVendorRequest
) {
    suspend operator fun invoke(): Response<CustomerVendor> {
        return try {
            val createVendorResponse = source.vendorApi.createVendor(vendor)
            Response.Success(createVendorResponse)
        } catch (exception: Exception) {
            // Any Exception thrown by createVendor ends up here as the Error payload.
            Response.Error(exception)
        }
    }
}
