package async

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sales.CustomersSaleOverview
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel

/**
 * Maps a customer search text to the loaded customers whose name contains it, ignoring case. An
 * empty text gives the loaded overview itself.
 */
class SearchFunction(private val viewModel: ZalraTroViewModel) :
    (String?) -> LiveData<ResponseWrapper<CustomersSaleOverview>> {

    override fun invoke(query: String?): LiveData<ResponseWrapper<CustomersSaleOverview>> {
        if (query.isNullOrEmpty()) return viewModel.summaryLiveData
        val loaded = viewModel.summaryLiveData.value?.data
        val matches = loaded?.customers.orEmpty().filter { it.customerName?.contains(query, ignoreCase = true) == true }
        return MutableLiveData(ResponseWrapper.Success(CustomersSaleOverview(loaded?.balanceAmount, matches)))
    }
}
