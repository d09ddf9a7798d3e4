/*
 * Waits one millisecond, then shows the customer GSTIN field's suffix button.
 */
package app.business

import kotlinx.coroutines.delay

internal suspend fun CreateEditBusinessFragment.setupCoroutine() {
    delay(1L)
    binding.tilCustomerGstin.showSuffixButton()
}
