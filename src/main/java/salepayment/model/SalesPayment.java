/*
 * Read-only payment record whose six fields start as null and are assigned nowhere in the class,
 * so non-null values can arrive only by reflection, as Gson deserialisation by SerializedName
 * does. getDate turns the stored date text into a Date and falls back to the current time when the
 * text is missing or empty. equals, hashCode and toString cover all six fields, including
 * zalraTroId, which has no getter.
 */
package salepayment.model;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util2.NullChecks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.google.gson.annotations.SerializedName;

public final class SalesPayment {

    @SerializedName("id")
    private final Long id = null;

    @SerializedName("date")
    private final String date = null;

    @SerializedName("customerId")
    private final Long customerId = null;

    @SerializedName("zalraTroId")
    private final Long zalraTroId = null;

    @SerializedName("amount")
    private final Integer amount = null;

    @SerializedName("description")
    private final String description = null;

    public final Integer getAmount() {
        return this.amount;
    }

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final Date getDate() {
        try {
            String date = this.date;
            // TextUtils.isEmpty is true for both null and an empty string, so either case returns
            // the current time without parsing.
            if (!TextUtils.isEmpty(date)) {
                // The pattern expects a four-digit year, a two-digit month and a two-digit day
                // separated by hyphens; DateFormat.parse reads from the start of the text and
                // ignores any trailing characters.
                SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
                NullChecks.checkNotNull(date);
                return format.parse(date);
            }
            return Calendar.getInstance().getTime();
        } catch (ParseException e) {
            // Text that does not fit the pattern propagates as the original ParseException, not
            // wrapped, even though getDate declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SalesPayment salesPayment)) {
            return false;
        }
        if (!NullChecks.areEqual(this.id, salesPayment.id) || !NullChecks.areEqual(this.date, salesPayment.date) || !NullChecks.areEqual(this.customerId, salesPayment.customerId) || !NullChecks.areEqual(this.zalraTroId, salesPayment.zalraTroId) || !NullChecks.areEqual(this.amount, salesPayment.amount) || !NullChecks.areEqual(this.description, salesPayment.description)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long id = this.id;
        // Same 31-multiplier chain as the other models, folding in all six fields in declaration
        // order with null counted as 0.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String date = this.date;
        int dateHash = (idHash + (date == null ? 0 : date.hashCode())) * 31;
        Long customerId = this.customerId;
        int customerIdHash = (dateHash + (customerId == null ? 0 : customerId.hashCode())) * 31;
        Long zalraTroId = this.zalraTroId;
        int zalraTroIdHash = (customerIdHash + (zalraTroId == null ? 0 : zalraTroId.hashCode())) * 31;
        Integer amount = this.amount;
        int amountHash = (zalraTroIdHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String description = this.description;
        return amountHash + (description != null ? description.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SalesPayment(id=");
        builder.append(this.id);
        builder.append(", date=");
        builder.append((Object) this.date);
        builder.append(", customerId=");
        builder.append(this.customerId);
        builder.append(", zalraTroId=");
        builder.append(this.zalraTroId);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", description=");
        return builder.append(this.description).append(')').toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause; the cast is erased at runtime and the checked exception itself propagates. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
