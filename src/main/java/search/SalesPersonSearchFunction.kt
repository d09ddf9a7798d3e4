package search

import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel
import salesperson.AllSalesPersons

/**
 * Maps a search query to the loaded sales persons whose name contains it, ignoring case. An empty
 * query gives the loaded list itself, or Loading while none has arrived.
 */
class SalesPersonSearchFunction(private val viewModel: SalesPersonViewModel) :
    (String?) -> ResponseWrapper<AllSalesPersons> {

    override fun invoke(query: String?): ResponseWrapper<AllSalesPersons> {
        val loaded = viewModel.salesPersons.value
        if (query.isNullOrEmpty()) return loaded ?: ResponseWrapper.Loading()
        val matches = loaded?.data?.salespersons.orEmpty()
            .filter { it.name?.contains(query, ignoreCase = true) == true }
        return ResponseWrapper.Success(AllSalesPersons(matches))
    }
}
