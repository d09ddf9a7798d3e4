/*
 * Holds a summary of one expense: id, vendor and expense names, payment id, expense and paid
 * amounts, and a public date string. Every field except date carries a SerializedName. The mask
 * constructor nulls each argument whose bit is set, and the no-argument constructor sets all seven
 * bits. equals and hashCode cover all seven fields in declaration order.
 */
package app.sales;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * expenseName and paymentId are nulled only when mask bits 4 and 8 are set. date is a public
 * mutable field that still counts in equals and hashCode, so changing it alters the hash of an
 * instance already stored in a hash-based collection.
 */
public final class ExpenseEntryOverview2 {

    public final Long getId() {
        return this.id;
    }

    /**
     * Final like the other annotated fields, so after construction only reflection can change it.
     */
    @SerializedName("id")
    private final Long id;


    public final String getVendorName() {
        return this.vendorName;
    }

    @SerializedName("vendorName")
    private final String vendorName;


    public final String getExpenseName() {
        return this.expenseName;
    }

    @SerializedName("expenseName")
    private final String expenseName;


    public final Long getPaymentId() {
        return this.paymentId;
    }

    @SerializedName("paymentId")
    private final Long paymentId;


    public final Integer getExpenseAmount() {
        return this.expenseAmount;
    }

    @SerializedName("expenseAmount")
    private final Integer expenseAmount;


    public final Integer getAmountPaid() {
        return this.amountPaid;
    }

    @SerializedName("amountPaid")
    private final Integer amountPaid;

    public ExpenseEntryOverview2() {
        // 127 is 1+2+4+8+16+32+64, all seven bits, so every field, date included, starts null.
        this(null, null, null, null, null, null, null, 127);
    }

    /**
     * Bits follow the parameter order: 1 id, 2 vendorName, 4 expenseName, 8 paymentId, 16
     * expenseAmount, 32 amountPaid, 64 date. For example, mask 48 (16|32) nulls both amounts and
     * keeps the rest.
     */
    public ExpenseEntryOverview2(Long id, String vendorName, String expenseName, Long paymentId, Integer expenseAmount, Integer amountPaid, String date, int mask) {
        // Each bit set in mask replaces the matching argument with null.
        id = (mask & 1) != 0 ? null : id;
        vendorName = (mask & 2) != 0 ? null : vendorName;
        expenseName = (mask & 4) != 0 ? null : expenseName;
        paymentId = (mask & 8) != 0 ? null : paymentId;
        // Bits 4 and 8 cover expense name and payment id. For example, mask 64 keeps every other
        // field and nulls only the date.
        expenseAmount = (mask & 16) != 0 ? null : expenseAmount;
        amountPaid = (mask & 32) != 0 ? null : amountPaid;
        date = (mask & 64) != 0 ? null : date;
        this.id = id;
        this.vendorName = vendorName;
        this.expenseName = expenseName;
        this.paymentId = paymentId;
        this.expenseAmount = expenseAmount;
        this.amountPaid = amountPaid;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpenseEntryOverview2)) {
            return false;
        }
        final ExpenseEntryOverview2 that = (ExpenseEntryOverview2) other;
        // Each field uses null-safe equality, so two null values count as equal.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendorName, that.vendorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expenseName, that.expenseName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentId, that.paymentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expenseAmount, that.expenseAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountPaid, that.amountPaid)) {
            return false;
        }
        return Intrinsics.areEqual(this.date, that.date);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an instance with every field null hashes to 0. date is the
        // last term added.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = (result * 31 + (this.vendorName == null ? 0 : this.vendorName.hashCode())) * 31
                + (this.expenseName == null ? 0 : this.expenseName.hashCode());
        result = (result * 31 + (this.paymentId == null ? 0 : this.paymentId.hashCode())) * 31
                + (this.expenseAmount == null ? 0 : this.expenseAmount.hashCode());
        result = (result * 31 + (this.amountPaid == null ? 0 : this.amountPaid.hashCode())) * 31
                + (this.date == null ? 0 : this.date.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ExpenseEntryOverview(id=");
        builder.append(this.id);
        builder.append(", vendorName=");
        builder.append(this.vendorName);
        builder.append(", expenseName=");
        builder.append(this.expenseName);
        builder.append(", paymentId=");
        builder.append(this.paymentId);
        builder.append(", expenseAmount=");
        builder.append(this.expenseAmount);
        builder.append(", amountPaid=");
        builder.append(this.amountPaid);
        builder.append(", date=");
        return builder.append(this.date).append(')').toString();
    }

    /**
     * Public and mutable, with no SerializedName. It is the only field callers can change after
     * construction.
     */
    public String date;
}
