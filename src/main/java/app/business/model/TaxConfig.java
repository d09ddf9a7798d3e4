/*
 * A Gson-mapped tax setting that lists the allowed tax percentages as Doubles.
 */
package app.business.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TaxConfig {
    @SerializedName("validTaxPercentages")
    private List<Double> validTaxPercentages;

    public boolean equals(Object obj) {
        // List equality is order-sensitive, so the same percentages in a different order are
        // unequal.
        return this == obj || ((obj instanceof TaxConfig) && Intrinsics.areEqual(this.validTaxPercentages, ((TaxConfig) obj).validTaxPercentages));
    }

    public int hashCode() {
        // Throws if the list is null, even though equals tolerates null.
        return this.validTaxPercentages.hashCode();
    }

    public String toString() {
        return new StringBuilder("TaxConfig(validTaxPercentages=").append(this.validTaxPercentages).append(')').toString();
    }

    public final List<Double> getValidTaxPercentages() {
        return this.validTaxPercentages;
    }
}
