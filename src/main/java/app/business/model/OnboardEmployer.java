/*
 * A Gson-mapped employer record with ids, name, phone and a nested Business. Only name has a
 * getter; the other fields serve equals, hashCode and toString.
 */
package app.business.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardEmployer {
    @SerializedName("business")
    private Business business;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("userId")
    private long userId;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnboardEmployer)) {
                return false;
            }
            OnboardEmployer onboardEmployer = (OnboardEmployer) obj;
            // The primitive ids compare with !=, while the strings and business use null-tolerant
            // areEqual.
            if (this.id != onboardEmployer.id || !Intrinsics.areEqual(this.name, onboardEmployer.name) || !Intrinsics.areEqual(this.phone, onboardEmployer.phone) || this.userId != onboardEmployer.userId || !Intrinsics.areEqual(this.business, onboardEmployer.business)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        long id = this.id;
        // Unlike equals, hashing dereferences name, phone and business, so any of them being null
        // throws. The field order id, name, phone, userId, business matches equals, and the
        // business hash is added after the final multiply by 31.
        int nameHash = (((int) (id ^ (id >>> 32))) * 31 + this.name.hashCode()) * 31;
        int phoneHash = (nameHash + this.phone.hashCode()) * 31;
        long userId = this.userId;
        return this.business.hashCode() + (phoneHash + ((int) ((userId >>> 32) ^ userId))) * 31;
    }

    public String toString() {
        return new StringBuilder("OnboardEmployer(id=").append(this.id).append(", name=").append(this.name)
                .append(", phone=").append(this.phone).append(", userId=").append(this.userId).append(", business=")
                .append(this.business).append(')').toString();
    }

    public final String getName() {
        return this.name;
    }
}
