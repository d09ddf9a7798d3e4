/*
 * Request body holding a date, customer id, amount and description. It is created empty by the
 * no-arg constructor, or copied from another request, and then filled through setters. The copy
 * constructor takes each field from the source, or null when the source itself is null. equals and
 * hashCode cover all four fields, so two requests holding the same values compare equal and hash
 * alike.
 */
package salepayment.model;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable request body whose fields serialise under their SerializedName names. There is no getter for
 * description.
 */
public final class SalesPaymentBalanceRequest {

    @SerializedName("date")
    private String date;

    @SerializedName("customerId")
    private Long customerId;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("description")
    private String description;

    // Bits of defaultsMask select the arguments that fall back to their defaults.
    public SalesPaymentBalanceRequest(String date, Long customerId, Integer amount, String description, int defaultsMask) {
        // Bit 1 of the mask replaces date with null; the no-arg constructor passes 15, which has
        // that bit set, so it yields a request with every field null.
        date = (defaultsMask & 1) != 0 ? null : date;
        this.date = date;
        this.customerId = null;
        this.amount = null;
        this.description = null;
    }

    public final Integer getAmount() {
        return this.amount;
    }

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setAmount(Integer amount) {
        this.amount = amount;
    }

    public final void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public SalesPaymentBalanceRequest(SalesPaymentBalanceRequest salesPaymentBalanceRequest) {
        // A null source is accepted and gives a request with all four fields null, the same result
        // as the no-arg constructor.
        String date = salesPaymentBalanceRequest == null ? null : salesPaymentBalanceRequest.date;
        Long customerId = salesPaymentBalanceRequest == null ? null : salesPaymentBalanceRequest.customerId;
        Integer amount = salesPaymentBalanceRequest == null ? null : salesPaymentBalanceRequest.amount;
        String description = salesPaymentBalanceRequest != null ? salesPaymentBalanceRequest.description : null;
        this.date = date;
        this.customerId = customerId;
        this.amount = amount;
        this.description = description;
    }

    public SalesPaymentBalanceRequest() {
        this(null, null, null, null, 15);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only exact SalesPaymentBalanceRequest instances pass this check
        // before the cast.
        if (!(obj instanceof SalesPaymentBalanceRequest)) {
            return false;
        }
        SalesPaymentBalanceRequest salesPaymentBalanceRequest = (SalesPaymentBalanceRequest) obj;
        if (!NullChecks.areEqual(this.date, salesPaymentBalanceRequest.date) || !NullChecks.areEqual(this.customerId, salesPaymentBalanceRequest.customerId) || !NullChecks.areEqual(this.amount, salesPaymentBalanceRequest.amount) || !NullChecks.areEqual(this.description, salesPaymentBalanceRequest.description)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String date = this.date;
        // For date null, customerId 2 and the rest null: customerIdHash = (0 + 2) * 31 = 62,
        // amountHash = (62 + 0) * 31 = 1922, and the result is 1922.
        int dateHash = (date == null ? 0 : date.hashCode()) * 31;
        Long customerId = this.customerId;
        int customerIdHash = (dateHash + (customerId == null ? 0 : customerId.hashCode())) * 31;
        Integer amount = this.amount;
        int amountHash = (customerIdHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String description = this.description;
        return amountHash + (description != null ? description.hashCode() : 0);
    }

    public String toString() {
        // All four fields are printed in declaration order, with nulls written as null.
        StringBuilder builder = new StringBuilder("SalesPaymentBalanceRequest(date=");
        builder.append((Object) this.date);
        builder.append(", customerId=");
        builder.append(this.customerId);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", description=");
        return builder.append(this.description).append(')').toString();
    }
}
