package report

import com.google.gson.annotations.SerializedName

/**
 * GET /sales/overview/report/salesperson/cycle-start/{date}: the month's rows. The search keeps total from
 * the full report when it builds a filtered copy.
 */
data class SalespersonReportOverviewResponse(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("data") val data: List<SalespersonReportData>? = null
)
