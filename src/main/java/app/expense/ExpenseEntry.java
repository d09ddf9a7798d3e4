/*
 * Holds one expense line with an id, an amount and a description, mapped to JSON keys of the same
 * names through the Gson annotations. Amount and description can be changed after construction,
 * while the id is fixed once set. Equality, hashing and text output all use the three fields, and
 * any of them may be null.
 */
package app.expense;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class ExpenseEntry {

    @SerializedName("id")
    private final Long id;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("description")
    private String description;

    /**
     * Takes every argument as given, including nulls. Only the bitmask constructor below can drop
     * values.
     */
    public ExpenseEntry(Long id,Integer amount,String description){
        this.id = id;
        this.amount = amount;
        this.description = description;
    }

    public final Integer getAmount() {
        return this.amount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setAmount(Integer amount) {
        this.amount = amount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    // Bits 1, 2 and 4 of defaults drop the given id, amount and description.
    public ExpenseEntry(Long id, Integer amount, String description, int defaults) {
        this.id = (defaults & 1) != 0 ? null : id;
        this.amount = (defaults & 2) != 0 ? null : amount;
        this.description = (defaults & 4) != 0 ? null : description;
    }

    public ExpenseEntry() {
        // The value 7 sets bits 1, 2 and 4, so id, amount and description are all dropped. The
        // result is an entry with every field null.
        this((Long) null, (Integer) null, (String) null, 7);
    }

    /**
     * Compares id, amount and description in that order with null-aware equality, so two entries
     * whose fields are all null are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpenseEntry)) {
            return false;
        }
        ExpenseEntry expenseEntry = (ExpenseEntry) obj;
        if (!NullChecks.areEqual(this.id, expenseEntry.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.amount, expenseEntry.amount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, expenseEntry.description)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the three field hashes with the multiplier 31, counting null as 0. For id 1, amount 2
     * and no description the result is (1*31+2)*31+0 = 1023. It stays consistent with equals
     * because both read the same three fields.
     */
    public int hashCode() {
        Long id = this.id;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        Integer amount = this.amount;
        int withAmount = (hashCode + (amount != null ? amount.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            i = description.hashCode();
        }
        return withAmount + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExpenseEntry(id=");
        sb.append(this.id);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", description=");
        return sb.append(this.description).append(')').toString();
    }
}
