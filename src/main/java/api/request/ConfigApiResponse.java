/*
 * Carries the outcome of a config call: a success flag and the parsed config data, compared and
 * hashed by both fields together.
 */
package api.request;

import app.util2.NullChecks;

import model.ConfigApiData;

public final class ConfigApiResponse {
    public final boolean isSuccessful;
    public final ConfigApiData configApiData;

    public ConfigApiResponse(boolean isSuccessful, ConfigApiData configApiData) {
        this.isSuccessful = isSuccessful;
        this.configApiData = configApiData;
    }

    /**
     * Keeps only the success flag: configApiData is left null whatever data or flags are passed,
     * so the result equals any response with the same flag and null data.
     */
    public ConfigApiResponse(boolean isSuccessful, ConfigApiData ignoredData, int flags) {
        this.isSuccessful = isSuccessful;
        this.configApiData = null;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConfigApiResponse) {
                ConfigApiResponse that = (ConfigApiResponse)other;
                if (this.isSuccessful == that.isSuccessful && NullChecks.areEqual(this.configApiData, that.configApiData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Success maps to 1 and failure to 0, multiplied by 31 before the data hash is added; a
     * successful response with null data hashes to 31.
     */
    public int hashCode() {
        int successFlag = this.isSuccessful ? 1 : 0;
        int successHash = successFlag;
        if (successFlag != 0) {
            successHash = 1;
        }

        int result = successHash * 31;
        ConfigApiData data = this.configApiData;
        return result + (data != null ? data.hashCode() : 0);
    }

    public String toString() {
        return "ConfigApiResponse(isSuccessful=" + this.isSuccessful + ", configApiData=" + this.configApiData + ")";
    }
}
