/*
 * Lists one party kind and carries it through a Parcel as its constant name, which writeToParcel
 * writes and the CREATOR reads back.
 */
package com.pelvonor.quatedex.app.sales;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which parties a listing screen lists; it travels to that screen as a Parcelable argument.
 */
public enum VendorListingType implements Parcelable {
    CUSTOMER;

    public static final Creator<VendorListingType> CREATOR = new Creator<VendorListingType>() {
        @Override
        public VendorListingType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException when the string read matches no constant,
            // and NullPointerException when it is null.
            return valueOf(parcel.readString());
        }

        @Override
        public VendorListingType[] newArray(int size) {
            return new VendorListingType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
