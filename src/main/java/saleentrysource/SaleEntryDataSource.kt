/*
 * Wraps SaleEntryService so callers get Response values instead of exceptions. The reads and the
 * update go through fetch objects built over one shared ApiResultHolder and invoked inside
 * coroutineScope. Create and delete call the service directly and catch errors here.
 */
package saleentrysource

import app.sales.SaleEntryRequest
import com.pelvonor.quatedex.common.model.EntrySale
import app.zalratro.network.ApiResultHolder
import app.zalratro.network.CustomersSaleOverviewFetch
import app.zalratro.network.UpdatedZalraTroFetch
import app.zalratro.network.ZalraTroFetch
import app.zalratro.network.ZalraTroOverviewFetch
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.coroutineScope
import saleentryservice.SaleEntryService

/**
 * The sale-entry calls as Response values: a failed call comes back as Response.Error, never
 * thrown.
 */
class SaleEntryDataSource(private val service: SaleEntryService) {
    /**
     * A single holder over the same service is shared by every fetch object built below.
     */
    private val network = ApiResultHolder(service)

    /**
     * A new fetch object is built on each call and invoked with the scope that coroutineScope
     * opens. The function therefore returns only after any work started in that scope has
     * finished.
     */
    suspend fun getSaleEntry(entryId: Long) = coroutineScope { ZalraTroFetch(network, entryId)(this) }

    suspend fun zalraTroOverviewFetch(date: String, onlyPaymentEntries: Boolean, query: String?, onlyInvoices: Boolean) =
        coroutineScope { ZalraTroOverviewFetch(network, date, onlyPaymentEntries, query, onlyInvoices)(this) }

    suspend fun customersSaleOverviewFetch() = coroutineScope { CustomersSaleOverviewFetch(network)(this) }

    suspend fun updatedZalraTroFetch(entryId: Long, request: SaleEntryRequest) =
        coroutineScope { UpdatedZalraTroFetch(network, entryId, request)(this) }

    /**
     * A thrown Exception becomes Response.Error, so the caller branches on the value instead of
     * catching.
     */
    suspend fun createZalraTro(request: SaleEntryRequest): Response<EntrySale> = try {
        Response.Success(service.createZalraTro(request))
    } catch (ex: Exception) {
        Response.Error(ex)
    }

    /**
     * On success the value is Unit, because the service's delete returns nothing.
     */
    suspend fun deleteZalraTro(entryId: Long): Response<Unit> = try {
        Response.Success(service.deleteZalraTro(entryId))
    } catch (ex: Exception) {
        Response.Error(ex)
    }
}
