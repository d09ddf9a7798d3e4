package report

import com.google.gson.annotations.SerializedName

/**
 * One row of the customer report: the customer's sales, what was received and the balance, in
 * paise.
 */
data class CustomerReportData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("salesAmount") val salesAmount: Int? = null,
    @SerializedName("amountReceived") val amountReceived: Int? = null,
    @SerializedName("balanceAmount") val balanceAmount: Int? = null
)
