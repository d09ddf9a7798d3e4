/*
 * Holds a party record made of an id, a name, contact details, a gstin, an optional Address and a
 * same-state flag, all in final fields. Gson maps it to JSON through the @SerializedName keys, and
 * Android moves it between components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and CREATOR.createFromParcel must agree on the field order and on the int markers
 * placed before the nullable id and address. equals, hashCode and toString cover all eight fields
 * in one order.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerVendor implements Parcelable {

  /**
   * Android finds this static field by the name CREATOR whenever it rebuilds an instance from a
   * Parcel.
   */
  public static final Parcelable.Creator<CustomerVendor> CREATOR =
      new Creator<CustomerVendor>() {
        @Override
        public CustomerVendor createFromParcel(Parcel parcel) {
          // Reads the exact sequence that writeToParcel writes: an int marker and, when it is
          // nonzero, a long id; then five strings as name, phone, email, description, gstin; then
          // an address marker and an Address; then an int flag where 0 is false. Moving any one
          // read shifts every read after it.
          return new CustomerVendor(
              parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt() == 0 ? null : (Address) Address.CREATOR.createFromParcel(parcel),
              parcel.readInt() == 0 ? false : true);
        }

        @Override
        public CustomerVendor[] newArray(int size) {
          // The Parcel framework uses this all-null array of the requested length when it reads
          // arrays of this type.
          return new CustomerVendor[size];
        }
      };
  @SerializedName("address")
  private final Address address;
  @SerializedName("description")
  private final String description;
  @SerializedName("email")
  private final String email;
  @SerializedName("gstin")
  private final String gstin;
  @SerializedName("id")
  private final Long id;
  @SerializedName("name")
  private final String name;
  @SerializedName("phone")
  private final String phone;
  /**
   * Primitive, so it is never null; the no-argument constructor leaves it false.
   */
  @SerializedName("isSameState")
  private final boolean isSameState;

  public CustomerVendor(Long id, String name, String phone, String email, String description,
      String gstin, Address address, boolean isSameState) {
    // Stores each argument exactly as given; every object field may be null.
    this.id = id;
    this.name = name;
    this.phone = phone;
    this.email = email;
    this.description = description;
    this.gstin = gstin;
    this.address = address;
    this.isSameState = isSameState;
  }

  public final Address getAddress() {
    return this.address;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getEmail() {
    return this.email;
  }

  public final String getGstin() {
    return this.gstin;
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

  // Bits of mask select defaults; each set bit leaves its field at its default.
  public CustomerVendor(Long id, String name, String phone, String email, String description, String gstin,
      Address address, boolean isSameState, int mask) {
    // Bits are tested in argument order, from 1 for id up to 128 for isSameState. For example,
    // mask 6 (2 + 4) nulls name and phone and keeps the other six arguments.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name,
        (mask & 4) != 0 ? null : phone, (mask & 8) != 0 ? null : email,
        (mask & 16) != 0 ? null : description, (mask & 32) != 0 ? null : gstin,
        (mask & 64) != 0 ? null : address,
        (mask & 128) != 0 ? false : isSameState);
  }

  public CustomerVendor() {
    // 255 has all eight bits set, so every object field is null and isSameState is false.
    this(null, null, null, null, null, null, null, false, 255);
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CustomerVendor)) {
      return false;
    }
    CustomerVendor customerVendor = (CustomerVendor) obj;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value,
    // so two records that both lack an id still match.
    if (!Intrinsics.areEqual(this.id, customerVendor.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.name, customerVendor.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phone, customerVendor.phone)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.email, customerVendor.email)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.description, customerVendor.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.gstin, customerVendor.gstin)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.address, customerVendor.address)) {
      return false;
    }
    return this.isSameState == customerVendor.isSameState;
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    int addressHash = 0;
    // Uses the same field order as equals; each step adds the field's hash, with 0 for null, and
    // multiplies by 31. With every object field null and isSameState true, the result stays 0
    // until the flag adds 1, giving 1.
    int result = (id == null ? 0 : id.hashCode()) * 31;
    String name = this.name;
    result = (result + (name == null ? 0 : name.hashCode())) * 31;
    String phone = this.phone;
    result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
    String email = this.email;
    result = (result + (email == null ? 0 : email.hashCode())) * 31;
    String description = this.description;
    result = (result + (description == null ? 0 : description.hashCode())) * 31;
    String gstin = this.gstin;
    result = (result + (gstin == null ? 0 : gstin.hashCode())) * 31;
    Address address = this.address;
    if (address != null) {
      addressHash = address.hashCode();
    }
    result = (result + addressHash) * 31;
    // The flag is added without a further multiply, so flipping it changes the hash by exactly 1.
    return result + (this.isSameState ? 1 : 0);
  }

  @Override
  public String toString() {
    // Appends each field as it stands, so null prints as null and the address prints through
    // Address.toString.
    StringBuilder builder = new StringBuilder("CustomerVendor(id=");
    builder.append(this.id);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", phone=");
    builder.append(this.phone);
    builder.append(", email=");
    builder.append(this.email);
    builder.append(", description=");
    builder.append(this.description);
    builder.append(", gstin=");
    builder.append(this.gstin);
    builder.append(", address=");
    builder.append(this.address);
    builder.append(", isSameState=");
    builder.append(this.isSameState);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Long id = this.id;
    // For a null id only the 0 marker is written. createFromParcel reads an int and, when it is
    // nonzero, a long, so the writeNullableLong call with marker 1 has to leave that layout.
    if (id == null) {
      parcel.writeInt(0);
    } else {
      ParcelUtil.writeNullableLong(parcel, 1, id);
    }
    // No markers are needed here because writeString and readString carry null strings through the
    // Parcel.
    parcel.writeString(this.name);
    parcel.writeString(this.phone);
    parcel.writeString(this.email);
    parcel.writeString(this.description);
    parcel.writeString(this.gstin);
    Address address = this.address;
    // Writes 0 alone for a missing address; otherwise writes 1 and then the Address's own data
    // with the same flags.
    if (address == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      address.writeToParcel(parcel, flags);
    }
    // createFromParcel turns 0 back into false and any other value into true.
    parcel.writeInt(this.isSameState ? 1 : 0);
  }
}
