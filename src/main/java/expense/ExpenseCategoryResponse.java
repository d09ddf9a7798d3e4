/*
 * Wraps the Gson-mapped categories array of a response. The list may be null, and equality,
 * hashing and text all defer to the list itself.
 */
package expense;

import java.util.List;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class ExpenseCategoryResponse {

    @SerializedName(value = "categories")
    private final java.util.List<ExpenseCategory> categories;

    public ExpenseCategoryResponse(java.util.List<ExpenseCategory> categories) {
        super();
        this.categories = categories;
    }

    public final java.util.List<ExpenseCategory> getCategories() {
        return categories;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpenseCategoryResponse)) {
            return false;
        }
        ExpenseCategoryResponse response = (ExpenseCategoryResponse) other;
        if (!NullChecks.areEqual(categories, response.categories)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        List<ExpenseCategory> categories = this.categories;
        // A null list hashes to 0. Otherwise List.hashCode combines each element's hash in order,
        // so two responses with the same categories in a different order usually hash differently.
        return categories == null ? 0 : categories.hashCode();
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return new StringBuilder("ExpenseCategoryResponse(categories=").append(categories).append(')').toString();
    }
}
