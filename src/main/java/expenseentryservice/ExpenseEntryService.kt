/*
 * Declares the expense-entry HTTP calls as Retrofit suspend functions. Each call runs when a
 * coroutine invokes it and returns the parsed body as the declared type, or throws when the call
 * fails. Month reads take the cycle's start date, and single-entry reads take an id. Vendor and
 * non-vendor entries use separate paths with different request bodies.
 */
package expenseentryservice

import app.sales.Expense
import app.sales.ExpenseEntryOverview
import app.sales.ExpenseEntryRequest
import app.sales.ExpenseEntryResponse
import app.sales.NonVendorExpenseEntryRequest
import app.sales.VendorsExpenseOverview
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The expense-entry endpoints: a month's entries, the vendors' balances, one entry's read, and the
 * vendor and non-vendor entries' create, update and delete.
 */
interface ExpenseEntryService {

    /**
     * The date fills the cycle-start path segment exactly as given. onlyPayments is always sent as
     * true or false, while a null query drops that parameter from the URL.
     */
    @GET("expense/overview/cycle-start/{date}")
    suspend fun getExpensesEntryOverview(
        @Path("date") date: String,
        @Query("onlyPayments") onlyPaymentEntries: Boolean,
        @Query("query") query: String?,
    ): ExpenseEntryOverview

    @GET("expense/overview/vendors")
    suspend fun getVendorsExpenseOverview(): VendorsExpenseOverview

    /**
     * This read takes the id as a Long, but every update and delete below takes it as a String
     * path segment.
     */
    @GET("expense/entries/{id}")
    suspend fun getExpenseEntry(@Path("id") id: Long): ExpenseEntryResponse

    @POST("expense/vendor-entries")
    suspend fun createVendorEntry(@Body request: ExpenseEntryRequest): Expense

    /**
     * Create and update send the same request type and both return the saved Expense.
     */
    @PUT("expense/vendor-entries/{id}")
    suspend fun updateVendorEntry(@Path("id") id: String, @Body request: ExpenseEntryRequest): Expense

    /**
     * With no return value, a successful delete yields Unit, and a failed status surfaces as an
     * exception thrown from the call.
     */
    @DELETE("expense/vendor-entries/{id}")
    suspend fun deleteVendorEntry(@Path("id") id: String)

    @POST("expense/non-vendor-entries")
    suspend fun createNonVendorEntry(@Body request: NonVendorExpenseEntryRequest): Expense

    /**
     * Non-vendor update mirrors the vendor one but sends a NonVendorExpenseEntryRequest to its own
     * path.
     */
    @PUT("expense/non-vendor-entries/{id}")
    suspend fun updateNonVendorEntry(@Path("id") id: String, @Body request: NonVendorExpenseEntryRequest): Expense

    @DELETE("expense/non-vendor-entries/{id}")
    suspend fun deleteNonVendorEntry(@Path("id") id: String)
}
