/*
 * Creates or updates a sale entry from the view model's entryForm on the IO dispatcher. It then
 * turns the repository's Response into a ResponseWrapper stored in saleEntryResult.
 */
package app.welnotia.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.welnoTia.network.KacchaEntryApiHolder
import app.welnoTia.network.createWelnoTiaEntry
import app.welnoTia.network.editWelnoTiaEntry

/**
 * saleEntryResult.value is assigned only after the call returns. If the cast to
 * KacchaEntryApiHolder throws, the value stays as it was.
 */
suspend fun WelnoTiaViewModel.addEditZalraTro()= with(saleEntryResult) {
    value = withContext(Dispatchers.IO) {
        // A form without an id is a new entry; otherwise the existing entry is edited
        when (val response = if (entryForm.id == null) {
            withContext(Dispatchers.IO) {
                (repository.kacchaEntryApi as KacchaEntryApiHolder).createWelnoTiaEntry(entryForm)
            }
        } else {
            // An edit sends both the existing id and the whole form.
            withContext(Dispatchers.IO) {
                (repository.kacchaEntryApi as KacchaEntryApiHolder).editWelnoTiaEntry(entryForm.id!!, entryForm)
            }
        }) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
