/*
 * Immutable postal address model that Gson maps by its SerializedName keys and that Android can
 * pass between components as a Parcelable. writeToParcel and the nested creator must agree on
 * field order: the five strings go out and come back in the same sequence. The creator rebuilds
 * the object through the public constructor, so the constructor's null checks also apply to data
 * read from a parcel. equals and hashCode compare all five fields, so two addresses with identical
 * text behave as the same map key.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Address implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an Address from a
     * parcel.
     */
    public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();

    @SerializedName("addressLine1")
    private final String addressLine1;

    @SerializedName("addressLine2")
    private final String addressLine2;

    @SerializedName("city")
    private final String city;

    @SerializedName("state")
    private final String state;

    @SerializedName("pinCode")
    private final String pinCode;

    /**
     * addressLine2 is the only argument not passed to Intrinsics.checkNotNullParameter, and hashCode guards only
     * addressLine2 against null.
     */
    public Address(String addressLine1, String addressLine2, String city, String state, String pinCode) {
        // Construction fails here when a required field is null, including when a parcel yields
        // null in one of these positions.
        Intrinsics.checkNotNullParameter(addressLine1, "addressLine1");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.pinCode = pinCode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here must match the read order in createFromParcel; reordering or
        // inserting a field on only one side shifts every later value into the wrong field.
        out.writeString(addressLine1);
        out.writeString(addressLine2);
        out.writeString(city);
        out.writeString(state);
        out.writeString(pinCode);
    }

    private static final class AddressCreator implements android.os.Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the five readString calls return
            // addressLine1, addressLine2, city, state and pinCode in the order writeToParcel wrote
            // them.
            return new Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Address[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Address)) return false;

        Address o = (Address) other;

        if (!Intrinsics.areEqual(addressLine1, o.addressLine1)) return false;
        if (!Intrinsics.areEqual(addressLine2, o.addressLine2)) return false;
        if (!Intrinsics.areEqual(city, o.city)) return false;
        if (!Intrinsics.areEqual(state, o.state)) return false;
        if (!Intrinsics.areEqual(pinCode, o.pinCode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // addressLine1, city, state and pinCode are dereferenced without a check because the
        // constructor has already rejected null for them. For example, if every field hashed to 1,
        // the steps would give 1, 32, 993, 30784 and then 954305.
        result = result * 31 + addressLine1.hashCode();
        result = result * 31 + (addressLine2 != null ? addressLine2.hashCode() : 0);
        result = result * 31 + city.hashCode();
        result = result * 31 + state.hashCode();
        result = result * 31 + pinCode.hashCode();
        return result;
    }

    public final String getAddressLine1() {
        return addressLine1;
    }

    public final String getAddressLine2() {
        return addressLine2;
    }

    public final String getCity() {
        return city;
    }

    public final String getState() {
        return state;
    }

    public final String getPinCode() {
        return pinCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Address");
        sb.append("(addressLine1=").append(addressLine1).append(", ");
        sb.append("addressLine2=").append(addressLine2).append(", ");
        sb.append("city=").append(city).append(", ");
        sb.append("state=").append(state).append(", ");
        sb.append("pinCode=").append(pinCode).append(')');
        return sb.toString();
    }
}
