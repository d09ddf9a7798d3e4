/*
 * Compares and hashes sale lines by value over id, amount and description. Because amount and
 * description have setters, changing them also changes the hash of an entry already stored in a
 * hash-based collection.
 */
package salepayment.model;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

/**
 * Sale line serialised under its SerializedName names. The id is fixed once the entry is built; amount
 * and description can still be changed.
 */
public final class SaleEntry {

    @SerializedName("id")
    private final Long id;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("description")
    private String description;

    public SaleEntry(Long id, Integer amount, String description) {
        this.id = id;
        this.amount = amount;
        this.description = description;
    }

    // Bits of defaultsMask select the arguments that fall back to their defaults.
    public SaleEntry(Long id, Integer amount, String description, int defaultsMask) {
        // Bit 1 of the mask replaces id with null and bit 4 replaces description; the no-arg
        // constructor passes 7, which sets both bits.
        id = (defaultsMask & 1) != 0 ? null : id;
        description = (defaultsMask & 4) != 0 ? null : description;
        this.id = id;
        this.amount = null;
        this.description = description;
    }

    public SaleEntry() {
        this(null, null, null, 7);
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleEntry saleEntry)) {
            return false;
        }
        if (!NullChecks.areEqual(this.id, saleEntry.id) || !NullChecks.areEqual(this.amount, saleEntry.amount) || !NullChecks.areEqual(this.description, saleEntry.description)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long id = this.id;
        // Uses the usual 31-multiplier chain, with null counted as 0: for id null, amount 5 and
        // description null it gives (0 * 31 + 5) * 31 = 155.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        Integer amount = this.amount;
        int amountHash = (idHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String description = this.description;
        return amountHash + (description != null ? description.hashCode() : 0);
    }

    public String toString() {
        // Prints every field, with nulls written as the word null, in the form SaleEntry(id=...,
        // amount=..., description=...).
        StringBuilder builder = new StringBuilder("SaleEntry(id=");
        builder.append(this.id);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", description=");
        return builder.append(this.description).append(')').toString();
    }
}
