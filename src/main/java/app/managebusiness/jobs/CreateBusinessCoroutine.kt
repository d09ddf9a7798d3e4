/*
 * Runs the create action on the IO dispatcher, maps its Response to a ResponseWrapper and stores
 * the result as the update result's value.
 */
package app.managebusiness.jobs

import app.business.network.BusinessRepository
import app.business.network.CreateBusinessAction
import app.report.CreateBusinessRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

/**
 * Creates a business from [payload] on the IO dispatcher and
 * publishes the wrapped result into [ManageBusinessViewModel.updateResult].
 */
suspend fun ManageBusinessViewModel.createBusinessCoroutine(payload: CreateBusinessRequest) {
    // The value is assigned only after the IO block returns, back in the caller's context,
    // whichever way the action ends.
    getUpdateResult().value = Dispatchers.IO {
        // A target that is not a BusinessRepository throws here, leaving the previous value in
        // place.
        @Suppress("UNCHECKED_CAST")
        val businessRepository = repository.target as BusinessRepository
        // The action receives this coroutine scope, and the when expression maps each Response
        // case to its wrapper.
        when (val result = Dispatchers.IO { CreateBusinessAction(businessRepository, payload)(this) }) {
            is Response.Success -> ResponseWrapper.Success(result.data)
            is Response.Error   -> ResponseWrapper.Error(result.error)
        }
    }
}
