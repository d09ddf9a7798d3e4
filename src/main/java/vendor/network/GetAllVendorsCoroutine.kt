/*
 * Fetches the vendor list through vendorApi in one call and returns the AllVendorsResponse as
 * Response.Success, or Response.Error carrying the caught Exception.
 */
package vendor.network

import app.vendor.model.AllVendorsResponse
import com.pelvonor.quatedex.components.Response

class GetAllVendorsCoroutine(
    private val source: VendorApiHolder
) {
    suspend operator fun invoke(): Response<AllVendorsResponse> {
        return try {
            val getVendorResponse = source.vendorApi.getVendors()
            Response.Success(getVendorResponse)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }
}
