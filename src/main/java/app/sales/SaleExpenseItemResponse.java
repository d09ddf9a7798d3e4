/*
 * Wraps the list of items found under the JSON key items. The list may be null, in which case it
 * hashes to 0 and equals only another response whose list is also null.
 */
package app.sales;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SaleExpenseItemResponse {
    @SerializedName("items")
    private final List<SaleExpenseItem> items;

    public SaleExpenseItemResponse(List<SaleExpenseItem> items) {
        this.items = items;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this response.
     */
    public final List<SaleExpenseItem> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleExpenseItemResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((SaleExpenseItemResponse) obj).items);
    }

    @Override
    public int hashCode() {
        List<SaleExpenseItem> list = this.items;
        return list == null ? 0 : list.hashCode();
    }

    public String toString() {
        return "SaleExpenseItemResponse(items=" + this.items + ")";
    }
}
