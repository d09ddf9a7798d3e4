/*
 * Request body that pairs a date and customer id with a list of SaleEntry lines, and sums their
 * amounts in getTotalAmount. The no-arg and copy constructors both leave salesEntries non-null,
 * which getTotalAmount and hashCode rely on because they use the list without a null check.
 * hashCode folds in the list's own hash, so it depends on the entries' contents.
 */
package salepayment.model;

import java.util.ArrayList;
import java.util.List;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class SalesPaymentEntryRequest {

    @SerializedName("date")
    private String date;

    @SerializedName("customerId")
    private Long customerId;

    @SerializedName("salesEntries")
    private List<SaleEntry> salesEntries;

    public SalesPaymentEntryRequest() {
        // Mask 7 sets bits 1 and 4, so date becomes null and salesEntries starts as a new empty
        // list.
        this(null, null, null, 7);
    }

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final String getDate() {
        return this.date;
    }

    public final List<SaleEntry> getSalesEntries() {
        return this.salesEntries;
    }

    public final int getTotalAmount() {
        int total = 0;
        // Entries with a null amount add 0, so amounts 100, null and 50 sum to 150. Every element
        // must be non-null, because getAmount is called on each one.
        for (SaleEntry saleEntry : this.salesEntries) {
            Integer amount = saleEntry.getAmount();
            total += amount == null ? 0 : amount.intValue();
        }
        return total;
    }

    public final void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setSalesEntries(List<SaleEntry> list) {
        this.salesEntries = list;
    }

    public SalesPaymentEntryRequest(SalesPaymentEntryRequest salesPaymentEntryRequest) {
        String date = salesPaymentEntryRequest == null ? null : salesPaymentEntryRequest.date;
        Long customerId = salesPaymentEntryRequest == null ? null : salesPaymentEntryRequest.customerId;
        List list = salesPaymentEntryRequest == null ? null : salesPaymentEntryRequest.salesEntries;
        this.date = date;
        this.customerId = customerId;
        // A null source, or a source with a null list, falls back to a new ArrayList; otherwise
        // the copy shares the source's list, so adding an entry through one request shows in the
        // other.
        this.salesEntries = list == null ? new ArrayList<>() : list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SalesPaymentEntryRequest)) {
            return false;
        }
        SalesPaymentEntryRequest salesPaymentEntryRequest = (SalesPaymentEntryRequest) obj;
        if (!NullChecks.areEqual(this.date, salesPaymentEntryRequest.date) || !NullChecks.areEqual(this.customerId, salesPaymentEntryRequest.customerId) || !NullChecks.areEqual(this.salesEntries, salesPaymentEntryRequest.salesEntries)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String date = this.date;
        int dateHash = (date == null ? 0 : date.hashCode()) * 31;
        Long customerId = this.customerId;
        // For date null, customerId null and an empty list the result is 1 + (0 + 0) * 31 = 1,
        // since an empty List hashes to 1.
        return this.salesEntries.hashCode() + ((dateHash + (customerId != null ? customerId.hashCode() : 0)) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SalesPaymentEntryRequest(date=");
        builder.append((Object) this.date);
        builder.append(", customerId=");
        builder.append(this.customerId);
        builder.append(", salesEntries=");
        return builder.append(this.salesEntries).append(')').toString();
    }

    // Bits of defaultsMask select the arguments that fall back to their defaults.
    public SalesPaymentEntryRequest(String date, Long customerId, List list, int defaultsMask) {
        // Bit 1 of the mask replaces date with null, and bit 4 supplies a fresh empty list for
        // salesEntries.
        date = (defaultsMask & 1) != 0 ? null : date;
        ArrayList<SaleEntry> entries = (defaultsMask & 4) != 0 ? new ArrayList<>() : null;
        NullChecks.checkParameterNotNull(entries, "salesEntries");
        this.date = date;
        this.customerId = null;
        this.salesEntries = entries;
    }
}
