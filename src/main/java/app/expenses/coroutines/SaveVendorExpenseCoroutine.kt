package app.expenses.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel
import expenseentry.network.ConfigHolder
import expenseentry.network.CreateNonVendorEntry
import expenseentry.network.NonVendorEntryUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the non-vendor entry form (vendorForm): an update when it was loaded from an entry (its
 * entry id is set), else a new entry.
 */
suspend fun saveVendorExpenseCoroutine(viewModel: ExpenseEntryViewModel) {
    viewModel.expenseDetailsState.value = withContext(Dispatchers.IO) {
        val holder = viewModel.repository.configHolder as ConfigHolder
        val form = viewModel.vendorForm
        val entryId = form.entryId
        val response = if (entryId != null) NonVendorEntryUpdate(holder, entryId, form)() else CreateNonVendorEntry(holder.value, form)()
        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
