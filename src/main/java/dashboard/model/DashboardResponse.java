/*
 * Top-level JSON wrapper holding one nullable dashboard summary under the key summary; equality,
 * hashing and printing all use that single field.
 */
package dashboard.model;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class DashboardResponse {

	@SerializedName("summary")
	private DashboardSummary summary =null ;

	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof DashboardResponse)) return false;
		DashboardResponse response = (DashboardResponse) other;
		if (!NullChecks.areEqual(this.summary, response.summary)) return false;
		return true;
	}

	public int hashCode() {
		// A null summary hashes to 0, in line with equals, which treats two null summaries as
		// equal.
		return this.summary == null ? 0 : this.summary.hashCode();
	}
	public String toString() {
		StringBuilder sb2 = new StringBuilder("DashboardResponse(summary=");
		sb2.append(this.summary);
		sb2.append(')');
		return sb2.toString();
	}
	public final DashboardSummary getSummary() {
		return this.summary;
	}
}
