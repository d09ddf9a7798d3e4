package app.profile;

import app.business.model.Business;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile as user/profile returns it: name and phone, the current business,
 * how many admins the owner has and how many businesses the user can reach.
 */
public final class UserProfile {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("business")
    private Business business;
    @SerializedName("totalAdmins")
    private int totalAdmins;
    @SerializedName("businessCount")
    private Integer businessCount;

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final Business getBusiness() {
        return this.business;
    }

    public final int getTotalAdmins() {
        return this.totalAdmins;
    }

    /**
     * The settings screen's name for the same count as getTotalAdmins.
     */
    public final int getAdminCount() {
        return this.totalAdmins;
    }

    public final Integer getBusinessCount() {
        return this.businessCount;
    }
}
