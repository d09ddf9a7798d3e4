/*
 * Loads a single CustomerVendor by id through vendorApi, wrapping failures as Response.Error.
 */
package vendor.network

import app.sales.CustomerVendor
import com.pelvonor.quatedex.components.Response

/**
 * The id is fixed at construction and invoke changes no state, so one instance can be invoked
 * repeatedly for the same vendor.
 */
class GetVendorCoroutine(
    private val source: VendorApiHolder,
    private val vendorId: Long
) {
    suspend operator fun invoke(): Response<CustomerVendor> {
        return try {
            val getVendorResponse = source.vendorApi.getVendor(vendorId)
            Response.Success(getVendorResponse)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }
}
