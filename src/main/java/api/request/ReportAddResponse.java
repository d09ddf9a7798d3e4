/*
 * Wraps the success flag of a report add call as a small value type.
 */
package api.request;

public final class ReportAddResponse {
    public final boolean isSuccess;

    public ReportAddResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportAddResponse) {
                ReportAddResponse that = (ReportAddResponse)other;
                if (this.isSuccess == that.isSuccess) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hash is just 1 for success and 0 for failure, matching equals, which compares only that
     * flag, so two responses with the same flag are interchangeable as map keys.
     */
    public int hashCode() {
        int successFlag = this.isSuccess ? 1 : 0;
        int successHash = successFlag;
        if (successFlag != 0) {
            successHash = 1;
        }

        return successHash;
    }

    public String toString() {
        return "ReportAddResponse(isSuccess=" + this.isSuccess + ")";
    }
}
