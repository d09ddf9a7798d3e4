/*
 * Represents an expense record read from JSON, carrying an id, a date text, a vendor id, an
 * expense entry id, an amount and a description. Every field is final and starts out null, and no
 * constructor here sets them, so any other value has to be filled in from outside under the Gson
 * keys. getDate turns the stored text into a Date and falls back to the current moment. equals,
 * hashCode and toString cover all six fields.
 */
package app.expense;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util2.NullChecks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.google.gson.annotations.SerializedName;

public final class IxmeRen {

    @SerializedName("id")
    private final Long id = null;

    @SerializedName("date")
    private final String date = null;

    @SerializedName("vendorId")
    private final Long vendorId = null;

    @SerializedName("expenseEntryId")
    private final Long expenseEntryId = null;

    @SerializedName("amount")
    private final Integer amount = null;

    @SerializedName("description")
    private final String description = null;

    public final Integer getAmount() {
        return this.amount;
    }

    /**
     * Returns the current time when the date text is null or empty. Otherwise it parses the text
     * with the yyyy-MM-dd pattern from AppUtils. Text that cannot be parsed makes the
     * ParseException escape unchecked through rethrow, so callers can receive it even though the
     * method declares no exception.
     */
    public final Date getDate() {
        try {
            Date result;
            boolean hasDate = !TextUtils.isEmpty(this.date);
            if (!hasDate) {
                result = Calendar.getInstance().getTime();
            } else {
                SimpleDateFormat format = AppUtils.createDateFormat("yyyy-MM-dd");
                String dateText = this.date;
                // Guards the parse call against null. The isEmpty check above already sends null
                // to the current-time branch.
                NullChecks.checkNotNull((Object) dateText);
                result = format.parse(dateText);
            }
            return result;
        } catch (ParseException e) {
            throw rethrow(e);
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getVendorId() {
        return this.vendorId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxmeRen)) {
            return false;
        }
        IxmeRen ixmeRen = (IxmeRen) obj;
        if (!NullChecks.areEqual(this.id, ixmeRen.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.date, ixmeRen.date)) {
            return false;
        }
        if (!NullChecks.areEqual(this.vendorId, ixmeRen.vendorId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.expenseEntryId, ixmeRen.expenseEntryId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.amount, ixmeRen.amount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, ixmeRen.description)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the six field hashes in declaration order with the multiplier 31, with null counting
     * as 0. With id 1 and every other field null the result is 1*31^5 = 28629151.
     */
    public int hashCode() {
        Long id = this.id;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String date = this.date;
        int withDate = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        Long vendorId = this.vendorId;
        int withVendor = (withDate + (vendorId != null ? vendorId.hashCode() : 0)) * 31;
        Long expenseEntryId = this.expenseEntryId;
        int withEntry = (withVendor + (expenseEntryId != null ? expenseEntryId.hashCode() : 0)) * 31;
        Integer amount = this.amount;
        int withAmount = (withEntry + (amount != null ? amount.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            i = description.hashCode();
        }
        return withAmount + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("IxmeRen(id=");
        sb.append(this.id);
        sb.append(", date=");
        sb.append((Object) this.date);
        sb.append(", vendorId=");
        sb.append(this.vendorId);
        sb.append(", expenseEntryId=");
        sb.append(this.expenseEntryId);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", description=");
        return sb.append(this.description).append(')').toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the compiler accepts throwing a checked
        // exception here. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
