/*
 * Holds a name, phone, email, description, gstin and optional Address for Gson to map under its
 * @SerializedName keys. Compared with CustomerVendor it has no id and no same-state flag. Its
 * Parcelable layout matches CustomerVendor without those two parts: five strings in order, then an
 * int marker and the Address. equals, hashCode and toString walk the six fields in the same order.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerVendorRequest implements Parcelable {

  public static final Parcelable.Creator<CustomerVendorRequest> CREATOR =
      new Creator<CustomerVendorRequest>() {
        @Override
        public CustomerVendorRequest createFromParcel(Parcel parcel) {
          // Reads the five strings in the order writeToParcel wrote them. After that it reads the
          // address marker, and any nonzero marker makes it read an Address through
          // Address.CREATOR.
          return new CustomerVendorRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
              parcel.readInt() == 0 ? null : (Address) Address.CREATOR.createFromParcel(parcel));
        }

        @Override
        public CustomerVendorRequest[] newArray(int size) {
          return new CustomerVendorRequest[size];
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
  @SerializedName("name")
  private final String name;
  @SerializedName("phone")
  private final String phone;

  /**
   * The fields are final and have no getters, so after construction their values are reached only
   * through equals, hashCode, toString and parceling.
   */
  public CustomerVendorRequest(String name, String phone, String email, String description, String gstin, Address address) {
    this.name = name;
    this.phone = phone;
    this.email = email;
    this.description = description;
    this.gstin = gstin;
    this.address = address;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CustomerVendorRequest)) {
      return false;
    }
    CustomerVendorRequest customerVendorRequest = (CustomerVendorRequest) obj;
    // areEqual counts two nulls as equal, so requests that leave out the same optional fields
    // still match.
    if (!Intrinsics.areEqual(this.name, customerVendorRequest.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phone, customerVendorRequest.phone)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.email, customerVendorRequest.email)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.description, customerVendorRequest.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.gstin, customerVendorRequest.gstin)) {
      return false;
    }
    return Intrinsics.areEqual(this.address, customerVendorRequest.address);
  }

  @Override
  public int hashCode() {
    // Builds the hash with the 31-multiplier chain in equals order, and adds address last without
    // a multiply. For example, a name with hash h and all other fields null gives h times 31 to
    // the fifth, which is h times 28629151 with int wraparound.
    int result = this.name.hashCode() * 31;
    String phone = this.phone;
    int addressHash = 0;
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
    return result + addressHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("CustomerVendorRequest(name=");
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
    builder.append(')');
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order must match createFromParcel: name, phone, email, description, gstin, then the
    // address marker.
    parcel.writeString(this.name);
    parcel.writeString(this.phone);
    parcel.writeString(this.email);
    parcel.writeString(this.description);
    parcel.writeString(this.gstin);
    Address address = this.address;
    // Writes 0 alone for no address; otherwise writes 1 and then the Address's own data.
    if (address == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      address.writeToParcel(parcel, flags);
    }
  }
}
