package app.salesitems.network

import app.sales.SaleExpenseItemRequest
import sales.api2.SalesItemsApi

/**
 * The sales items data source: each call runs on the items API and comes back as a Response.
 */
open class SalesItemsNetworkSource(val api: SalesItemsApi) {

    suspend fun getSalesItems() = api.getSalesItems()

    suspend fun getKachhaSalesItems() = api.getKachhaSalesItems()

    suspend fun createSalesItem(request: SaleExpenseItemRequest) = api.createSalesItem(request)

    suspend fun updateSalesItem(id: Long, request: SaleExpenseItemRequest) = api.updatedSalesItem(id, request)

    suspend fun deleteSalesItem(id: Long) = api.deleteSalesItem(id)
}
