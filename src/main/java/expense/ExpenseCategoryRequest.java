/*
 * Holds a category name and description for a request body, serialized by Gson under the keys name
 * and description. name is fixed at construction and passed to checkParameterNotNull, while
 * description starts null and can only be set afterwards through the setter. equals, hashCode and
 * toString cover both fields.
 */
package expense;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class ExpenseCategoryRequest {

    @SerializedName(value = "name")
    private final java.lang.String requestName;

    @SerializedName(value = "description")
    private java.lang.String requestDescription;

    /**
     * This is the only mutable field. Because equals and hashCode include it, changing it after
     * the request is used as a hash key changes its hash.
     */
    public final void setRequestDescription(java.lang.String description) {
        requestDescription = description;
    }

    // The description always starts unset; it is filled in through setRequestDescription.
    public ExpenseCategoryRequest(java.lang.String requestName, java.lang.String requestDescription,
            int defaultMask) {
        super();
        // hashCode calls requestName.hashCode() directly, so it relies on this check having
        // accepted a non-null name.
        NullChecks.checkParameterNotNull(requestName, "name");
        this.requestName = requestName;
        this.requestDescription = null;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpenseCategoryRequest)) {
            return false;
        }
        ExpenseCategoryRequest request = (ExpenseCategoryRequest) other;
        if (!NullChecks.areEqual(requestName, request.requestName)) {
            return false;
        }
        if (!NullChecks.areEqual(requestDescription, request.requestDescription)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Example: name "a" (hash 97) with no description gives 97 * 31 + 0 = 3007.
        int result = requestName.hashCode() * 31;
        String description = requestDescription;
        return result + (description == null ? 0 : description.hashCode());
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return new StringBuilder("ExpenseCategoryRequest(name=")
                .append(requestName).append(", description=").append(requestDescription).append(')').toString();
    }
}
