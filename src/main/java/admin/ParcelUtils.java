package admin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelUtils {
    // Reads one element from the parcel into the list and returns the advanced index.
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        // The element is always appended at the end of the list; the index argument never chooses
        // its position.
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
