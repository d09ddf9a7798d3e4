package vendor

import app.sales.CustomerVendorRequest
import vendor.network.CreateVendorCoroutine
import vendor.network.DeleteVendorCoroutine
import vendor.network.GetAllVendorsCoroutine
import vendor.network.GetVendorCoroutine
import vendor.network.UpdateVendorCoroutine
import vendor.network.VendorApiHolder

/**
 * The vendors' repository that VendorViewModel calls: each call runs one of the vendor/network
 * coroutines on the data source, so a failure comes back as Response.Error.
 */
class VendorNetworkSource(private val source: VendorApiHolder) {
    suspend fun getAllVendors() = GetAllVendorsCoroutine(source)()

    suspend fun getVendor(vendorId: Long) = GetVendorCoroutine(source, vendorId)()

    suspend fun createVendor(vendor: CustomerVendorRequest) = CreateVendorCoroutine(source, vendor)()

    suspend fun updateVendor(vendorId: Long, vendor: CustomerVendorRequest) =
        UpdateVendorCoroutine(source, vendorId, vendor)()

    suspend fun deleteVendor(vendorId: Long) = DeleteVendorCoroutine(source, vendorId)()
}
