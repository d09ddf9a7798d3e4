package vendor.network

import com.pelvonor.quatedex.components.Response

class GetAllVendorsCoroutine(
    private val source: AmountTextBinder
) {
    /**
     * Any Exception from the list call comes back as Response.Error rather than thrown.
     */
    suspend operator fun invoke(): Response<List<Vendor>> {
        return try {
            val getVendorResponse = source.vendorApi.getVendors()
            Response.Success(getVendorResponse)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }
}
