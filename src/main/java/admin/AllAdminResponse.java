/*
 * Wraps the admin list from a response under the key "admins" and makes it Parcelable. The list
 * may be null. writeToParcel writes a 0 flag for null, or a 1 flag followed by the size and each
 * Admin. The creator reads the flag first, so a null list and an empty list each come back as they
 * were sent.
 */
package admin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.NullChecks;

import com.google.gson.annotations.SerializedName;

public final class AllAdminResponse implements Parcelable {

    public static final Parcelable.Creator<AllAdminResponse> CREATOR = new AllAdminResponseCreator();

    @SerializedName("admins")
    private final List<Admin> admins;

    private static final class AllAdminResponseCreator implements Parcelable.Creator<AllAdminResponse> {
        @Override // android.os.Parcelable.Creator
        public final AllAdminResponse createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            ArrayList arrayList = null;
            // A 0 flag leaves the list null. A list sent as 1 then 0 comes back as an empty list,
            // not null.
            if (parcel.readInt() != 0) {
                int index = 0;
                int count = parcel.readInt();
                arrayList = new ArrayList(count);
                while (index != count) {
                    // Each call rebuilds one Admin through Admin.CREATOR and moves index forward
                    // by one until it reaches count.
                    index = ParcelUtils.addFromParcel(Admin.CREATOR, parcel, arrayList, index, 1);
                }
            }
            return new AllAdminResponse(arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final AllAdminResponse[] newArray(int size) {
            return new AllAdminResponse[size];
        }
    }

    public AllAdminResponse() {
        // The no-argument constructor gives a response whose admins list is null.
        this(null);
    }

    public final List<Admin> getAdmins() {
        return this.admins;
    }

    public AllAdminResponse(List<Admin> list) {
        this.admins = list;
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
        if ((other instanceof AllAdminResponse) && NullChecks.areEqual(this.admins, ((AllAdminResponse) other).admins)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<Admin> list = this.admins;
        // A null list hashes to 0. This matches equals, which treats two null lists as equal.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AllAdminResponse(admins=");
        return sb.append(this.admins).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkParameterNotNull(out, "out");
        List<Admin> list = this.admins;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(list.size());
        Iterator<Admin> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
    }
}
