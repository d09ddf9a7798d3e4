package vendor.viewmodel.tasks

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes one vendor and posts the outcome to the view model's delete response; the caller sets
 * Loading first.
 */
class DeleteVendorJob(private val viewModel: VendorViewModel, private val vendorId: Long) {
    suspend operator fun invoke() {
        viewModel.mutableDeleteResponse.value = withContext(Dispatchers.IO) {
            when (val response = viewModel.vendorNetworkSource.deleteVendor(vendorId)) {
                is Response.Success -> ResponseWrapper.Success(Unit)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }
}
