/*
 * Request body carrying one business id, serialized as businessId, with equality, hash and text
 * form all based on that id.
 */
package app.report;

import com.google.gson.annotations.SerializedName;


public final class ChangeBusinessRequest {

	@SerializedName(value = "businessId")
	private final long businessId;

	
	public ChangeBusinessRequest(long businessId) {
		this.businessId = businessId;
	}

	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ChangeBusinessRequest)) return false;
		ChangeBusinessRequest other = (ChangeBusinessRequest) o;

		if (!(this.businessId == other.businessId)) return false;
		return true;
	}

	
	@Override
	public int hashCode() {
		// Long.hashCode folds the upper and lower 32 bits together with XOR.
		int result = Long.hashCode(this.businessId);
		return result;
	}

	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ChangeBusinessRequest(businessId=");
		sb.append(this.businessId);
		sb.append(')');
		return sb.toString();
	}
	

}
