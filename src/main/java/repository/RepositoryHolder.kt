package repository

import app.welnoTia.network.KacchaEntryApiHolder
import app.welnoTia.network.deleteZalraTro
import app.welnoTia.network.getZalraTro

/**
 * The repository the retail entry view model is built with: it holds the retail entry data source
 * and hands the entry calls on to it.
 */
class RepositoryHolder(val kacchaEntryApi: Any) {

    suspend fun fetchSaleEntry(id: Long) = (kacchaEntryApi as KacchaEntryApiHolder).getZalraTro(id)

    suspend fun deleteZalraTro(id: Long) = (kacchaEntryApi as KacchaEntryApiHolder).deleteZalraTro(id)
}
