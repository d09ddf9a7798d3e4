/*
 * Holds a vendor's outstanding balance together with the VendorEntry records behind it, as parsed
 * by Gson, with value equality over both fields.
 */
package app.summary;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VendorPendingEntries {
    @SerializedName("balanceAmount")
    private final Integer balanceAmount = null;
    @SerializedName("entries")
    private final List<VendorEntry> entries = null;

    public final Integer getBalanceAmount() {
        return this.balanceAmount;
    }

    public final List<VendorEntry> getEntries() {
        return this.entries;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorPendingEntries)) {
            return false;
        }
        VendorPendingEntries vendorPendingEntries = (VendorPendingEntries) obj;
        // List equality compares element by element, so it depends on VendorEntry.equals; two null
        // lists also count as equal.
        return Intrinsics.areEqual(this.balanceAmount, vendorPendingEntries.balanceAmount) && Intrinsics.areEqual(this.entries, vendorPendingEntries.entries);
    }

    public int hashCode() {
        // balanceAmount 5 with null entries hashes to 5*31 + 0 = 155.
        return ((this.balanceAmount == null ? 0 : this.balanceAmount.hashCode()) * 31) + (this.entries == null ? 0 : this.entries.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VendorPendingEntries(balanceAmount=");
        sb.append(this.balanceAmount);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(')');
        return sb.toString();
    }
}
