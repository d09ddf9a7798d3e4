package repository

import saleentrysource.SaleEntryDataSource

/**
 * The repository the sale-entry view model is built with: its data source, under the name the
 * callers reach it by.
 */
class RepositoryHolder(@JvmField val apiHolder: SaleEntryDataSource) {

    suspend fun getSaleEntry(entryId: Long) = apiHolder.getSaleEntry(entryId)

    suspend fun deleteZalraTro(entryId: Long) = apiHolder.deleteZalraTro(entryId)
}
