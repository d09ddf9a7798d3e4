/*
 * Deletes the vendor with the given id through vendorApi, discarding whatever the call returns.
 */
package vendor.network

import com.pelvonor.quatedex.components.Response

class DeleteVendorCoroutine(
    private val source: VendorApiHolder,
    private val vendorId: Long
) {
    suspend operator fun invoke(): Response<Unit> {
        return try {
            source.vendorApi.deleteVendor(vendorId)
            // Reached only if deleteVendor returned without throwing, so Unit marks a completed
            // delete.
            Response.Success(Unit)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }
}
