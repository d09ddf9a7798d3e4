/*
 * Groups a date, a vendor id and a list of ExpenseEntry items into one request, serialized under
 * the Gson keys shown. Entries are added through the list itself or replaced with
 * setExpenseEntries, and getTotalAmount sums their amounts. The list must be non-null because
 * getTotalAmount and hashCode call it directly. The constructors either supply a list or fail the
 * null check.
 */
package app.expense;

import app.util2.NullChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class IxmeRenEntryRequest {

    @SerializedName("date")
    private String date;

    @SerializedName("vendorId")
    private Long vendorId;

    @SerializedName("expenseEntries")
    private List<ExpenseEntry> expenseEntries;

    // Only the date is taken from the arguments; bit 4 of defaults must supply the empty entry list.
    public IxmeRenEntryRequest(String date, Long vendorId, List<ExpenseEntry> expenseEntries, int defaults) {
        if ((defaults & 1) != 0) {
            date = null;
        }
        // Without bit 4 the list becomes null, whatever list was passed in, and the check below
        // rejects it. The vendorId argument is always ignored.
        if ((defaults & 4) != 0) {
            expenseEntries = new ArrayList<ExpenseEntry>();
        } else {
            expenseEntries = null;
        }
        NullChecks.checkParameterNotNull(expenseEntries, "expenseEntries");
        this.date = date;
        this.vendorId = null;
        this.expenseEntries = expenseEntries;
    }

    public final String getDate() {
        return this.date;
    }

    public final List<ExpenseEntry> getExpenseEntries() {
        return this.expenseEntries;
    }

    /**
     * Adds each entry's amount, counting a null amount as 0, so amounts 100, null and 50 give 150.
     * An empty list gives 0, and a sum past the int range wraps, as Java int addition does.
     */
    public final int getTotalAmount() {
        Iterator it = this.expenseEntries.iterator();
        int i = 0;
        while (it.hasNext()) {
            Integer amount = ((ExpenseEntry) it.next()).getAmount();
            i += amount != null ? amount.intValue() : 0;
        }
        return i;
    }

    public final Long getVendorId() {
        return this.vendorId;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setExpenseEntries(List<ExpenseEntry> list) {
        this.expenseEntries = list;
    }

    public final void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public IxmeRenEntryRequest(IxmeRenEntryRequest ixmeRenEntryRequest) {
        // The list reference is shared with the source, not copied, so changes to one request's
        // list show in the other. A null source or null list gives a new empty list.
        List<ExpenseEntry> entries = ixmeRenEntryRequest != null ? ixmeRenEntryRequest.expenseEntries : null;
        this.date = ixmeRenEntryRequest == null ? null : ixmeRenEntryRequest.date;
        this.vendorId = ixmeRenEntryRequest == null ? null : ixmeRenEntryRequest.vendorId;
        this.expenseEntries = entries == null ? new ArrayList<ExpenseEntry>() : entries;
    }

    public IxmeRenEntryRequest() {
        // 7 sets bits 1, 2 and 4, giving a null date and a new empty list.
        this(null, null, null, 7);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxmeRenEntryRequest)) {
            return false;
        }
        IxmeRenEntryRequest ixmeRenEntryRequest = (IxmeRenEntryRequest) obj;
        if (!NullChecks.areEqual(this.date, ixmeRenEntryRequest.date)) {
            return false;
        }
        if (!NullChecks.areEqual(this.vendorId, ixmeRenEntryRequest.vendorId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.expenseEntries, ixmeRenEntryRequest.expenseEntries)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String date = this.date;
        int i = 0;
        int hashCode = (date != null ? date.hashCode() : 0) * 31;
        Long vendorId = this.vendorId;
        if (vendorId != null) {
            i = vendorId.hashCode();
        }
        return ((hashCode + i) * 31) + this.expenseEntries.hashCode();
    }

    public String toString() {
        return new StringBuilder("IxmeRenEntryRequest(date=").append((Object) this.date).append(", vendorId=").append(this.vendorId).append(", expenseEntries=").append(this.expenseEntries).append(')').toString();
    }
}
