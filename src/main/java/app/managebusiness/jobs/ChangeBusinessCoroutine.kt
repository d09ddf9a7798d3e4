package app.managebusiness.jobs

import app.business.network.BusinessRepository
import app.business.network.ChangeBusinessAction
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.manageBusiness.viewModel.ManageBusinessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

/**
 * Changes the business with the given id on the IO dispatcher and
 * publishes the wrapped result into [ManageBusinessViewModel.deleteResult].
 */
suspend fun ManageBusinessViewModel.changeBusinessCoroutine(businessId: Long) {
    // The value is written after the IO block returns, on the caller's dispatcher.
    getDeleteResult().value = Dispatchers.IO {
        // Throws ClassCastException if the target is not a BusinessRepository.
        @Suppress("UNCHECKED_CAST")
        val businessRepository = repository.target as BusinessRepository
        // Error responses become wrapped errors, not exceptions.
        when (val result = Dispatchers.IO { ChangeBusinessAction(businessRepository, businessId)(this) }) {
            is Response.Success -> ResponseWrapper.Success(result.data)
            is Response.Error   -> ResponseWrapper.Error(result.error)
        }
    }
}
