package repository

import app.welnoTia.network.KacchaEntryApiHolder
import app.welnoTia.network.deleteZalraTro
import com.pelvonor.quatedex.components.Response
import app.welnoTia.network.getZalraTro
import saleentrysource.SaleEntryDataSource
import app.expensereport.network.ExpenseReportNetworkSource
import expenseitemsource.ExpenseItemDataSource

/**
 * The repository the entry view models are built with: it holds the data source the graph gives
 * each of them (the sale-entry one, or the retail entry one) and hands the entry calls on to it.
 */
class RepositoryHolder(val kacchaEntryApi: Any) {

    val apiHolder: SaleEntryDataSource get() = kacchaEntryApi as SaleEntryDataSource

    suspend fun getSaleEntry(entryId: Long) = apiHolder.getSaleEntry(entryId)

    // The retail entry source deletes a kaccha entry; the sale-entry one a pakka entry.
    suspend fun deleteZalraTro(entryId: Long): Response<out Unit?> = when (val source = kacchaEntryApi) {
        is KacchaEntryApiHolder -> source.deleteZalraTro(entryId)
        else -> apiHolder.deleteZalraTro(entryId)
    }

    suspend fun fetchSaleEntry(id: Long) = (kacchaEntryApi as KacchaEntryApiHolder).getZalraTro(id)

    // The expense report's tabs read the report source under this name.
    val holder: Any get() = kacchaEntryApi

    suspend fun getVendorReportOverview(date: String) = (kacchaEntryApi as ExpenseReportNetworkSource).getVendorReportOverview(date)

    // The expense items' view model reaches its data source under this name.
    val serviceComponentHolder: ExpenseItemDataSource get() = kacchaEntryApi as ExpenseItemDataSource
}
