/*
 * Holds a category's id and name, read from JSON by Gson under the keys id and name and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must stay in step: a
 * presence flag int, then the long id when the flag is 1, then the name string.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class Category implements Parcelable {
  @SerializedName("id")
  private final Long categoryId;

  @SerializedName("name")
  private final String categoryName;

  public static final Creator<Category> CREATOR = new Creator<Category>() {
    @Override
    public Category createFromParcel(Parcel parcel) {
      // Reads in exactly the order writeToParcel wrote; a 0 flag means the id was null and no long
      // follows, so the next read is the name.
      return new Category(parcel.readInt() == 0 ? null : parcel.readLong(),
          parcel.readString());
    }

    @Override
    public Category[] newArray(int i) {
      return new Category[i];
    }
  };

  public final Long getCategoryId() {
    return this.categoryId;
  }

  public final String getCategoryName() {
    return this.categoryName;
  }

  public Category(Long l, String str) {
    this.categoryId = l;
    this.categoryName = str;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Category) {
        Category category = (Category) obj;
        if (NullChecks.areEqual((Object) this.categoryId, (Object) category.categoryId)) {
          if (NullChecks.areEqual((Object) this.categoryName, (Object) category.categoryName)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Hash is id*31 + name with nulls counting as 0; e.g. id 2 and a null name gives 2*31 = 62.
   */
  public int hashCode() {
    Long l = this.categoryId;
    int i = 0;
    int hashCode = (l != null ? l.hashCode() : 0) * 31;
    String str = this.categoryName;
    if (str != null) {
      i = str.hashCode();
    }
    return hashCode + i;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("Category(id=");
    sb.append(this.categoryId);
    sb.append(", name=");
    return sb.append(this.categoryName).append(')').toString();
  }

  public void writeToParcel(Parcel parcel, int i) {
    Long l = this.categoryId;
    if (l == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(l.longValue());
    }
    parcel.writeString(this.categoryName);
  }

  /**
   * Both fields start null; Gson fills the annotated fields after construction.
   */
  public Category() {
    this.categoryId = null;
    this.categoryName = null;
  }
}
