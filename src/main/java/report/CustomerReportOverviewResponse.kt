package report

import com.google.gson.annotations.SerializedName

/**
 * GET /sales/overview/report/customer/cycle-start/{date}: the month's rows. The search keeps total from
 * the full report when it builds a filtered copy.
 */
data class CustomerReportOverviewResponse(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("data") val data: List<CustomerReportData>? = null
)
