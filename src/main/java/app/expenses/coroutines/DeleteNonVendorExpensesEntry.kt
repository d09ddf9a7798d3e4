package app.expenses.coroutines

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel
import expenseentry.network.deleteNonVendorEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Throws before any request is sent if the non-vendor form has no entry id; the state then keeps
 * its old value.
 */
suspend fun deleteNonVendorExpensesEntry(viewModel: ExpenseEntryViewModel) {
    // The state is assigned only after the IO call returns. Both outcomes are mapped onto
    // ResponseWrapper.
    viewModel.vendorDetailsState.value = withContext(Dispatchers.IO) {
        val responseWrapper = viewModel.repository.deleteNonVendorEntry(
            entryId = viewModel.vendorForm.entryId!!
        )
        when (responseWrapper) {
            is Response.Success -> ResponseWrapper.Success(responseWrapper.data)
            is Response.Error -> ResponseWrapper.Error(responseWrapper.error)
        }
    }
}
