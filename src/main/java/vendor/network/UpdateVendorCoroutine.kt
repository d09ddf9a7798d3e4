package vendor.network

import com.pelvonor.quatedex.components.Response
import app.sales.CustomerVendorRequest

class UpdateVendorCoroutine(
    private val source: AmountTextBinder,
    private val vendorId: Long,
    private val vendor: CustomerVendorRequest
) {
    /**
     * Success wraps the vendor returned by updateVendor; any Exception from that call is returned
     * as Response.Error.
     */
    suspend operator fun invoke(): Response<Vendor> {
        return try {
            val updateVendorResponse = source.vendorApi.updateVendor(vendorId, vendor)
            Response.Success(updateVendorResponse)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }
}
