/*
 * Holds one date's sales summary from JSON: the date string, entry count, sales amount, amount
 * received, a list of EntryOverview entries and a nested SaleEntriesResponse. Only
 * saleEntriesResponse is non-final and has a setter. All six fields feed equals, hashCode and
 * toString. getParsedDate turns the date string into a Date.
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

public final class SalesOverview {
    @SerializedName("date")
    private final String date = null;
    @SerializedName("entryCount")
    private final Integer entryCount = null;
    @SerializedName("salesAmount")
    private final Integer salesAmount = null;
    @SerializedName("amountReceived")
    private final Integer amountReceived = null;
    @SerializedName("entries")
    private final List<EntryOverview> entries = null;
    /**
     * Unlike the other fields, this one is mutable, so callers can attach it after construction.
     * Because hashCode includes it, changing it moves the object's hash.
     */
    @SerializedName("saleEntriesResponse")
    private SaleEntriesResponse saleEntriesResponse = null;

    public final Integer getAmountReceived() {
        return amountReceived;
    }

    public final String getDate() {
        return date;
    }

    public final Date getParsedDate() {
        try {
            if (TextUtils.isEmpty(date)) {
                // A null or empty date falls back to now, so this method never returns null.
                return Calendar.getInstance().getTime();
            }
            // A date string that the yyyy-MM-dd pattern cannot read throws ParseException, which
            // is rethrown unchecked through sneakyThrow.
            SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
            NullChecks.checkNotNull(date);
            return format.parse(date);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final List<EntryOverview> getEntries() {
        return entries;
    }

    public final Integer getEntryCount() {
        return entryCount;
    }

    public final SaleEntriesResponse getSaleEntriesResponse() {
        return saleEntriesResponse;
    }

    public final Integer getSalesAmount() {
        return salesAmount;
    }

    /**
     * Replaces the nested response; do this before storing the object as a hash key, because the
     * hash depends on it.
     */
    public final void setSaleEntriesResponse(SaleEntriesResponse saleEntriesResponse) {
        this.saleEntriesResponse = saleEntriesResponse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SalesOverview)) return false;
        SalesOverview that = (SalesOverview)other;
        if (!NullChecks.areEqual(date, that.date)) return false;
        if (!NullChecks.areEqual(entryCount, that.entryCount)) return false;
        if (!NullChecks.areEqual(salesAmount, that.salesAmount)) return false;
        if (!NullChecks.areEqual(amountReceived, that.amountReceived)) return false;
        if (!NullChecks.areEqual(entries, that.entries)) return false;
        if (!NullChecks.areEqual(saleEntriesResponse, that.saleEntriesResponse)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String str = date;
        // Six fields fold in order as (result + hash) * 31 with null as 0. Example: with only
        // entryCount set to 2, the result is 2 * 31 * 31 * 31 * 31 = 1847042.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        Integer n = entryCount;
        result = (result + (n == null ? 0 : n.hashCode())) * 31;
        n = salesAmount;
        result = (result + (n == null ? 0 : n.hashCode())) * 31;
        n = amountReceived;
        result = (result + (n == null ? 0 : n.hashCode())) * 31;
        List<EntryOverview> list = entries;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        SaleEntriesResponse saleEntriesResponse = this.saleEntriesResponse;
        return result + (saleEntriesResponse != null ? saleEntriesResponse.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Overview(date=").append(date).append(", entryCount=").append(entryCount)
                .append(", salesAmount=").append(salesAmount).append(", amountReceived=").append(amountReceived)
                .append(", entries=").append(entries).append(", saleEntriesResponse=").append(saleEntriesResponse)
                .append(')').toString();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception propagates unchanged.
        throw (T) thrown;
    }
}
