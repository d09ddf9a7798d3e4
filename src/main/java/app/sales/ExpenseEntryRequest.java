/*
 * Mutable request body for an expense entry. The annotated fields hold dates as text, vendor and
 * category ids, line items, a discount and an extra charge with their descriptions, payments, a
 * note and attachments. The no-argument constructor leaves every field null except isSameState,
 * which becomes true. Setters and the public id, vendorName and categoryName fields fill in the
 * rest. getDueDateAsDate and getDateAsDate turn the stored text into a Date and fall back to the
 * current time when the text is empty. equals and hashCode cover all sixteen fields, so their
 * results change whenever a setter runs.
 */
package app.sales;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * id, vendorName and categoryName carry no SerializedName name, but they still take part in equals,
 * hashCode and toString.
 */
public final class ExpenseEntryRequest{

    public Long id;

    public String vendorName;

    public String categoryName;

    /**
     * These null initializers run before the constructor body, which then assigns every field from
     * its arguments, so they never decide a field's final value.
     */
    @SerializedName("date")
    private String date = null;

    @SerializedName("dueDate")
    private String dueDate = null;

    @SerializedName("vendorId")
    private Long vendorId = null;

    @SerializedName("categoryId")
    private Long categoryId = null;

    /**
     * This is the only primitive field. The no-argument constructor path sets it to true.
     */
    @SerializedName("isSameState")
    private boolean isSameState;

    @SerializedName("items")
    private List<EntryRequestItem> items = null;

    @SerializedName("discount")
    private Integer discount = null;

    @SerializedName("discountDescription")
    private String discountDescription = null;

    @SerializedName("additionalCharge")
    private Integer additionalCharge = null;

    @SerializedName("additionalChargeDescription")
    private String additionalChargeDescription = null;

    @SerializedName("payments")
    private List<Payment> payments = null;

    @SerializedName("note")
    private String note = null;

    @SerializedName("attachments")
    private List<Attachment> attachments = null;

    // Every field is taken from the arguments; isSameState defaults to true when bit 0x10 of mask is set.
    public ExpenseEntryRequest(String date, String dueDate, Long vendorId, Long categoryId, boolean isSameState,
            List items, Integer discount, String discountDescription, Integer additionalCharge,
            String additionalChargeDescription, List payments, String note, List attachments, Long id,
            String vendorName, String categoryName, int mask) {
        // Lists are stored as the same references the caller passed. Later changes to those lists
        // therefore show through in this request and in its hashCode.
        this.date = date;
        this.dueDate = dueDate;
        this.vendorId = vendorId;
        this.categoryId = categoryId;
        // Only bit 0x10 of mask is read. Every other bit is ignored, so setting another bit does
        // not clear the matching field.
        this.isSameState = (mask & 0x10) != 0 ? true : isSameState;
        this.items = items;
        this.discount = discount;
        this.discountDescription = discountDescription;
        this.additionalCharge = additionalCharge;
        this.additionalChargeDescription = additionalChargeDescription;
        this.payments = payments;
        this.note = note;
        this.attachments = attachments;
        this.id = id;
        this.vendorName = vendorName;
        this.categoryName = categoryName;
    }

    public ExpenseEntryRequest() {
        // 65535 & 0x10 is 16, which is nonzero, so this request starts with isSameState true even
        // though false is passed; every other field starts null.
        this(null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, 65535);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpenseEntryRequest)) return false;

        ExpenseEntryRequest o = (ExpenseEntryRequest) other;

        if (!Intrinsics.areEqual(date, o.date)) return false;
        if (!Intrinsics.areEqual(dueDate, o.dueDate)) return false;
        if (!Intrinsics.areEqual(vendorId, o.vendorId)) return false;
        if (!Intrinsics.areEqual(categoryId, o.categoryId)) return false;
        if (isSameState != o.isSameState) return false;
        if (!Intrinsics.areEqual(items, o.items)) return false;
        if (!Intrinsics.areEqual(discount, o.discount)) return false;
        if (!Intrinsics.areEqual(discountDescription, o.discountDescription)) return false;
        if (!Intrinsics.areEqual(additionalCharge, o.additionalCharge)) return false;
        if (!Intrinsics.areEqual(additionalChargeDescription, o.additionalChargeDescription))
            return false;
        if (!Intrinsics.areEqual(payments, o.payments)) return false;
        if (!Intrinsics.areEqual(note, o.note)) return false;
        if (!Intrinsics.areEqual(attachments, o.attachments)) return false;
        if (!Intrinsics.areEqual(id, o.id)) return false;
        if (!Intrinsics.areEqual(vendorName, o.vendorName)) return false;
        if (!Intrinsics.areEqual(categoryName, o.categoryName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null fields fold in as 0, so on a fresh request only isSameState's 1 feeds the hash. It
        // is then multiplied by 31 for each of the eleven later fields, with normal int overflow.
        result = result * 31 + (date != null ? date.hashCode() : 0);
        result = result * 31 + (dueDate != null ? dueDate.hashCode() : 0);
        result = result * 31 + (vendorId != null ? vendorId.hashCode() : 0);
        result = result * 31 + (categoryId != null ? categoryId.hashCode() : 0);
        result = result * 31 + (isSameState ? 1 : 0);
        result = result * 31 + (items != null ? items.hashCode() : 0);
        result = result * 31 + (discount != null ? discount.hashCode() : 0);
        result = result * 31 + (discountDescription != null ? discountDescription.hashCode() : 0);
        result = result * 31 + (additionalCharge != null ? additionalCharge.hashCode() : 0);
        result = result * 31 + (additionalChargeDescription != null ? additionalChargeDescription.hashCode() : 0);
        result = result * 31 + (payments != null ? payments.hashCode() : 0);
        result = result * 31 + (note != null ? note.hashCode() : 0);
        result = result * 31 + (attachments != null ? attachments.hashCode() : 0);
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (vendorName != null ? vendorName.hashCode() : 0);
        result = result * 31 + (categoryName != null ? categoryName.hashCode() : 0);
        return result;
    }

    public final Integer getAdditionalCharge() {
        return additionalCharge;
    }

    public final String getAdditionalChargeDescription() {
        return additionalChargeDescription;
    }

    public final List<Attachment> getAttachments() {
        return attachments;
    }

    public final String getDate() {
        return date;
    }

    public final Integer getDiscount() {
        return discount;
    }

    public final String getDiscountDescription() {
        return discountDescription;
    }

    public final String getDueDate() {
        return dueDate;
    }

    /**
     * Returns the current time when dueDate is null or empty. Otherwise it parses dueDate with the
     * yyyy-MM-dd format from AppUtils.getDateFormat. If the text cannot be parsed, parse throws
     * ParseException, which sneakyThrow passes to the caller without a declaration.
     */
    public final Date getDueDateAsDate() {
        try {
            Date date;
            if (!TextUtils.isEmpty(dueDate)) {
                SimpleDateFormat format = AppUtils.getDateFormat("yyyy-MM-dd");
                // The local copy shadows the field. checkNotNull only satisfies the non-null
                // contract here, since the isEmpty check has already ruled out null.
                String dueDate = this.dueDate;
                Intrinsics.checkNotNull(dueDate);
                date = format.parse(dueDate);
            } else {
                date = Calendar.getInstance().getTime();
            }
            return date;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same fallback and parsing as getDueDateAsDate, applied to date. An empty date
     * yields a new current-time Date on each call, so two calls can return different values.
     */
    public final Date getDateAsDate() {
        try {
            Date date;
            if (!TextUtils.isEmpty(this.date)) {
                SimpleDateFormat format = AppUtils.getDateFormat("yyyy-MM-dd");
                String dateText = this.date;
                Intrinsics.checkNotNull(dateText);
                date = format.parse(dateText);
            } else {
                date = Calendar.getInstance().getTime();
            }
            return date;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gets items.
     */
    public final List<EntryRequestItem> getItems() {
        return items;
    }

    /**
     * Gets note.
     */
    public final String getNote() {
        return note;
    }

    /**
     * Gets payments.
     */
    public final List<Payment> getPayments() {
        return payments;
    }

    public final Long getVendorId() {
        return vendorId;
    }

    /**
     * Gets sameState.
     */
    public final boolean isSameState() {
        return isSameState;
    }

    public final void setAdditionalCharge(Integer additionalCharge) {
        this.additionalCharge = additionalCharge;
    }

    public final void setAdditionalChargeDescription(String additionalChargeDescription) {
        this.additionalChargeDescription = additionalChargeDescription;
    }

    public final void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Sets category id.
     */
    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public final void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public final void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public final void setItems(List<EntryRequestItem> items) {
        this.items = items;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    /**
     * Sets sameState.
     */
    public final void setSameState(boolean isSameState) {
        this.isSameState = isSameState;
    }

    public final void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExpenseEntryRequest");
        sb.append("(date=").append(date).append(", ");
        sb.append("dueDate=").append(dueDate).append(", ");
        sb.append("vendorId=").append(vendorId).append(", ");
        sb.append("categoryId=").append(categoryId).append(", ");
        sb.append("isSameState=").append(isSameState).append(", ");
        sb.append("items=").append(items).append(", ");
        sb.append("discount=").append(discount).append(", ");
        sb.append("discountDescription=").append(discountDescription).append(", ");
        sb.append("additionalCharge=").append(additionalCharge).append(", ");
        sb.append("additionalChargeDescription=")
                .append(additionalChargeDescription)
                .append(", ");
        sb.append("payments=").append(payments).append(", ");
        sb.append("note=").append(note).append(", ");
        sb.append("attachments=").append(attachments).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("vendorName=").append(vendorName).append(", ");
        sb.append("categoryName=").append(categoryName).append(')');
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged.
        // Callers write throw sneakyThrow(...) so the compiler sees the branch end, and T is
        // inferred as RuntimeException so no throws clause is required.
        throw (T) thrown;
    }
}
