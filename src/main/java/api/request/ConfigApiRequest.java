/*
 * Wraps a base request with a flag for whether encryption is enabled, as an immutable value whose
 * equals, hashCode and toString all use just the two stored fields.
 */
package api.request;

import app.util2.NullChecks;

public final class ConfigApiRequest extends network.BaseRequest {
    public final network.BaseRequest baseRequest;
    public final boolean isEncryptionEnabled;

    /**
     * Hands baseRequest to the superclass constructor and also keeps it in its own field, because
     * equals, hashCode and toString read only this class's fields.
     */
    public ConfigApiRequest(network.BaseRequest baseRequest, boolean isEncryptionEnabled) {
        super(baseRequest);
        this.baseRequest = baseRequest;
        this.isEncryptionEnabled = isEncryptionEnabled;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConfigApiRequest) {
                ConfigApiRequest that = (ConfigApiRequest)other;
                if (NullChecks.areEqual(this.baseRequest, that.baseRequest) && this.isEncryptionEnabled == that.isEncryptionEnabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Base request hash times 31, plus 1 or 0 for the flag, with a null base counting as 0; a null
     * base with encryption on gives 0 * 31 + 1 = 1.
     */
    public int hashCode() {
        network.BaseRequest request = this.baseRequest;
        int result = (request != null ? request.hashCode() : 0) * 31;
        int encryptionFlag = this.isEncryptionEnabled ? 1 : 0;
        int encryptionHash = encryptionFlag;
        if (encryptionFlag != 0) {
            encryptionHash = 1;
        }

        return result + encryptionHash;
    }

    public String toString() {
        return "ConfigApiRequest(baseRequest=" + this.baseRequest + ", isEncryptionEnabled=" + this.isEncryptionEnabled + ")";
    }
}
