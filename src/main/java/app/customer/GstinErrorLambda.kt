package app.customer

import kotlinx.coroutines.delay

/**
 * Runs after the GSTIN error is set: one tick later, once the error has been laid out, the suffix
 * button's colour is applied again to match its enabled state.
 */
suspend fun AddCustomerFragment.refreshGstinSuffixButton() {
    delay(1)
    binding.gstinLayout.updateSuffixButtonColor()
}
