/*
 * A Gson request body that pairs an employer name with an optional CreateBusinessRequest; equals,
 * hashCode and toString cover both fields.
 */
package app.business.model;

import app.report.CreateBusinessRequest;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateEmployerRequest {
    @SerializedName("business")
    private final CreateBusinessRequest business;
    @SerializedName("name")
    private final String name;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CreateEmployerRequest)) {
                return false;
            }
            CreateEmployerRequest createEmployerRequest = (CreateEmployerRequest) obj;
            if (!Intrinsics.areEqual(this.name, createEmployerRequest.name) || !Intrinsics.areEqual(this.business, createEmployerRequest.business)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // name is dereferenced here, so a null name throws; a null business contributes 0.
        int hashCode = this.name.hashCode() * 31;
        CreateBusinessRequest business = this.business;
        return hashCode + (business == null ? 0 : business.hashCode());
    }

    public String toString() {
        return new StringBuilder("CreateEmployerRequest(name=").append(this.name).append(", business=")
                .append(this.business).append(')').toString();
    }

    public CreateEmployerRequest(String name, CreateBusinessRequest business) {
        this.name = name;
        this.business = business;
    }

    /**
     * Ignores both the business argument and mask and leaves business null, so only the name is
     * carried.
     */
    public CreateEmployerRequest(String name, CreateBusinessRequest business, int mask) {
        this.name = name;
        this.business = null;
    }
}
