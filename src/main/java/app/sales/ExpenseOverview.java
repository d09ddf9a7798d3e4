/*
 * Holds one date's expense summary from JSON: the date string, entry count, expense amount, amount
 * paid and the list of entries. A public expenseEntriesResponse field can also be assigned
 * directly, and it takes part in equals, hashCode and toString like the rest. getParsedDate turns
 * the date string into a Date and falls back to the current time when the string is absent.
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

public final class ExpenseOverview {
    @SerializedName("date")
    private final String date = null;
    @SerializedName("entryCount")
    private final Integer entryCount = null;
    @SerializedName("expenseAmount")
    private final Integer expenseAmount = null;
    @SerializedName("amountPaid")
    private final Integer amountPaid = null;
    @SerializedName("entries")
    private final List<ExpenseEntryOverview2> entries = null;
    /**
     * Public and unannotated, so callers may attach a response after construction. Doing so
     * changes the hash, so an instance should not be changed while it sits in a hash-based
     * collection.
     */
    public ExpenseEntriesResponse expenseEntriesResponse = null;

    public final Integer getAmountPaid() {
        return amountPaid;
    }

    public final String getDate() {
        return date;
    }

    public final Date getParsedDate() {
        try {
            // TextUtils.isEmpty is true for both null and the empty string, so a missing date
            // yields the present moment instead of failing.
            if (TextUtils.isEmpty(date)) {
                return Calendar.getInstance().getTime();
            }
            // A string that the yyyy-MM-dd format cannot parse makes parse throw ParseException,
            // which reaches the caller unchecked through sneakyThrow.
            SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
            NullChecks.checkNotNull(date);
            return format.parse(date);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final List<ExpenseEntryOverview2> getEntries() {
        return entries;
    }

    public final Integer getEntryCount() {
        return entryCount;
    }

    public final Integer getExpenseAmount() {
        return expenseAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpenseOverview)) return false;
        ExpenseOverview that = (ExpenseOverview)other;
        if (!NullChecks.areEqual(date, that.date)) return false;
        if (!NullChecks.areEqual(entryCount, that.entryCount)) return false;
        if (!NullChecks.areEqual(expenseAmount, that.expenseAmount)) return false;
        if (!NullChecks.areEqual(amountPaid, that.amountPaid)) return false;
        if (!NullChecks.areEqual(entries, that.entries)) return false;
        if (!NullChecks.areEqual(expenseEntriesResponse, that.expenseEntriesResponse)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String str = date;
        // Fields fold in declaration order as (result + hash) * 31, with null as 0, so the same
        // six values always give the same hash.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        Integer n = entryCount;
        result = (result + (n == null ? 0 : n.hashCode())) * 31;
        n = expenseAmount;
        result = (result + (n == null ? 0 : n.hashCode())) * 31;
        n = amountPaid;
        result = (result + (n == null ? 0 : n.hashCode())) * 31;
        List<ExpenseEntryOverview2> list = entries;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        ExpenseEntriesResponse response = expenseEntriesResponse;
        return result + (response != null ? response.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ExpenseOverview(date=").append(date).append(", entryCount=")
                .append(entryCount).append(", expenseAmount=").append(expenseAmount).append(", amountPaid=")
                .append(amountPaid).append(", entries=").append(entries).append(", expenseEntriesResponse=")
                .append(expenseEntriesResponse).append(')').toString();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // exception keeps its type.
        throw (T) thrown;
    }
}
