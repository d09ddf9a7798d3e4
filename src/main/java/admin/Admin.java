/*
 * Holds one administrator record with its linked businesses, read from JSON through the Gson key
 * annotations and passed between Android components as a Parcelable. writeToParcel writes id,
 * name, phone, email, employerId, userId, then the business count and each business. AdminCreator
 * reads the same values in the same order, so the two methods must change together. equals,
 * hashCode and toString all cover the same seven fields.
 */
package admin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.business.model.Business;
import app.util2.NullChecks;

import com.google.gson.annotations.SerializedName;

public final class Admin implements Parcelable {

    /**
     * Android finds the static field named CREATOR to rebuild an Admin from a Parcel.
     */
    public static final Parcelable.Creator<Admin> CREATOR = new AdminCreator();

    @SerializedName("businesses")
    private final List<Business> businesses;

    @SerializedName("email")
    private final String email;

    @SerializedName("employerId")
    private final long employerId;

    @SerializedName("id")
    private final long id;

    @SerializedName("name")
    private final String name;

    @SerializedName("phone")
    private final String phone;

    @SerializedName("userId")
    private final long userId;

    private static final class AdminCreator implements Parcelable.Creator<Admin> {
        @Override // android.os.Parcelable.Creator
        public final Admin createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            long id = parcel.readLong();
            String name = parcel.readString();
            String phone = parcel.readString();
            String email = parcel.readString();
            long employerId = parcel.readLong();
            long userId = parcel.readLong();
            int index = 0;
            int count = parcel.readInt();
            ArrayList arrayList = new ArrayList(count);
            while (index != count) {
                // addFromParcel appends one Business and returns index + 1. For a count of 2,
                // index goes 0, 1, 2 and the loop stops. A count of 0 reads nothing and gives an
                // empty list.
                index = ParcelUtils.addFromParcel(Business.CREATOR, parcel, arrayList, index, 1);
            }
            return new Admin(id, name, phone, email, employerId, userId, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final Admin[] newArray(int size) {
            return new Admin[size];
        }
    }

    /**
     * Name, phone and email are passed to NullChecks.checkParameterNotNull. The list is not
     * checked and is stored as given, not copied.
     */
    public Admin(long id, String name, String phone, String email, long employerId, long userId, List<Business> list) {
        NullChecks.checkParameterNotNull(name, "name");
        NullChecks.checkParameterNotNull(phone, "phone");
        NullChecks.checkParameterNotNull(email, "email");
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.employerId = employerId;
        this.userId = userId;
        this.businesses = list;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this Admin too.
     */
    public final List<Business> getBusinesses() {
        return this.businesses;
    }

    public final String getEmail() {
        return this.email;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Admin)) {
            return false;
        }
        Admin admin = (Admin) other;
        if (this.id != admin.id || !NullChecks.areEqual(this.name, admin.name) || !NullChecks.areEqual(this.phone, admin.phone) || !NullChecks.areEqual(this.email, admin.email) || this.employerId != admin.employerId || this.userId != admin.userId || !NullChecks.areEqual(this.businesses, admin.businesses)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Each field is folded in with a multiplier of 31. Long fields are first reduced to an int
        // by XOR-ing their high and low 32 bits, so an id of 1 contributes 1 ^ 0 = 1.
        int hash = (((int) (id ^ (id >>> 32))) * 31 + this.name.hashCode()) * 31;
        hash = (hash + this.phone.hashCode()) * 31;
        hash = (hash + this.email.hashCode()) * 31;
        long employerId = this.employerId;
        long userId = this.userId;
        // The fields are combined in the same order equals compares them: id, name, phone, email,
        // employerId, userId, businesses.
        return this.businesses.hashCode() + ((hash + ((int) (employerId ^ (employerId >>> 32)))) * 31 + ((int) (userId ^ (userId >>> 32)))) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Admin(id=");
        sb.append(this.id).append(", name=").append(this.name);
        sb.append(", phone=").append(this.phone).append(", email=").append(this.email);
        sb.append(", employerId=").append(this.employerId).append(", userId=").append(this.userId);
        sb.append(", businesses=");
        return sb.append(this.businesses).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkParameterNotNull(out, "out");
        out.writeLong(this.id);
        out.writeString(this.name);
        out.writeString(this.phone);
        out.writeString(this.email);
        out.writeLong(this.employerId);
        out.writeLong(this.userId);
        List<Business> list = this.businesses;
        // The size goes first so that createFromParcel knows how many Business entries to read. No
        // presence flag is written before it.
        out.writeInt(list.size());
        Iterator<Business> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
    }
}
