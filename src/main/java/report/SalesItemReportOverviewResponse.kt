package report

import com.google.gson.annotations.SerializedName

/**
 * GET /sales/overview/report/item/cycle-start/{date}: the month's rows. The search keeps total from
 * the full report when it builds a filtered copy.
 */
data class SalesItemReportOverviewResponse(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("data") val data: List<ReportData>? = null
)
