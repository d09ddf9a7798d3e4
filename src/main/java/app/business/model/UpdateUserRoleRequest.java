/*
 * A Gson request body that names a role by id and enum value for a given businessId. All three
 * fields are final and set once by the constructor.
 */
package app.business.model;

import com.pelvonor.quatedex.onboarding.model.UserRoleEnum;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserRoleRequest {
    @SerializedName("businessId")
    private final long businessId;
    @SerializedName("role")
    private final UserRoleEnum role;
    @SerializedName("roleId")
    private final long roleId;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateUserRoleRequest)) {
                return false;
            }
            UpdateUserRoleRequest updateUserRoleRequest = (UpdateUserRoleRequest) obj;
            // role is compared by identity and the longs by value.
            if (this.roleId != updateUserRoleRequest.roleId || this.role != updateUserRoleRequest.role || this.businessId != updateUserRoleRequest.businessId) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        long roleId = this.roleId;
        // Each long folds into an int by XOR of its halves. For example, roleId 3 with role hash h
        // gives 3*31 + h, which is then multiplied by 31 and added to the folded businessId.
        int i = (((int) (roleId ^ (roleId >>> 32))) * 31) + this.role.hashCode();
        long businessId = this.businessId;
        return (i * 31) + ((int) ((businessId >>> 32) ^ businessId));
    }

    public String toString() {
        return new StringBuilder("UpdateUserRoleRequest(roleId=").append(this.roleId).append(", role=")
                .append(this.role).append(", businessId=").append(this.businessId).append(')').toString();
    }

    public UpdateUserRoleRequest(long roleId, UserRoleEnum role, long businessId) {
        // Rejecting a null role here is what lets hashCode call role.hashCode() with no check.
        Intrinsics.checkNotNullParameter(role, "role");
        this.roleId = roleId;
        this.role = role;
        this.businessId = businessId;
    }
}
