/*
 * Fetches one vendor on the IO dispatcher and turns the repository's Response into the
 * ResponseWrapper that the view model exposes to its observers.
 */
package vendor.viewmodel.tasks

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one vendor into the view model's vendor response; the caller sets Loading first.
 */
class GetVendorJob(private val viewModel: VendorViewModel, private val vendorId: Long) {
    suspend operator fun invoke() {
        // The assignment runs after withContext returns, so the value is written on the caller's
        // context and not on an IO thread.
        viewModel.mutableVendorResponse.value = withContext(Dispatchers.IO) {
            when (val response = viewModel.vendorNetworkSource.getVendor(vendorId)) {
                is Response.Success -> ResponseWrapper.Success(response.data)
                is Response.Error -> ResponseWrapper.Error(response.error)
            }
        }
    }
}
