package app.expenses.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel
import expenseentry.network.ConfigHolder
import expenseentry.network.CreateVendorEntry
import expenseentry.network.VendorEntryUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the vendor entry form: an update when it was loaded from an entry (its id is set), else a
 * new entry.
 */
suspend fun saveExpenseEntryCoroutine(viewModel: ExpenseEntryViewModel) {
    viewModel.expenseEntryUpdates.value = withContext(Dispatchers.IO) {
        val holder = viewModel.repository.configHolder as ConfigHolder
        val form = viewModel.expenseEntryForm
        val entryId = form.id
        val response = if (entryId != null) VendorEntryUpdate(holder, entryId, form)() else CreateVendorEntry(holder.value, form)()
        when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
