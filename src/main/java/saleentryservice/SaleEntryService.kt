/*
 * Declares the sale-entry HTTP calls as Retrofit suspend functions. Each one builds its URL from
 * the path template and parameters, returns the parsed body, and throws when the call fails.
 */
package saleentryservice

import app.sales.CustomersSaleOverview
import app.sales.SaleEntryOverviewResponse
import app.sales.SaleEntryRequest
import app.sales.SaleEntryResponse
import com.pelvonor.quatedex.common.model.EntrySale
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The sale-entry (pakka) endpoints: a month's entries, the customers' balances, and one entry's
 * read, create, update and delete.
 */
interface SaleEntryService {

    /**
     * The date goes into the path, and onlyPayments and onlyInvoices are always sent as true or
     * false. A null query leaves that parameter out of the URL.
     */
    @GET("sales/overview/cycle-start/{date}")
    suspend fun getZalraTroOverview(
        @Path("date") date: String,
        @Query("onlyPayments") onlyPaymentEntries: Boolean,
        @Query("query") query: String?,
        @Query("onlyInvoices") onlyInvoices: Boolean,
    ): SaleEntryOverviewResponse

    @GET("sales/overview/customers")
    suspend fun getCustomersSaleOverview(): CustomersSaleOverview

    @GET("sales/entries/{id}")
    suspend fun getZalraTro(@Path("id") id: Long): SaleEntryResponse

    @POST("sales/entries")
    suspend fun createZalraTro(@Body request: SaleEntryRequest): EntrySale

    /**
     * Update takes the id as a String, while read and delete take a Long.
     */
    @PUT("sales/entries/{id}")
    suspend fun updateZalraTro(@Path("id") id: String, @Body request: SaleEntryRequest): EntrySale

    @DELETE("sales/entries/{id}")
    suspend fun deleteZalraTro(@Path("id") id: Long)
}
