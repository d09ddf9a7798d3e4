/*
 * Gson-mapped wrapper for the list of strings under the JSON key names, with equality based on
 * that list. The no-argument constructor leaves the list null. Two instances with null lists are
 * equal and both hash to 0, and toString then prints names=null.
 */
package app.expense.network2;

import java.util.List;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;


public final class ExpenseNameResponse {
    @SerializedName("names")
    private final List<String> names;

    public ExpenseNameResponse() {
        this((List) null);
    }

    public final List<String> getNames() {
        return this.names;
    }

    public ExpenseNameResponse(List<String> list) {
        this.names = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpenseNameResponse)) {
            return false;
        }
        if (!Objects.equals(this.names, ((ExpenseNameResponse) obj).names)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.names;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        return "ExpenseNameResponse(names=" + this.names + ')';
    }
}
