/*
 * Suspends briefly, then shows the suffix button on the binding's gstinLayout.
 */
package app.vendor.ui

import kotlinx.coroutines.delay

suspend fun AddVendorFragment.setupViewsAfterDelay() {
        delay(1)
        binding.gstinLayout.showSuffixButton()
    }
