/*
 * A Gson-mapped bundle of a User, a single Business and a list of Business entries. setBusiness is
 * the only mutator, and equals and hashCode cover all three fields.
 */
package app.business.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {
    @SerializedName("allBusinesses")
    private List<Business> allBusinesses;
    @SerializedName("business")
    private Business business;
    @SerializedName("user")
    private User user;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserInfo)) {
                return false;
            }
            UserInfo userInfo = (UserInfo) obj;
            // Compares user, then business, then the list with null-tolerant areEqual; the lists
            // must match element by element, in order.
            if (!Intrinsics.areEqual(this.user, userInfo.user) || !Intrinsics.areEqual(this.business, userInfo.business) || !Intrinsics.areEqual(this.allBusinesses, userInfo.allBusinesses)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // This assumes user is non-null; business and allBusinesses may be null. List order affects both
        // the hash and equality.
        return (((this.user.hashCode() * 31) + (this.business == null ? 0 : this.business.hashCode())) * 31) + (this.allBusinesses == null ? 0 : this.allBusinesses.hashCode());
    }

    public String toString() {
        return new StringBuilder("UserInfo(user=").append(this.user)
                .append(", business=").append(this.business).append(", allBusinesses=").append(this.allBusinesses).append(')').toString();
    }

    public final List<Business> getAllBusinesses() {
        return this.allBusinesses;
    }

    public final Business getBusiness() {
        return this.business;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setBusiness(Business business) {
        // Replacing business changes equals and hashCode, so an instance used as a hash key before
        // this call will not be found after it.
        this.business = business;
    }
}
