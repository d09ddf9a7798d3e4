package app.report;

import app.business.model.Business;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


/**
 * Gson response body holding the list of businesses read from the businesses key, with equality
 * and text form based on that list.
 */
public final class AllBusinessesResponse {

	@SerializedName(value = "businesses")
	private List<Business> businesses;

	
	public final List<Business> getBusinesses() {
		return businesses;
	}

	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AllBusinessesResponse)) return false;
		AllBusinessesResponse other = (AllBusinessesResponse) o;

		// Intrinsics.areEqual treats two null lists as equal.
		if (!Intrinsics.areEqual(this.businesses, other.businesses)) return false;
		return true;
	}

	
	@Override
	public int hashCode() {
		int result = this.businesses.hashCode();
		return result;
	}

	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("AllBusinessesResponse(businesses=");
		return sb.append(this.businesses).append(')').toString();
	}
	

}
