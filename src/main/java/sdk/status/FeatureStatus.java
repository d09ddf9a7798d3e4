/*
 * Immutable value holding one flag, whether the SDK is enabled, with equality, hashing and
 * toString based only on that flag.
 */
package sdk.status;


public final class FeatureStatus {
    public final boolean isSdkEnabled;

    public FeatureStatus(boolean isSdkEnabled) {
        this.isSdkEnabled = isSdkEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof FeatureStatus) {
                FeatureStatus status = (FeatureStatus) other;
                if (this.isSdkEnabled == status.isSdkEnabled) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * The hash is 1 when enabled and 0 when disabled, so equal instances always share a hash.
     */
    public int hashCode() {
        boolean enabled = this.isSdkEnabled;
        if (enabled) {
            enabled = true;
        }

        return enabled ? 1 : 0;
    }

    public String toString() {
        return new StringBuilder("FeatureStatus(isSdkEnabled=").append(this.isSdkEnabled).append(")").toString();
    }
}
