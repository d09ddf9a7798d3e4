/*
 * Holds the result of a device add call, a success flag plus the token state, with value-style
 * equals, hashCode and toString.
 */
package api.request;

import app.util2.NullChecks;

import model.TokenState;

public final class DeviceAddResponse {
    public final boolean isSuccess;
    public final TokenState tokenState;

    public DeviceAddResponse(boolean isSuccess, TokenState tokenState) {
        this.isSuccess = isSuccess;
        this.tokenState = tokenState;
    }

    /**
     * Always stores a null tokenState, ignoring the state and flags arguments, so only the success
     * flag is kept.
     */
    public DeviceAddResponse(boolean isSuccess, TokenState ignoredState, int flags) {
        this.isSuccess = isSuccess;
        this.tokenState = null;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceAddResponse) {
                DeviceAddResponse that = (DeviceAddResponse)other;
                if (this.isSuccess == that.isSuccess && NullChecks.areEqual(this.tokenState, that.tokenState)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Success counts as 1 and failure as 0, times 31, plus the token state hash or 0; a failed
     * response with no state hashes to 0.
     */
    public int hashCode() {
        int successFlag = this.isSuccess ? 1 : 0;
        int successHash = successFlag;
        if (successFlag != 0) {
            successHash = 1;
        }

        int result = successHash * 31;
        TokenState state = this.tokenState;
        return result + (state != null ? state.hashCode() : 0);
    }

    public String toString() {
        return "DeviceAddResponse(isSuccess=" + this.isSuccess + ", tokenState=" + this.tokenState + ")";
    }
}
