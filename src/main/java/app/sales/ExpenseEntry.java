/*
 * Represents one expense record: date text, vendor and payment ids, two amounts, a nested Expense
 * and a vendor name. It is filled from JSON and passed between Android components as a Parcelable.
 * writeToParcel writes the date, then a flag and value for each nullable id and amount, then a
 * flag and the nested Expense's own parcel data, then vendorName. The nested creator reads them
 * back in that order. getParsedDate turns the date text into a Date, using the current time when
 * the text is missing. Callers can change vendorId and vendorName, and both feed equals and
 * hashCode.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.AppUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ExpenseEntry implements Parcelable {

    /**
     * Returns the raw text; getParsedDate gives the Date form.
     */
    public final String getDate() {
        return this.date;
    }

    public final Date getParsedDate() {
        try {
            // Null or empty text yields the current time. Text that does not fit yyyy-MM-dd makes
            // parse throw ParseException, which sneakyThrow rethrows unchecked.
            return !TextUtils.isEmpty(date) ? AppUtils.createDateFormat("yyyy-MM-dd").parse(date) : Calendar.getInstance().getTime();
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    @SerializedName("date")
    private final String date;

    /**
     * vendorId is read by equals and hashCode, so set it before the entry goes into a hash-based
     * collection.
     */
    public final void setVendorId(Long v) {
        this.vendorId = v;
    }

    @SerializedName("vendorId")
    private Long vendorId;

    public final Long getPaymentId() {
        return this.paymentId;
    }

    /**
     * Not final, but there is no setter, so only the constructors assign it.
     */
    @SerializedName("paymentId")
    private Long paymentId;

    public final Integer getExpenseAmount() {
        return this.expenseAmount;
    }

    @SerializedName("expenseAmount")
    private final Integer expenseAmount;

    public final Integer getAmountPaid() {
        return this.amountPaid;
    }

    @SerializedName("amountPaid")
    private final Integer amountPaid;

    public final Expense getEntry() {
        return this.entry;
    }


    @SerializedName("entry")
    private final Expense entry;

    /**
     * Leaves every field null, including the public vendorName.
     */
    public ExpenseEntry() {
        this.date = null;
        this.vendorId = null;
        this.paymentId = null;
        this.expenseAmount = null;
        this.amountPaid = null;
        this.entry = null;
        this.vendorName = null;
    }

    /**
     * The creator calls this with values in the order they were written.
     */
    public ExpenseEntry(String date, Long vendorId, Long paymentId, Integer expenseAmount, Integer amountPaid, Expense entry, String vendorName) {
        this.date = date;
        this.vendorId = vendorId;
        this.paymentId = paymentId;
        this.expenseAmount = expenseAmount;
        this.amountPaid = amountPaid;
        this.entry = entry;
        this.vendorName = vendorName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // date goes first with no flag because writeString encodes null itself.
        out.writeString(date);
        Long vendorId = this.vendorId;
        if (vendorId == null) {
            out.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(out, 1, vendorId);
        }
        Long paymentId = this.paymentId;
        if (paymentId == null) {
            out.writeInt(0);
        } else {
            ParcelUtil.writeNullableLong(out, 1, paymentId);
        }
        Integer expenseAmount = this.expenseAmount;
        if (expenseAmount == null) {
            out.writeInt(0);
        } else {
            ParcelUtils.writeInteger(out, 1, expenseAmount);
        }
        Integer amountPaid = this.amountPaid;
        if (amountPaid == null) {
            out.writeInt(0);
        } else {
            ParcelUtils.writeInteger(out, 1, amountPaid);
        }
        // Flag 1 comes before the nested Expense's own writeToParcel output, and flags is passed
        // on unchanged. The reader calls Expense.CREATOR only when this flag is nonzero.
        Expense entry = this.entry;
        if (entry == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            entry.writeToParcel(out, flags);
        }
        // Written last and read last by the creator.
        out.writeString(vendorName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpenseEntry)) {
            return false;
        }
        final ExpenseEntry that = (ExpenseEntry) other;
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendorId, that.vendorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentId, that.paymentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expenseAmount, that.expenseAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountPaid, that.amountPaid)) {
            return false;
        }
        // Null-safe: two null entries are equal; otherwise the nested Expense's equals decides.
        if (!Intrinsics.areEqual(this.entry, that.entry)) {
            return false;
        }
        return Intrinsics.areEqual(this.vendorName, that.vendorName);
    }

    @Override
    public int hashCode() {
        // Combines the seven fields with multiplier 31 in the same order as equals, with null
        // counting as 0.
        int result = this.date == null ? 0 : this.date.hashCode();
        result = (result * 31 + (this.vendorId == null ? 0 : this.vendorId.hashCode())) * 31
                + (this.paymentId == null ? 0 : this.paymentId.hashCode());
        result = (result * 31 + (this.expenseAmount == null ? 0 : this.expenseAmount.hashCode())) * 31
                + (this.amountPaid == null ? 0 : this.amountPaid.hashCode());
        result = (result * 31 + (this.entry == null ? 0 : this.entry.hashCode())) * 31
                + (this.vendorName == null ? 0 : this.vendorName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ExpenseEntry(date=");
        builder.append(this.date);
        builder.append(", vendorId=");
        builder.append(this.vendorId);
        builder.append(", paymentId=");
        builder.append(this.paymentId);
        builder.append(", expenseAmount=");
        builder.append(this.expenseAmount);
        builder.append(", amountPaid=");
        builder.append(this.amountPaid);
        builder.append(", entry=");
        builder.append(this.entry);
        builder.append(", vendorName=");
        return builder.append(this.vendorName).append(')').toString();
    }

    public static final Parcelable.Creator<ExpenseEntry> CREATOR = new ExpenseEntryCreator();

    /**
     * Public and mutable, yet part of equals and hashCode, and parceled after the nested entry.
     */
    public String vendorName;

    private static final class ExpenseEntryCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so reads follow the writing order: date, two
            // id flags with longs, two amount flags with ints, the Expense flag and body, then
            // vendorName.
            return new ExpenseEntry(
                    parcel.readString(),
                    (parcel.readInt() == 0 ? null : parcel.readLong()),
                    (parcel.readInt() == 0 ? null : parcel.readLong()),
                    (parcel.readInt() == 0 ? null : parcel.readInt()),
                    (parcel.readInt() == 0 ? null : parcel.readInt()),
                    (Expense) (parcel.readInt() != 0 ? Expense.CREATOR.createFromParcel(parcel) : null),
                    parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ExpenseEntry[size];
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original exception object; the method never returns normally.
        throw (T) thrown;
    }
}
