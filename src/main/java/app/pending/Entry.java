/*
 * Gson model for one pending ledger entry: an id, a text date, sales and balance amounts and an
 * untyped item list, plus two public mutable fields, amount and description, that no JSON key
 * fills. getDate turns the stored text into a Date, falls back to the current time when the text
 * is null or zero-length, and rethrows a parse failure unchecked through sneakyThrow. equals and
 * hashCode cover all seven fields, including the mutable ones.
 */
package app.pending;

import android.text.TextUtils;

import app.util.AppUtils;

import app.util2.NullChecks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;


public final class Entry {

    @SerializedName("id")
    private final Long id = null;

    @SerializedName("date")
    private final String date = null;

    @SerializedName("salesAmount")
    private final Integer salesAmount = null;

    @SerializedName("balanceAmount")
    private final Integer balanceAmount = null;

    @SerializedName("items")
    private final List<Object> items = null;

    /**
     * Changing amount or description changes hashCode and equals, so an Entry must not be altered
     * while it is held in a hash-based set or used as a map key.
     */
    public Integer amount = null;
    public String description = null;

    public final Date getDate() {
        try {
            Date localDate;
            // TextUtils.isEmpty treats null and zero-length text alike, so a missing date yields
            // the current time instead of a parse attempt, and a new Date is made on every such
            // call.
            if (!TextUtils.isEmpty(date)) {
                // The text must start with year, month and day separated by dashes; text that
                // parse cannot read from its start raises ParseException, which the catch below
                // rethrows.
                SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
                String dateText = date;
                NullChecks.checkNotNull(dateText);
                localDate = format.parse(dateText);
            } else {
                localDate = Calendar.getInstance().getTime();
            }
            return localDate;
        } catch (ParseException e) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            // Callers receive the original ParseException even though getDate declares no checked
            // exception.
            throw Entry.<RuntimeException>sneakyThrow(e);
        }
    }

    public final Integer getBalanceAmount() {
        return balanceAmount;
    }

    public final Long getId() {
        return id;
    }

    public final Integer getSalesAmount() {
        return salesAmount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Entry(id=");
        sb.append(this.id);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", salesAmount=");
        sb.append(this.salesAmount);
        sb.append(", balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        Long l = this.id;
        int i = 0;
        int hashCode = (l != null ? l.hashCode() : 0) * 31;
        String str = this.date;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.salesAmount;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.balanceAmount;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        List<Object> list = this.items;
        int hashCode5 = (hashCode4 + (list != null ? list.hashCode() : 0)) * 31;
        Integer num3 = this.amount;
        int hashCode6 = (hashCode5 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str2 = this.description;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode6 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Entry)) {
            return false;
        }
        Entry entry = (Entry) obj;
        if (!NullChecks.areEqual(this.id, entry.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.date, entry.date)) {
            return false;
        }
        if (!NullChecks.areEqual(this.salesAmount, entry.salesAmount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.balanceAmount, entry.balanceAmount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.items, entry.items)) {
            return false;
        }
        if (!NullChecks.areEqual(this.amount, entry.amount)) {
            return false;
        }
        return NullChecks.areEqual(this.description, entry.description);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable passes through unchanged
        // and unwrapped.
        throw (T) thrown;
    }
}
