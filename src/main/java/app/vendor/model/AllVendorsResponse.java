/*
 * Gson response body wrapping the vendors list under the vendors key, compared and printed by that
 * list.
 */
package app.vendor.model;


import app.sales.CustomerVendor;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class AllVendorsResponse {

	@SerializedName(value = "vendors")
	private final List<CustomerVendor> vendors;

	
	public AllVendorsResponse() {
		// Leaves vendors null; equals, hashCode and toString all accept that.
		this(null);
	}

	
	public final List<CustomerVendor> getVendors() {
		return vendors;
	}

	
	public AllVendorsResponse(List<CustomerVendor> vendors) {
		this.vendors = vendors;
	}

	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AllVendorsResponse)) return false;
		AllVendorsResponse other = (AllVendorsResponse) o;

		if (!Intrinsics.areEqual(this.vendors, other.vendors)) return false;
		return true;
	}

	
	@Override
	public int hashCode() {
		// A null list hashes to 0, which matches equals, where two null lists are equal.
		int result = (this.vendors == null ? 0 : this.vendors.hashCode());
		return result;
	}

	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("AllVendorsResponse(vendors=");
		return sb.append(this.vendors).append(')').toString();
	}
	

}
