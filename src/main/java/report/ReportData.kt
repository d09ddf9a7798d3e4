package report

import com.google.gson.annotations.SerializedName

/**
 * One row of the sales item report: the item, the quantity sold and the sales amount in paise.
 */
data class ReportData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("salesAmount") val salesAmount: Int? = null
)
