/*
 * Models one vendor ledger entry that Gson parses from JSON, exposing its id, its amounts and a
 * parsed date. getDate turns the stored year-month-day text into a Date and falls back to the
 * current time when there is no text. equals, hashCode and toString cover all seven fields,
 * including the two public mutable ones.
 */
package app.summary;

import android.text.TextUtils;

import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class VendorEntry {
    @SerializedName("id")
    private final Long id = null;
    @SerializedName("date")
    private final String date = null;
    @SerializedName("expenseAmount")
    private final Integer expenseAmount = null;
    @SerializedName("balanceAmount")
    private final Integer balanceAmount = null;
    /**
     * The element type is Object, so Gson fills this list with generic maps, lists and primitive
     * values.
     */
    @SerializedName("items")
    private final List<Object> items = null;
    public Integer amount = null;
    public String description = null;

    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    public final Date getDate() {
        try {
            Date date2;
            // TextUtils.isEmpty is true for both null and an empty string, so either case takes
            // the current-time branch.
            if (!TextUtils.isEmpty(this.date)) {
                SimpleDateFormat simpleDateFormat = AppUtils.createDateFormat("yyyy-MM-dd");
                String str = this.date;
                // Null is already ruled out above; this check only satisfies the non-null
                // parameter that parse expects.
                Intrinsics.checkNotNull(str);
                date2 = simpleDateFormat.parse(str);
            } else {
                date2 = Calendar.getInstance().getTime();
            }
            return date2;
        } catch (ParseException e) {
            throw VendorEntry.<RuntimeException>sneakyThrow(e);
        }
    }

    public final Integer getExpenseAmount() {
        return this.expenseAmount;
    }

    public final Long getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorEntry)) {
            return false;
        }
        VendorEntry vendorEntry = (VendorEntry) obj;
        return Intrinsics.areEqual(this.id, vendorEntry.id) && Intrinsics.areEqual(this.date, vendorEntry.date) && Intrinsics.areEqual(this.expenseAmount, vendorEntry.expenseAmount) && Intrinsics.areEqual(this.balanceAmount, vendorEntry.balanceAmount) && Intrinsics.areEqual(this.items, vendorEntry.items) && Intrinsics.areEqual(this.amount, vendorEntry.amount) && Intrinsics.areEqual(this.description, vendorEntry.description);
    }

    public int hashCode() {
        int i = 0;
        // Uses the same factor-31 fold over all seven fields, with null contributing 0;
        // description is added last, outside this expression.
        int hashCode = (((((((((((this.id == null ? 0 : this.id.hashCode()) * 31) + (this.date == null ? 0 : this.date.hashCode())) * 31) + (this.expenseAmount == null ? 0 : this.expenseAmount.hashCode())) * 31) + (this.balanceAmount == null ? 0 : this.balanceAmount.hashCode())) * 31) + (this.items == null ? 0 : this.items.hashCode())) * 31) + (this.amount == null ? 0 : this.amount.hashCode())) * 31;
        String str = this.description;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is "Entry", not the class name.
        sb.append("Entry(id=");
        sb.append(this.id);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", expenseAmount=");
        sb.append(this.expenseAmount);
        sb.append(", balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(')');
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
