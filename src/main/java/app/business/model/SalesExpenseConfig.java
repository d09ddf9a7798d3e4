/*
 * A Gson-mapped setting that holds a minimum entry date as a year-month-day string, which toDate
 * turns into a Date. equals and hashCode depend only on the string, never on the parsed Date.
 */
package app.business.model;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class SalesExpenseConfig {
    @SerializedName("minEntryDate")
    private String minEntryDate;

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof SalesExpenseConfig) && Intrinsics.areEqual(this.minEntryDate, ((SalesExpenseConfig) obj).minEntryDate));
    }

    public int hashCode() {
        String minEntryDate = this.minEntryDate;
        if (minEntryDate == null) {
            return 0;
        }
        return minEntryDate.hashCode();
    }

    public String toString() {
        return new StringBuilder("SalesExpenseConfig(minEntryDate=").append(this.minEntryDate).append(')').toString();
    }

    public final String getMinEntryDate() {
        return this.minEntryDate;
    }

    public final void setMinEntryDate(String minEntryDate) {
        this.minEntryDate = minEntryDate;
    }

    // Falls back to the current date when the value is empty or cannot be parsed.
    public final Date toDate() {
        Date date;
        try {
            // TextUtils.isEmpty is true for null and for zero-length text, so a missing value
            // yields the current time.
            if (!TextUtils.isEmpty(this.minEntryDate)) {
                // The pattern expects year, month and day separated by hyphens.
                SimpleDateFormat dateFormat = AppUtils.createDateFormat("yyyy-MM-dd");
                String minEntryDate = this.minEntryDate;
                // The isEmpty check has already excluded null by this point; the local copy is
                // what gets parsed.
                Intrinsics.checkNotNull(minEntryDate);
                date = dateFormat.parse(minEntryDate);
            } else {
                date = Calendar.getInstance().getTime();
            }
            return date;
        } catch (Exception e) {
            // Malformed text throws a ParseException and lands here. It returns the current time
            // just as the empty case does, so callers cannot tell the two apart from the result.
            return Calendar.getInstance().getTime();
        }
    }
}
