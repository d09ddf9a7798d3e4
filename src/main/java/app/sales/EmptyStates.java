/*
 * Groups empty-state configurations by screen section, read from JSON under the upper-case keys
 * DASHBOARD, SALES, EXPENSE and ADMIN. A list stays null when its key is missing. The getters
 * return the stored list itself, so callers must handle null and share that list object.
 */
package app.sales;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class EmptyStates {
    @SerializedName("DASHBOARD")
    private List<EmptyStateConfig> dashboard = null;
    @SerializedName("SALES")
    private List<EmptyStateConfig> sales = null;
    @SerializedName("EXPENSE")
    private List<EmptyStateConfig> expense = null;
    @SerializedName("ADMIN")
    private List<EmptyStateConfig> admin = null;

    public final List<EmptyStateConfig> getAdmin() {
        return this.admin;
    }

    public final List<EmptyStateConfig> getDashboard() {
        return this.dashboard;
    }

    public final List<EmptyStateConfig> getExpense() {
        return this.expense;
    }

    public final List<EmptyStateConfig> getSales() {
        return this.sales;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyStates)) {
            return false;
        }
        EmptyStates emptyStates = (EmptyStates) obj;
        // Lists are compared with their own equals, so two sections match only when they hold
        // equal configs in the same order.
        return Intrinsics.areEqual(this.dashboard, emptyStates.dashboard)
                && Intrinsics.areEqual(this.sales, emptyStates.sales)
                && Intrinsics.areEqual(this.expense, emptyStates.expense)
                && Intrinsics.areEqual(this.admin, emptyStates.admin);
    }

    @Override
    public int hashCode() {
        // Combines the lists in the order dashboard, sales, expense, admin, multiplying by 31
        // between steps. A null list adds 0, so an instance with every section missing hashes to
        // 0.
        int hashCode = (this.dashboard == null ? 0 : this.dashboard.hashCode()) * 31;
        int hashCode2 = ((hashCode + (this.sales == null ? 0 : this.sales.hashCode())) * 31)
                + (this.expense == null ? 0 : this.expense.hashCode());
        int i = hashCode2 * 31;
        return i + (this.admin == null ? 0 : this.admin.hashCode());
    }

    public String toString() {
        return "EmptyStates(dashboard=" + this.dashboard
                + ", sales=" + this.sales
                + ", expense=" + this.expense
                + ", admin=" + this.admin
                + ")";
    }
}
