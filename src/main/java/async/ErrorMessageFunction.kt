package async

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sales.VendorsExpenseOverview
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel

/**
 * Maps a vendor search text to the loaded vendors whose name contains it, ignoring case. An empty
 * text gives the loaded overview itself.
 */
class ErrorMessageFunction(private val viewModel: ExpenseEntryViewModel) :
    (String?) -> LiveData<ResponseWrapper<VendorsExpenseOverview>> {

    override fun invoke(query: String?): LiveData<ResponseWrapper<VendorsExpenseOverview>> {
        if (query.isNullOrEmpty()) return viewModel.vendorExpensesLiveData
        val loaded = viewModel.vendorExpensesLiveData.value?.data
        val matches = loaded?.vendors.orEmpty().filter { it.name?.contains(query, ignoreCase = true) == true }
        return MutableLiveData(ResponseWrapper.Success(VendorsExpenseOverview(loaded?.balanceAmount, matches)))
    }
}
