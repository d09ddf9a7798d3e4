/*
 * Immutable Gson model pairing a balance total with a list of Entry records. No constructor or
 * setter writes the fields, so their values come only from the JSON keys named in the annotations.
 * Equality and hashing cover both fields, so two instances read from identical JSON compare equal.
 */
package app.pending;

import java.util.List;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;


public final class CustomerPendingEntries {

    @SerializedName("balanceAmount")
    private final Integer balanceAmount = null;

    @SerializedName("entries")
    private final List<Entry> entries = null;

    public final Integer getBalanceAmount() {
        return balanceAmount;
    }

    public final List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomerPendingEntries(balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        Integer num = this.balanceAmount;
        int i = 0;
        // Standard 31-multiplier combination with null counted as 0: balanceAmount 5 and entries
        // null give 5 * 31 + 0 = 155.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        List<Entry> list = this.entries;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerPendingEntries)) {
            return false;
        }
        CustomerPendingEntries customerPendingEntries = (CustomerPendingEntries) obj;
        if (!NullChecks.areEqual(this.balanceAmount, customerPendingEntries.balanceAmount)) {
            return false;
        }
        return NullChecks.areEqual(this.entries, customerPendingEntries.entries);
    }
}
