/*
 * Carries the name, phone, email and business ids used to create an admin. Any of these may be
 * null. The three strings are parceled first, then a presence flag for the id list, then the size
 * and each id as a raw long. The creator reads these back in the same order. equals, hashCode and
 * toString accept null in every field.
 */
package admin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.util2.NullChecks;

import com.google.gson.annotations.SerializedName;

public final class CreateAdminRequest implements Parcelable {

    public static final Parcelable.Creator<CreateAdminRequest> CREATOR = new CreateAdminRequestCreator();

    @SerializedName("businessIds")
    private final List<Long> businessIds;

    @SerializedName("email")
    private final String email;

    @SerializedName("name")
    private final String name;

    @SerializedName("phone")
    private final String phone;

    private static final class CreateAdminRequestCreator implements Parcelable.Creator<CreateAdminRequest> {
        @Override // android.os.Parcelable.Creator
        public final CreateAdminRequest createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel: name, phone, email, then the flagged id
            // list.
            NullChecks.checkParameterNotNull(parcel, "parcel");
            String name = parcel.readString();
            String phone = parcel.readString();
            String email = parcel.readString();
            ArrayList arrayList = null;
            // A 0 flag means the list was null, so arrayList stays null rather than becoming
            // empty.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                arrayList = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    // Each id is read as a primitive long and boxed to Long before it is added.
                    arrayList.add(Long.valueOf(parcel.readLong()));
                    i++;
                }
            }
            return new CreateAdminRequest(name, phone, email, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final CreateAdminRequest[] newArray(int size) {
            return new CreateAdminRequest[size];
        }
    }

    public CreateAdminRequest(String name, String phone, String email, List<Long> businessIds) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.businessIds = businessIds;
    }

    public CreateAdminRequest() {
        // The no-argument constructor leaves every field null.
        this(null, null, null, null);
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
        if (!(other instanceof CreateAdminRequest)) {
            return false;
        }
        CreateAdminRequest createAdminRequest = (CreateAdminRequest) other;
        if (!NullChecks.areEqual(this.name, createAdminRequest.name) || !NullChecks.areEqual(this.phone, createAdminRequest.phone) || !NullChecks.areEqual(this.email, createAdminRequest.email) || !NullChecks.areEqual(this.businessIds, createAdminRequest.businessIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        // A null field adds 0, and the running total is multiplied by 31 after each field. With
        // all four fields null, the result is 0.
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String phone = this.phone;
        int hashCode2 = (hashCode + (phone == null ? 0 : phone.hashCode())) * 31;
        String email = this.email;
        int hashCode3 = (hashCode2 + (email == null ? 0 : email.hashCode())) * 31;
        List<Long> list = this.businessIds;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CreateAdminRequest(name=");
        sb.append((Object) this.name);
        sb.append(", phone=").append((Object) this.phone).append(", email=").append((Object) this.email);
        sb.append(", businessIds=");
        return sb.append(this.businessIds).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkParameterNotNull(out, "out");
        out.writeString(this.name);
        out.writeString(this.phone);
        out.writeString(this.email);
        List<Long> list = this.businessIds;
        // Writes flag 0 and nothing more, which createFromParcel turns back into a null list.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(list.size());
        // Each Long is taken as a Number and written with writeLong, matching the readLong calls
        // in createFromParcel.
        for (Number number : list) {
            out.writeLong(number.longValue());
        }
    }
}
