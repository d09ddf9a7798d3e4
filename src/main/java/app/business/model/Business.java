/*
 * A Gson-mapped, Parcelable business record. Gson fills fields by their SerializedName keys.
 * writeToParcel and the nested Creator move the same fields through a Parcel in one fixed order,
 * so the two must change together. The nullable address and salesPersonCount are written behind an
 * int flag, which is 0 for null. isSelected is transient, so Gson skips it, yet it is parceled and
 * takes part in equals, hashCode and toString, so toggling it changes equality.
 */
package app.business.model;

import android.os.Parcel;
import android.os.Parcelable;


import com.pelvonor.quatedex.onboarding.model.EmailStatus;

import app.sales.Address;
import app.sales.ParcelUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Business implements Parcelable {
    /**
     * Android uses this to rebuild instances; its read order must mirror writeToParcel step for
     * step.
     */
    public static final Parcelable.Creator<Business> CREATOR = new Creator();
    @SerializedName("id")
    private final long id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("emailStatus")
    private final EmailStatus emailStatus;
    @SerializedName("employerId")
    private final long employerId;
    @SerializedName("gstin")
    private String gstin;
    @SerializedName("address")
    private Address address;
    @SerializedName("salesPersonCount")
    private Integer salesPersonCount;

    /**
     * Gson neither reads nor writes this field; only the constructor, the Parcel round trip and
     * direct assignment set it.
     */
    public transient boolean isSelected;

    public Business(long id, String name, String email, EmailStatus emailStatus, long employerId, String gstin,
                    Address address, Integer salesPersonCount, boolean isSelected) {
        // name and emailStatus must be non-null; hashCode relies on this when it dereferences both
        // without checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(emailStatus, "emailStatus");
        this.id = id;
        this.name = name;
        this.email = email;
        this.emailStatus = emailStatus;
        this.employerId = employerId;
        this.gstin = gstin;
        this.address = address;
        this.salesPersonCount = salesPersonCount;
        this.isSelected = isSelected;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getEmail() {
        return this.email;
    }

    public final EmailStatus getEmailStatus() {
        return this.emailStatus;
    }

    public final String getGstin() {
        return this.gstin;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getSalesPersonCount() {
        return this.salesPersonCount;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public final void setName(String name) {
        // Keeps the non-null rule on name after construction.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The sequence of writes is the Parcel layout: id, name, email, emailStatus, employerId,
        // gstin, then the address flag and body, the salesPersonCount flag and value, and
        // isSelected as 0 or 1.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.email);
        // Written with no null flag, since the constructor rejects a null emailStatus.
        this.emailStatus.writeToParcel(parcel, i);
        parcel.writeLong(this.employerId);
        parcel.writeString(this.gstin);
        Address address = this.address;
        if (address == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            address.writeToParcel(parcel, i);
        }
        Integer salesPersonCount = this.salesPersonCount;
        if (salesPersonCount == null) {
            parcel.writeInt(0);
        } else {
            // createFromParcel expects a non-zero flag int followed by the value int at this
            // position.
            ParcelUtils.writeInteger(parcel, 1, salesPersonCount);
        }
        parcel.writeInt(this.isSelected ? 1 : 0);
    }

    private static final class Creator implements Parcelable.Creator<Business> {
        Creator() {
        }

        @Override // android.os.Parcelable.Creator
        public Business createFromParcel(Parcel parcel) {
            Address address;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String name = parcel.readString();
            String email = parcel.readString();
            EmailStatus emailStatus = EmailStatus.CREATOR.createFromParcel(parcel);
            long employerId = parcel.readLong();
            String gstin = parcel.readString();
            // A zero flag means writeToParcel saw a null address and wrote nothing more for it.
            if (parcel.readInt() == 0) {
                address = null;
            } else {
                address = (Address) Address.CREATOR.createFromParcel(parcel);
            }
            // Java evaluates arguments left to right, so the salesPersonCount flag, its value and
            // then the isSelected int are read in the order they were written.
            return new Business(id, name, email, emailStatus, employerId, gstin, address, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public Business[] newArray(int i) {
            return new Business[i];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Business)) {
            return false;
        }
        Business business = (Business) obj;
        // emailStatus is compared by identity, and the other reference fields with null-tolerant
        // areEqual.
        if (this.id != business.id || !Intrinsics.areEqual(this.name, business.name) || !Intrinsics.areEqual(this.email, business.email) || this.emailStatus != business.emailStatus || this.employerId != business.employerId || !Intrinsics.areEqual(this.gstin, business.gstin) || !Intrinsics.areEqual(this.address, business.address) || !Intrinsics.areEqual(this.salesPersonCount, business.salesPersonCount) || this.isSelected != business.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // A long folds into an int by XOR of its high and low halves. For example, id 1L<<32 gives
        // (int)(0x100000001) = 1. Each step adds the next field's hash and multiplies by 31, in
        // the same field order as equals.
        int nameHash = (((int) (id ^ (id >>> 32))) * 31 + this.name.hashCode()) * 31;
        String email = this.email;
        int emailHash = (nameHash + (email == null ? 0 : email.hashCode())) * 31;
        int statusHash = (this.emailStatus.hashCode() + emailHash) * 31;
        long employerId = this.employerId;
        String gstin = this.gstin;
        int gstinHash = ((statusHash + (int) (employerId ^ (employerId >>> 32))) * 31 + (gstin == null ? 0 : gstin.hashCode())) * 31;
        Address address = this.address;
        int addressHash = (gstinHash + (address == null ? 0 : address.hashCode())) * 31;
        Integer salesPersonCount = this.salesPersonCount;
        int countHash = (addressHash + (salesPersonCount == null ? 0 : salesPersonCount.hashCode())) * 31;
        // isSelected adds 1 or 0 last, with no further multiply by 31.
        return countHash + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Business(id=").append(this.id).append(", name=").append(this.name)
                .append(", email=").append((Object) this.email).append(", emailStatus=").append(this.emailStatus)
                .append(", employerId=").append(this.employerId).append(", gstin=").append((Object) this.gstin)
                .append(", address=").append(this.address).append(", salesPersonCount=").append(this.salesPersonCount)
                .append(", isSelected=").append(this.isSelected).append(')').toString();
    }
}
