/*
 * Holds a customer's id, name and phone, filled by Gson from the id, name and phone keys and moved
 * between Android components as a Parcelable. The parcel layout, written by writeToParcel and read
 * back by CREATOR in the same order, is a presence flag, the long id when the flag is 1, then name
 * and phone as strings. equals, hashCode and toString cover all three fields, though only id and
 * name have getters.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class Customer implements Parcelable {
  @SerializedName("id")
  private final Long customerId;

  @SerializedName("name")
  private final String customerName;

  @SerializedName("phone")
  private final String customerPhone;

  public static final Creator<Customer> CREATOR = new Creator<Customer>() {
    @Override
    public Customer createFromParcel(Parcel parcel) {
      // Java evaluates these arguments left to right, so the reads follow the write order: flag,
      // optional id, name, then phone.
      return new Customer(parcel.readInt() == 0 ? null : parcel.readLong(),
          parcel.readString(), parcel.readString());
    }

    @Override
    public Customer[] newArray(int i2) {
      return new Customer[i2];
    }
  };

  public final Long getCustomerId() {
    return this.customerId;
  }

  public final String getCustomerName() {
    return this.customerName;
  }

  public Customer(Long l, String str, String str2) {
    this.customerId = l;
    this.customerName = str;
    this.customerPhone = str2;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Customer) {
        Customer customer = (Customer) obj;
        if (NullChecks.areEqual((Object) this.customerId, (Object) customer.customerId)) {
          if (NullChecks.areEqual((Object) this.customerName, (Object) customer.customerName)) {
            if (NullChecks.areEqual((Object) this.customerPhone, (Object) customer.customerPhone)) {
              return true;
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Folds the fields as ((id*31)+name)*31+phone with nulls as 0; e.g. id 1 with null name and
   * phone gives 961.
   */
  public int hashCode() {
    Long l = this.customerId;
    int i2 = 0;
    int hashCode = (l != null ? l.hashCode() : 0) * 31;
    String str = this.customerName;
    int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
    String str2 = this.customerPhone;
    if (str2 != null) {
      i2 = str2.hashCode();
    }
    return hashCode2 + i2;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("Customer(id=");
    sb.append(this.customerId);
    sb.append(", name=");
    sb.append(this.customerName);
    sb.append(", phone=");
    return sb.append(this.customerPhone).append(')').toString();
  }

  /**
   * Writing a 1 or 0 flag before the id lets a null id survive the round trip instead of turning
   * into 0.
   */
  public void writeToParcel(Parcel parcel, int i2) {
    Long l = this.customerId;
    if (l == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(l.longValue());
    }
    parcel.writeString(this.customerName);
    parcel.writeString(this.customerPhone);
  }

  public Customer() {
    this.customerId = null;
    this.customerName = null;
    this.customerPhone = null;
  }
}
