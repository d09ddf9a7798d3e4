/*
 * Deletes an entry through the repository on the IO dispatcher and stores the wrapped result in
 * saveResult.
 */
package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Either id or entryForm.id must be non-null. If both are null, the !! throws and saveResult stays
 * unchanged.
 */
suspend fun WelnoTiaViewModel.deleteZalraTro(id: Long?) = with(saveResult) {
    value = withContext(Dispatchers.IO) {
        // Without an explicit id, the entry currently in the form is deleted
        when (val response = repository.deleteZalraTro(id ?: entryForm.id!!)) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
