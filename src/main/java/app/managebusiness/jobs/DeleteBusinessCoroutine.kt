package app.managebusiness.jobs

import app.business.network.BusinessRepository
import app.business.network.DeleteBusinessAction
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

/**
 * Deletes the business with the given id on the IO dispatcher and
 * publishes the wrapped result into [ManageBusinessViewModel.clearResult].
 */
suspend fun ManageBusinessViewModel.deleteBusinessCoroutine(businessId: Long) {
    // Written once the block returns, on the caller's dispatcher; no loading value is set.
    getClearResult().value = Dispatchers.IO {
        // A target of another type makes the cast throw before any delete is attempted.
        @Suppress("UNCHECKED_CAST")
        val businessRepository = repository.target as BusinessRepository
        when (val result = Dispatchers.IO { DeleteBusinessAction(businessRepository, businessId)(this) }) {
            is Response.Success -> ResponseWrapper.Success(result.data)
            is Response.Error   -> ResponseWrapper.Error(result.error)
        }
    }
}
