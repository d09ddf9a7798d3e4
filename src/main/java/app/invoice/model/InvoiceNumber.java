/*
 * Wraps one invoice number string, which Gson maps to and from the JSON key "invoiceNumber", and
 * gives it value equality so two instances holding the same string compare equal.
 */
package app.invoice.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceNumber {
    @SerializedName("invoiceNumber")
    private final String invoiceNumber;

    public InvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvoiceNumber)) {
            return false;
        } else {
            InvoiceNumber that = (InvoiceNumber)other;
            // Kotlin's areEqual is null-safe, so two instances that both hold null also count as
            // equal here.
            if (!Intrinsics.areEqual(this.invoiceNumber, that.invoiceNumber)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash comes straight from the wrapped string, which matches equals so equal instances
        // hash alike.
        return this.invoiceNumber.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InvoiceNumber(invoiceNumber=");
        builder.append(this.invoiceNumber);
        builder.append(')');
        return builder.toString();
    }
}
