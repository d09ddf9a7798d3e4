/*
 * Gson-mapped sales person with an optional id, name and phone, also passed through a Parcel. The
 * parcel layout is an int flag for the id (0 for null, otherwise followed by the long), then name
 * and phone as strings, and CREATOR reads it in that order. equals and hashCode use all three
 * fields.
 */
package salesperson;

import android.os.Parcel;
import android.os.Parcelable;

import app.sales.ParcelUtil;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data model for a sales person
 */
public final class SalesPerson implements Parcelable {
	@SerializedName("id")
	private final Long id;

	@SerializedName("name")
	private final String name;

	@SerializedName("phone")
	private final String phone;

	@Override
	public String toString() {
		return new StringBuilder("SalesPerson(id=").append(id).append(", name=").append(name).append(", phone=").append(phone).append(')').toString();
	}

	public static final Parcelable.Creator<SalesPerson> CREATOR = new Parcelable.Creator<SalesPerson>() {
		@Override
		public SalesPerson createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reading must mirror writeToParcel exactly: flag, optional long, then name before
			// phone; swapping the string reads would exchange the two fields.
			return new SalesPerson(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(),
					parcel.readString());
		}

		@Override
		public SalesPerson[] newArray(int size) {
			return new SalesPerson[size];
		}
	};

	public SalesPerson(Long id, String name, String phone) {
		this.id = id;
		this.name = name;
		this.phone = phone;
	}

	public final Long getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final String getPhone() {
		return this.phone;
	}

	// Bits 2 and 4 of mask reset name and phone to null; the id is always left null.
	public SalesPerson(Long id, String name, String phone, int mask) {
		String nameValue = (mask & 2) != 0 ? null : name;
		String phoneValue = (mask & 4) != 0 ? null : phone;
		this.id = null;
		this.name = nameValue;
		this.phone = phoneValue;
	}

	/**
	 * Mask 7 sets bits 2 and 4, so both strings are cleared and the result has all three fields
	 * null.
	 */
	public SalesPerson() {
		this(null, null, null, 7);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		Long it = this.id;
		if(it == null) {
			parcel.writeInt(0);
		}
		else {
			ParcelUtil.writeNullableLong(parcel, 1, it);
		}

		parcel.writeString(this.name);
		parcel.writeString(this.phone);
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		int idHash;
		if(idValue != null) {
			idHash = idValue.hashCode();
		}
		else {
			idHash = 0;
		}

		// Standard 31-multiplier combination: for id 5 with null name and phone, (5 * 31 + 0) * 31
		// + 0 gives 4805.
		int result = idHash * 31;
		String text = this.name;
		int nameHash;
		if(text != null) {
			nameHash = text.hashCode();
		}
		else {
			nameHash = 0;
		}

		result = (result + nameHash) * 31;
		text = this.phone;
		int phoneHash = text != null ? text.hashCode() : 0;
		return result + phoneHash;
	}

	@Override
	public boolean equals(Object obj) {
		if(this != obj) {
			if(obj instanceof SalesPerson) {
				SalesPerson other = (SalesPerson)obj;
				// areEqual treats two nulls as equal, so two all-null persons compare equal and
				// also share hash 0.
				if(Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.phone, other.phone)) {
					return true;
				}
			}

			return false;
		}
		else {
			return true;
		}
	}
}
