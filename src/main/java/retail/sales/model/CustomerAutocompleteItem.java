/*
 * Immutable Parcelable entry for a customer autocomplete list that pairs an optional
 * CustomerVendor with a display name and an info string. writeToParcel writes a presence int, the
 * customer when present, then the two strings, and CREATOR reads them back in exactly that order,
 * so a change to one side needs the same change to the other. equals and hashCode both cover all
 * three fields and treat null as a value.
 */
package retail.sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.sales.CustomerVendor;

import app.util2.NullChecks;


public final class CustomerAutocompleteItem implements Parcelable {
    public static final Creator<CustomerAutocompleteItem> CREATOR = new Creator<CustomerAutocompleteItem>() {
        @Override
        public final CustomerAutocompleteItem[] newArray(int size) {
            return new CustomerAutocompleteItem[size];
        }

        @Override
        public final CustomerAutocompleteItem createFromParcel(Parcel parcel) {
            NullChecks.checkParameterNotNull(parcel, "parcel");
            CustomerVendor customerVendor;
            // A 0 flag means no customer was written; any other value means the CustomerVendor's
            // own fields come next and must be consumed before the strings.
            if (parcel.readInt() == 0) {
                customerVendor = null;
            } else {
                customerVendor = (CustomerVendor) CustomerVendor.CREATOR.createFromParcel(parcel);
            }
            // Java evaluates arguments left to right, so the first readString fills customerName
            // and the second fills infoString, matching the write order.
            return new CustomerAutocompleteItem(customerVendor, parcel.readString(), parcel.readString());
        }
    };
    public final CustomerVendor customer;
    public final String customerName;
    public final String infoString;

    public CustomerAutocompleteItem() {
        // Mask 7 sets bits 1 and 2, so this yields an item whose three fields are all null.
        this(null, null, null, 7);
    }

    public CustomerAutocompleteItem(CustomerVendor customerVendor, String customerName, String infoString) {
        this.customer = customerVendor;
        this.customerName = customerName;
        this.infoString = infoString;
    }

    // Bits 1 and 2 of mask clear the customer and the name; the info string always starts empty.
    public CustomerAutocompleteItem(CustomerVendor customerVendor, String customerName, String infoString, int mask) {
        // For example, mask 1 with name "abc" gives a null customer, name "abc" and null info; bit
        // 4 changes nothing because info is dropped either way.
        this((mask & 1) != 0 ? null : customerVendor, (mask & 2) != 0 ? null : customerName, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerAutocompleteItem)) {
            return false;
        }
        CustomerAutocompleteItem customerAutocompleteItem = (CustomerAutocompleteItem) obj;
        if (!NullChecks.areEqual(this.customer, customerAutocompleteItem.customer)) {
            return false;
        }
        if (!NullChecks.areEqual(this.customerName, customerAutocompleteItem.customerName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.infoString, customerAutocompleteItem.infoString)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CustomerVendor customerVendor = this.customer;
        // Fields are folded as (h(customer) * 31 + h(name)) * 31 + h(info), with null counting as
        // 0; with only info "a" set the result is 97, and an all-null item hashes to 0.
        int result = (customerVendor == null ? 0 : customerVendor.hashCode()) * 31;
        String name = this.customerName;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String info = this.infoString;
        return result + (info != null ? info.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label reads CustomerAutocompleteUIItem rather than the class name, and null
        // fields print as null.
        StringBuilder sb = new StringBuilder("CustomerAutocompleteUIItem(customer=");
        sb.append(this.customer);
        sb.append(", customerName=");
        sb.append(this.customerName);
        sb.append(", infoString=");
        return sb.append(this.infoString).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkParameterNotNull(parcel, "out");
        CustomerVendor customerVendor = this.customer;
        // The 1 or 0 marker lets the reader tell whether customer fields follow, since a null
        // customer writes nothing of its own.
        if (customerVendor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            customerVendor.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.customerName);
        parcel.writeString(this.infoString);
    }
}
