/*
 * Gson-mapped holder for a list of SalesPerson that can also travel in a Parcel. writeToParcel
 * emits a presence flag, then the size and each person in turn, and CREATOR reads the same
 * sequence back, so the two must stay in step. equals and hashCode depend only on the list.
 */
package salesperson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import admin.ParcelUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Data model for all the sales persons
 */
public final class AllSalesPersons implements Parcelable {
	@SerializedName("salespersons")
	private final List<SalesPerson> salespersons;

	@Override
	public String toString() {
		return new StringBuilder("AllSalesPersons(salespersons=").append(salespersons).append(')').toString();
	}

	public static final Parcelable.Creator<AllSalesPersons> CREATOR = new Parcelable.Creator<AllSalesPersons>() {
		@Override
		public AllSalesPersons createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			ArrayList<SalesPerson> salespersons;
			// A 0 flag restores a null list; an empty list is written with flag 1 and size 0, so
			// null and empty survive the round trip as different values.
			if (in.readInt() == 0) {
				salespersons = null;
			} else {
				int size = in.readInt();
				salespersons = new ArrayList<>(size);
				// The counter advances to the index ParcelUtils.addFromParcel returns, and the
				// loop stops when it equals size.
				for (int i = 0; i != size; i = ParcelUtils.addFromParcel(SalesPerson.CREATOR, in, salespersons, i, 1)) {
				}
			}

			return new AllSalesPersons(salespersons);
		}

		@Override
		public AllSalesPersons[] newArray(int size) {
			return new AllSalesPersons[size];
		}
	};

	public AllSalesPersons() {
		salespersons = null;
	}

	public final List<SalesPerson> getSalespersons() {
		return salespersons;
	}

	public AllSalesPersons(List<SalesPerson> salespersons) {
		this.salespersons = salespersons;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeInt(this.salespersons == null ? 0 : 1);
		List<SalesPerson> salespersons = this.salespersons;
		if(salespersons != null) {
			parcel.writeInt(salespersons.size());

			// Each person is written without its own null flag, so elements are expected to be
			// non-null.
			for(SalesPerson salesPerson : salespersons)
				salesPerson.writeToParcel(parcel, flags);
		}
	}

	@Override
	public int hashCode() {
		List<SalesPerson> salespersons = this.salespersons;
		return salespersons != null ? salespersons.hashCode() : 0;
	}

	@Override
	public boolean equals(Object obj) {
		if(this != obj) {
			if(obj instanceof AllSalesPersons) {
				AllSalesPersons other = (AllSalesPersons)obj;
				if(Intrinsics.areEqual(this.salespersons, other.salespersons)) {
					return true;
				}
			}

			return false;
		}
		else {
			return true;
		}
	}
}
