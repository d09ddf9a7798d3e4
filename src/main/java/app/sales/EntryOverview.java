/*
 * Holds one sales entry read from JSON, with Gson's @SerializedName keys naming each field, and
 * turns its text dates into Date values on request. Fields are set once by the masked constructor.
 * The no-arg constructor drives it with every bit set, so a fresh instance has all fields null and
 * the flag false. getDate and getParsedDueDate both parse the "yyyy-MM-dd" pattern but differ on
 * empty text: the due date gives null. equals, hashCode and toString work on the raw stored
 * strings, never on parsed dates.
 */
package app.sales;

import android.text.TextUtils;

import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class EntryOverview {
    @SerializedName("id")
    private final Long entryId;
    @SerializedName("customerName")
    private final String customerName;
    @SerializedName("paymentId")
    private final Long paymentId;
    @SerializedName("salesAmount")
    private final Integer salesAmount;
    @SerializedName("amountReceived")
    private final Integer amountReceived;
    /**
     * Kept as raw text and parsed again on every getDate call, so a value that doesn't match the
     * pattern only fails when it is read, with a ParseException.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("invoiceNumber")
    private String invoiceNumber;
    @SerializedName("isInvoiceGenerated")
    private final boolean isInvoiceGenerated;
    /**
     * Unlike date, a null or empty due date makes getParsedDueDate return null rather than a
     * current time, so the two getters can't be swapped without handling null.
     */
    @SerializedName("dueDate")
    private final String dueDate;
    @SerializedName("balanceAmount")
    private final Integer balanceAmount;


    public final Integer getAmountReceived() {
        return this.amountReceived;
    }

    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    // An empty date means today.
    public final Date getDate() throws ParseException {
        Date parsed;
        // TextUtils.isEmpty is true for both null and zero length, so this branch only runs on a
        // non-null string, which is why the not-null check below holds.
        if (!TextUtils.isEmpty(this.date)) {
            SimpleDateFormat simpleDateFormat = AppUtils.createDateFormat("yyyy-MM-dd");
            String string = this.date;
            Intrinsics.checkNotNull(string);
            // DateFormat.parse(String) reads from the start of the text and throws ParseException
            // when no date can be read there; it need not consume the whole string.
            parsed = simpleDateFormat.parse(string);
        } else {
            // Each call on an undated entry builds a new instant, so two calls return values that
            // differ by the time between them.
            Calendar calendar = Calendar.getInstance();
            parsed = calendar.getTime();
        }
        return parsed;
    }

    public final Date getParsedDueDate() throws ParseException {
        Date parsed;
        if (!TextUtils.isEmpty(this.dueDate)) {
            SimpleDateFormat simpleDateFormat = AppUtils.createDateFormat("yyyy-MM-dd");
            String string = this.dueDate;
            Intrinsics.checkNotNull(string);
            parsed = simpleDateFormat.parse(string);
        } else {
            // Callers must handle null here; there is no fallback as in getDate.
            parsed = null;
        }
        return parsed;
    }

    public final Long getEntryId() {
        return this.entryId;
    }

    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public final Long getPaymentId() {
        return this.paymentId;
    }

    public final Integer getSalesAmount() {
        return this.salesAmount;
    }

    public final boolean isInvoiceGenerated() {
        return this.isInvoiceGenerated;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public EntryOverview(Long entryId, String customerName, Long paymentId, Integer salesAmount, Integer amountReceived, String date, String invoiceNumber, boolean isInvoiceGenerated, String dueDate, Integer balanceAmount, int mask) {
        // One bit per parameter in order: 1 entryId, 2 customerName, 4 paymentId, 8 salesAmount,
        // 16 amountReceived, 32 date, 64 invoiceNumber, 128 isInvoiceGenerated, 256 dueDate, 512
        // balanceAmount.
        entryId = (mask & 1) != 0 ? null : entryId;
        // Worked mask: 288 is 32 + 256, so only date and dueDate are replaced by null and the
        // other eight arguments pass through unchanged.
        customerName = (mask & 2) != 0 ? null : customerName;
        paymentId = (mask & 4) != 0 ? null : paymentId;
        salesAmount = (mask & 8) != 0 ? null : salesAmount;
        amountReceived = (mask & 16) != 0 ? null : amountReceived;
        date = (mask & 32) != 0 ? null : date;
        invoiceNumber = (mask & 64) != 0 ? null : invoiceNumber;
        // The flag is a primitive, so its default is false rather than null.
        isInvoiceGenerated = (mask & 128) != 0 ? false : isInvoiceGenerated;
        dueDate = (mask & 256) != 0 ? null : dueDate;
        balanceAmount = (mask & 512) != 0 ? null : balanceAmount;
        this.entryId = entryId;
        this.customerName = customerName;
        this.paymentId = paymentId;
        this.salesAmount = salesAmount;
        this.amountReceived = amountReceived;
        this.date = date;
        this.invoiceNumber = invoiceNumber;
        this.isInvoiceGenerated = isInvoiceGenerated;
        this.dueDate = dueDate;
        this.balanceAmount = balanceAmount;
    }

    public EntryOverview() {
        // 1023 is 1 + 2 + 4 + … + 512, the sum of all ten bits, so every argument here is replaced
        // by its default whatever is written in its place.
        this(null, null, null, null, null, null, null, false, null, null, 1023);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EntryOverview)) {
            return false;
        }
        EntryOverview entryOverview = (EntryOverview) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so Long and Integer fields compare by value, not identity.
        if (!Intrinsics.areEqual(this.entryId, entryOverview.entryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerName, entryOverview.customerName)) {
            return false;
        }
        // paymentId takes part in this check and in the hash.
        if (!Intrinsics.areEqual(this.paymentId, entryOverview.paymentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salesAmount, entryOverview.salesAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountReceived, entryOverview.amountReceived)) {
            return false;
        }
        // Both dates compare as raw strings, so two entries for the same day written as different
        // text are unequal.
        if (!Intrinsics.areEqual(this.date, entryOverview.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceNumber, entryOverview.invoiceNumber)) {
            return false;
        }
        if (this.isInvoiceGenerated != entryOverview.isInvoiceGenerated) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dueDate, entryOverview.dueDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.balanceAmount, entryOverview.balanceAmount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long entryId = this.entryId;
        // Fields fold in the same order equals checks them: each step adds a field's hash, 0 for
        // null, then multiplies by 31. For the no-arg instance every term is 0 and the result is
        // 0. With only isInvoiceGenerated true, its 1 is multiplied by 31 twice, giving 961.
        int result = (entryId == null ? 0 : entryId.hashCode()) * 31;
        String customerName = this.customerName;
        result = (result + (customerName == null ? 0 : customerName.hashCode())) * 31;
        Long paymentId = this.paymentId;
        result = (result + (paymentId == null ? 0 : paymentId.hashCode())) * 31;
        Integer salesAmount = this.salesAmount;
        result = (result + (salesAmount == null ? 0 : salesAmount.hashCode())) * 31;
        Integer amountReceived = this.amountReceived;
        result = (result + (amountReceived == null ? 0 : amountReceived.hashCode())) * 31;
        String date = this.date;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        String invoiceNumber = this.invoiceNumber;
        result = (result + (invoiceNumber == null ? 0 : invoiceNumber.hashCode())) * 31;
        result = (result + (this.isInvoiceGenerated ? 1 : 0)) * 31;
        String dueDate = this.dueDate;
        result = (result + (dueDate == null ? 0 : dueDate.hashCode())) * 31;
        Integer balanceAmount = this.balanceAmount;
        return result + (balanceAmount == null ? 0 : balanceAmount.hashCode());
    }

    public String toString() {
        // Fields print in declaration order after the label, with null printed for absent values,
        // so the no-arg instance reads EntryOverview(id=null, customerName=null, …).
        StringBuilder stringBuilder = new StringBuilder("EntryOverview(id=");
        stringBuilder.append(this.entryId);
        stringBuilder.append(", customerName=");
        stringBuilder.append(this.customerName);
        stringBuilder.append(", paymentId=");
        stringBuilder.append(this.paymentId);
        stringBuilder.append(", salesAmount=");
        stringBuilder.append(this.salesAmount);
        stringBuilder.append(", amountReceived=");
        stringBuilder.append(this.amountReceived);
        stringBuilder.append(", date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", invoiceNumber=");
        stringBuilder.append(this.invoiceNumber);
        stringBuilder.append(", isInvoiceGenerated=");
        stringBuilder.append(this.isInvoiceGenerated);
        stringBuilder.append(", dueDate=");
        stringBuilder.append(this.dueDate);
        stringBuilder.append(", balanceAmount=");
        stringBuilder.append(this.balanceAmount);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
