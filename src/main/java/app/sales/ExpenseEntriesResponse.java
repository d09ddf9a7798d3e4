/*
 * Holds one date string with lists of entries, items, vendors and categories, as named by the JSON
 * keys. getDate parses the stored yyyy-MM-dd text on every call and falls back to the current time
 * when the text is null or empty. A parse failure is rethrown unchecked through sneakyThrow.
 * equals and hashCode use the raw string and each list's own equality, not the parsed date.
 */
package app.sales;

import android.text.TextUtils;

import app.util.AppUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a date and four lists. The constructors shown set each value from its argument unless its
 * mask bit is set, in which case it starts null.
 */
public final class ExpenseEntriesResponse {

    /**
     * Stays as text; equals, hashCode and toString use this string, while getDate makes a Date
     * from it on demand.
     */
    @SerializedName("date")
    private final String date;

    /**
     * No getter; outside code sees it only through equals, hashCode and toString.
     */
    @SerializedName("vendors")
    private final List<Vendor> vendors;

    public final List<Category> getCategories() {
        return this.categories;
    }

    @SerializedName("categories")
    private final List<Category> categories;

    public final Date getDate() {
        try {
            // TextUtils.isEmpty is true for both null and empty text, and either case gives the
            // current moment. Text that does not fit the pattern makes parse throw ParseException.
            return !TextUtils.isEmpty(this.date) ? AppUtils.createDateFormat("yyyy-MM-dd").parse(date) : Calendar.getInstance().getTime();
        } catch (ParseException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's return
            // check. The ParseException reaches the caller without being declared.
            throw sneakyThrow(e);
        }
    }

    public final List<ExpenseEntry> getEntries() {
        return this.entries;
    }

    @SerializedName("entries")
    private final List<ExpenseEntry> entries;

    public final List<ExpenseItem> getItems() {
        return this.items;
    }

    @SerializedName("items")
    private final List<ExpenseItem> items;

    /**
     * Bits follow the parameter order date, entries, items, vendors, categories (1, 2, 4, 8, 16),
     * not the order the fields are declared in.
     */
    public ExpenseEntriesResponse(String date, List entries, List items, List vendors, List categories, int mask) {
        // Each value is taken from its argument unless its mask bit is set, in which case it starts null.
        date = (mask & 1) != 0 ? null : date;
        this.date = date;
        this.entries = (mask & 2) != 0 ? null : entries;
        this.items = (mask & 4) != 0 ? null : items;
        this.vendors = (mask & 8) != 0 ? null : vendors;
        this.categories = (mask & 16) != 0 ? null : categories;
    }

    public ExpenseEntriesResponse() {
        // 31 is 1+2+4+8+16, all five bits, so every field starts null.
        this(null, null, null, null, null, 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpenseEntriesResponse)) {
            return false;
        }
        final ExpenseEntriesResponse that = (ExpenseEntriesResponse) other;
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entries, that.entries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, that.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendors, that.vendors)) {
            return false;
        }
        return Intrinsics.areEqual(this.categories, that.categories);
    }

    @Override
    public int hashCode() {
        int result = this.date == null ? 0 : this.date.hashCode();
        result = (result * 31 + (this.entries == null ? 0 : this.entries.hashCode())) * 31
                + (this.items == null ? 0 : this.items.hashCode());
        result = result * 31 + (this.vendors == null ? 0 : this.vendors.hashCode());
        return result * 31 + (this.categories == null ? 0 : this.categories.hashCode());
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ExpenseEntriesResponse(date=");
        builder.append(this.date);
        builder.append(", entries=");
        builder.append(this.entries);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", vendors=");
        builder.append(this.vendors);
        builder.append(", categories=");
        return builder.append(this.categories).append(')').toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original exception object is thrown
        // unchanged. T is inferred as RuntimeException at each call site, which is why callers
        // need no throws clause.
        throw (T) thrown;
    }
}
