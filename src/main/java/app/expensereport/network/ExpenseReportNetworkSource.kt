package app.expensereport.network

import expense.api.ExpenseReportApi

/**
 * The expense report's calls on ExpenseReportApi: one month's report for each tab, as a Response.
 */
open class ExpenseReportNetworkSource(val api: ExpenseReportApi) {

    suspend fun getExpenseCategoryReportOverview(date: String) = ExpenseCategoryReportOverview(this, date)()

    suspend fun getExpenseItemReportOverview(date: String) = ExpenseItemReportOverview(this, date)()

    suspend fun getVendorReportOverview(date: String) = VendorReportOverview(this, date)()

    suspend fun getNonVendorReportOverview(date: String) = NonVendorReportOverview(this, date)()
}
