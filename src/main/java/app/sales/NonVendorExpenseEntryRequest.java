/*
 * Mutable model of an expense entry. Date, expense name, category id, amount, note and attachments
 * carry SerializedName keys and change through setters, while entryId and categoryName are public
 * fields set directly. Every field begins null after either constructor runs. getParsedDate
 * converts the date string to a Date, and equals, hashCode and toString cover all eight fields.
 */
package app.sales;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util2.NullChecks;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class NonVendorExpenseEntryRequest {
    @SerializedName("date")
    private String date = null;
    @SerializedName("expenseName")
    private String expenseName = null;
    @SerializedName("categoryId")
    private Long categoryId = null;
    @SerializedName("amount")
    private Integer amount = null;
    @SerializedName("note")
    private String note = null;
    @SerializedName("attachments")
    private List<Attachment> attachments = null;
    /**
     * Public and unannotated, so it is assigned directly by callers; it is compared in equals and
     * shown as "id" in toString.
     */
    public Long entryId = null;
    public String categoryName = null;

    // the arguments are not stored; every field keeps its null default
    public NonVendorExpenseEntryRequest(
            String date,
            String expenseName,
            Long categoryId,
            Integer amount,
            String note,
            List<Attachment> attachments,
            Long id,
            String categoryName,
            int defaults) {
    }

    public final Integer getAmount() {
        return amount;
    }

    public final List<Attachment> getAttachments() {
        return attachments;
    }

    public final String getDate() {
        return date;
    }

    public final Date getParsedDate() {
        try {
            // A null or empty date returns the current time rather than throwing.
            if (TextUtils.isEmpty(date)) {
                return Calendar.getInstance().getTime();
            }
            // Parsing uses the yyyy-MM-dd pattern from AppUtils.createDateFormat; a string that
            // this format cannot read throws ParseException, which is rethrown unchecked.
            SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
            NullChecks.checkNotNull(date);
            return format.parse(date);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final String getExpenseName() {
        return expenseName;
    }

    public final String getNote() {
        return note;
    }

    /**
     * Setters change fields that hashCode uses, so an instance should not be changed while it is
     * held in a hash-based set or used as a map key.
     */
    public final void setAmount(Integer amount) {
        this.amount = amount;
    }

    public final void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * categoryId has a setter but no getter here; only equals, hashCode and toString read it.
     */
    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The string is stored as given without validation; a bad value only surfaces later, when
     * getParsedDate runs.
     */
    public final void setDate(String date) {
        this.date = date;
    }

    public final void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public NonVendorExpenseEntryRequest() {
        // Passes all-null arguments, so a fresh instance is the same all-null object that the full
        // constructor produces.
        this(null, null, null, null, null, null, null, null, 255);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NonVendorExpenseEntryRequest)) return false;
        NonVendorExpenseEntryRequest that = (NonVendorExpenseEntryRequest)other;
        // Null-tolerant equality runs over all eight fields, including the unannotated entryId and
        // categoryName.
        if (!NullChecks.areEqual(date, that.date)) return false;
        if (!NullChecks.areEqual(expenseName, that.expenseName)) return false;
        if (!NullChecks.areEqual(categoryId, that.categoryId)) return false;
        if (!NullChecks.areEqual(amount, that.amount)) return false;
        if (!NullChecks.areEqual(note, that.note)) return false;
        if (!NullChecks.areEqual(attachments, that.attachments)) return false;
        if (!NullChecks.areEqual(entryId, that.entryId)) return false;
        if (!NullChecks.areEqual(categoryName, that.categoryName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String str = date;
        // Eight fields fold in declaration order as (result + hash) * 31 with null as 0. An
        // all-null instance hashes to 0, so two fresh instances are equal and share a hash.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        str = expenseName;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        Long categoryId = this.categoryId;
        result = (result + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Integer amount = this.amount;
        result = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        str = note;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        List<Attachment> list = attachments;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        Long entryId = this.entryId;
        result = (result + (entryId == null ? 0 : entryId.hashCode())) * 31;
        str = categoryName;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("NonVendorExpenseEntryRequest(date=")
                        .append(date)
                        .append(", expenseName=")
                        .append(expenseName)
                        .append(", categoryId=")
                        .append(categoryId)
                        .append(", amount=")
                        .append(amount)
                        .append(", note=")
                        .append(note)
                        .append(", attachments=")
                        .append(attachments)
                        .append(", id=")
                        .append(entryId)
                        .append(", categoryName=").append(categoryName).append(')').toString();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the caught exception leaves with its real type.
        throw (T) thrown;
    }
}
