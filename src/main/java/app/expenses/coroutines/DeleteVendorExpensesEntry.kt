package app.expenses.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel
import expenseentry.network.ConfigHolder
import expenseentry.network.DeleteVendorEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the vendor entry the form was loaded from; throws before any request is sent if the
 * form has no id.
 */
suspend fun deleteVendorExpensesEntry(viewModel: ExpenseEntryViewModel) {
    viewModel.vendorExpensesUpdates.value = withContext(Dispatchers.IO) {
        val holder = viewModel.repository.configHolder as ConfigHolder
        when (val response = DeleteVendorEntry(holder.value, viewModel.expenseEntryForm.id!!)()) {
            is Response.Success -> ResponseWrapper.Success(response.data)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
