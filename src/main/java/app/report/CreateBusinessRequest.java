/*
 * Request body for creating a business from a name, email, gstin and address, each serialized
 * under the same key. The mask constructor lets callers drop any subset of the fields to null, and
 * the no-argument constructor uses it to null all four.
 */
package app.report;

import app.sales.Address;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class CreateBusinessRequest {

	@SerializedName(value = "name")
	private final String name;

	@SerializedName(value = "email")
	private final String email;

	@SerializedName(value = "gstin")
	private final String gstin;

	@SerializedName(value = "address")
	private final Address address;

	
	public CreateBusinessRequest(String name, String email, String gstin, Address address) {
		this.name = name;
		this.email = email;
		this.gstin = gstin;
		this.address = address;
	}

	
	/**
	 * Bit 1 nulls name and bit 2 nulls email. Bit 4 nulls gstin and bit 8 nulls address.
	 */
	public CreateBusinessRequest(String name, String email, String gstin, Address address, int mask) {
		// Example: mask 5 is bits 1 and 4, so name and gstin become null while email and address
		// keep the passed values.
		this.name = (mask & 1) != 0 ? null : name;
		this.email = (mask & 2) != 0 ? null : email;
		this.gstin = (mask & 4) != 0 ? null : gstin;
		this.address = (mask & 8) != 0 ? null : address;
	}

	
	public CreateBusinessRequest() {
		// 15 sets all four mask bits, so every field is null.
		this(null, null, null, null, 15);
	}

	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CreateBusinessRequest)) return false;
		CreateBusinessRequest other = (CreateBusinessRequest) o;

		if (!Intrinsics.areEqual(this.name, other.name)) return false;
		if (!Intrinsics.areEqual(this.email, other.email)) return false;
		if (!Intrinsics.areEqual(this.gstin, other.gstin)) return false;
		if (!Intrinsics.areEqual(this.address, other.address)) return false;
		return true;
	}

	
	@Override
	public int hashCode() {
		int result;
		// Null fields contribute 0, and each step multiplies by 31 before adding the next field,
		// so the field order affects the hash.
		result = (this.name == null ? 0 : this.name.hashCode());
		result = 31 * result + (this.email == null ? 0 : this.email.hashCode());
		result = 31 * result + (this.gstin == null ? 0 : this.gstin.hashCode());
		result = 31 * result + (this.address == null ? 0 : this.address.hashCode());
		return result;
	}

	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("CreateBusinessRequest(name=");
		sb.append((Object) this.name);
		sb.append(", email=").append((Object) this.email);
		sb.append(", gstin=").append((Object) this.gstin);
		sb.append(", address=").append(this.address);
		sb.append(')');
		return sb.toString();
	}
	

}
