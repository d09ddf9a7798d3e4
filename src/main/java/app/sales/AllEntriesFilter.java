/*
 * Mutable filter settings for a list of entries: an optional text query, an optional date and two
 * flags that limit the list to payment or invoice entries. Equality and hashing cover all four
 * public fields, so changing any field after the filter is stored in a hash-based collection
 * changes its hash.
 */
package app.sales;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class AllEntriesFilter {

    public String query;

    public boolean onlyPaymentEntries;

    public Date date;

    public boolean onlyInvoicesEntries;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllEntriesFilter)) return false;

        AllEntriesFilter o = (AllEntriesFilter) other;

        if (!Intrinsics.areEqual(query, o.query)) return false;
        if (onlyPaymentEntries != o.onlyPaymentEntries) return false;
        if (!Intrinsics.areEqual(date, o.date)) return false;
        if (onlyInvoicesEntries != o.onlyInvoicesEntries) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (query != null ? query.hashCode() : 0);
        result = result * 31 + (onlyPaymentEntries ? 1 : 0);
        result = result * 31 + (date != null ? date.hashCode() : 0);
        result = result * 31 + (onlyInvoicesEntries ? 1 : 0);
        return result;
    }

    public AllEntriesFilter(String query, boolean onlyPaymentEntries, Date date, boolean onlyInvoicesEntries) {
        this.query = query;
        this.onlyPaymentEntries = onlyPaymentEntries;
        this.date = date;
        this.onlyInvoicesEntries = onlyInvoicesEntries;
    }

    public AllEntriesFilter(String query, boolean onlyPaymentEntries, Date date, boolean onlyInvoicesEntries, int mask) {
        // Each set bit in mask replaces one argument with its default: 1 clears query, 2 clears
        // the payment flag, 4 clears the date and 8 clears the invoice flag. For example, mask 5
        // keeps only the two flags as passed.
        this(((mask & 1) != 0) ? null : query,
                ((mask & 2) != 0) ? false : onlyPaymentEntries,
                ((mask & 4) != 0) ? null : date,
                ((mask & 8) != 0) ? false : onlyInvoicesEntries);
    }

    public AllEntriesFilter() {
       // 15 is 0b1111, so all four bits are set and every argument passed here is overridden,
       // giving a null query, a null date and both flags false.
       this(null, false, null, false, 15);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AllEntriesFilter");
        sb.append("(query=").append(query).append(", ");
        sb.append("onlyPaymentEntries=").append(onlyPaymentEntries).append(", ");
        sb.append("date=").append(date).append(", ");
        sb.append("onlyInvoicesEntries=").append(onlyInvoicesEntries).append(')');
        return sb.toString();
    }
}
