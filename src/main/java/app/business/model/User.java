/*
 * A Gson-mapped user profile with name, phone, role, ids and an optional email. Getters expose
 * most fields. Only name and phone can change afterwards, and their setters reject null. equals,
 * hashCode and toString all walk the fields in the same order: name, phone, roleId, role, userId,
 * employerId, email.
 */
package app.business.model;

import com.pelvonor.quatedex.onboarding.model.UserRoleEnum;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    @SerializedName("email")
    private String email;
    @SerializedName("employerId")
    private long employerId;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("role")
    private UserRoleEnum role;
    @SerializedName("roleId")
    private long roleId;
    @SerializedName("userId")
    private long userId;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof User)) {
                return false;
            }
            User user = (User) obj;
            // role is compared by identity, the strings with null-tolerant areEqual, and the longs
            // by value.
            if (!Intrinsics.areEqual(this.name, user.name) || !Intrinsics.areEqual(this.phone, user.phone) || this.roleId != user.roleId || this.role != user.role || this.userId != user.userId || this.employerId != user.employerId || !Intrinsics.areEqual(this.email, user.email)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // name, phone and role are dereferenced, so a deserialized user missing any of them throws
        // here. email alone tolerates null and then contributes 0.
        int nameHash = this.name.hashCode() * 31;
        int phoneHash = (nameHash + this.phone.hashCode()) * 31;
        long roleId = this.roleId;
        // The folded roleId is added to the phone stage and multiplied by 31, then the role hash
        // is added and the sum multiplied by 31 again. userId, employerId and email each repeat
        // the add-then-multiply step.
        int roleHash = (this.role.hashCode() + (phoneHash + ((int) (roleId ^ (roleId >>> 32)))) * 31) * 31;
        long userId = this.userId;
        long employerId = this.employerId;
        String email = this.email;
        return ((roleHash + ((int) (userId ^ (userId >>> 32)))) * 31 + ((int) ((employerId >>> 32) ^ employerId))) * 31 + (email == null ? 0 : email.hashCode());
    }

    public String toString() {
        return new StringBuilder("User(name=").append(this.name)
                .append(", phone=").append(this.phone).append(", roleId=").append(this.roleId).append(", role=")
                .append(this.role).append(", userId=").append(this.userId).append(", employerId=")
                .append(this.employerId).append(", email=").append(this.email).append(')').toString();
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final UserRoleEnum getRole() {
        return this.role;
    }

    public final long getRoleId() {
        return this.roleId;
    }

    public final long getEmployerId() {
        return this.employerId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setName(String name) {
        // Keeps name non-null after deserialization, so hashCode does not fail on this field.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPhone(String phone) {
        // The same rule holds for phone, which hashCode also dereferences.
        Intrinsics.checkNotNullParameter(phone, "<set-?>");
        this.phone = phone;
    }
}
