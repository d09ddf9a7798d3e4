/*
 * A Gson response holding an employer id and its list of Business entries, with equals and
 * hashCode that tolerate null in both.
 */
package app.business.model;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Employer implements Serializable {
    @SerializedName("businesses")
    private final List<Business> businesses = null;
    @SerializedName("id")
    private final Long id = null;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Employer)) {
                return false;
            }
            Employer employer = (Employer) obj;
            if (!Intrinsics.areEqual(this.id, employer.id) || !Intrinsics.areEqual(this.businesses, employer.businesses)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        Long id = this.id;
        int i = 0;
        // A null id or list contributes 0. The list hash depends on element order and on each
        // Business hashCode.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        List<Business> businesses = this.businesses;
        if (businesses != null) {
            i = businesses.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return new StringBuilder("Employer(id=").append(this.id).append(", businesses=").append(this.businesses).append(')').toString();
    }

    public final List<Business> getBusinesses() {
        return this.businesses;
    }

    public final Long getId() {
        return this.id;
    }
}
