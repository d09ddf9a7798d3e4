package report

import com.google.gson.annotations.SerializedName

/**
 * One row of the salesperson report: the salesperson, their entry count and sales amount in paise.
 */
data class SalespersonReportData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("entryCount") val entryCount: Int? = null,
    @SerializedName("salesAmount") val salesAmount: Int? = null
)
