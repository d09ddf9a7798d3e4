/*
 * Holds one payment's id, date string, amount and description, filled by Gson or built directly
 * and passed as a Parcelable. Unlike most of these models its fields are mutable through setters,
 * so equals and hashCode change after an edit and a hash-based collection must not hold one while
 * it is changed. parseDate turns the yyyy-MM-dd date into a Date, falling back to the current time
 * when the string is empty. The parcel holds a flag plus int for the id, the date, a flag plus int
 * for the amount, then the description.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.AppUtils;
import app.util2.NullChecks;
import java.util.Calendar;
import java.util.Date;
import com.google.gson.annotations.SerializedName;

public final class Payment implements Parcelable {
  @SerializedName("amount")
  private Integer amount;

  @SerializedName("date")
  private String date;

  @SerializedName("description")
  private String description;

  @SerializedName("id")
  private Integer paymentId;

  public static final Creator<Payment> CREATOR = new Creator<Payment>() {
    @Override
    public Payment createFromParcel(Parcel parcel) {
      // Reads follow the write order: id flag and int, date, amount flag and int, description,
      // which is also the four-argument constructor's parameter order.
      return new Payment(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
          parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
          parcel.readString());
    }

    @Override
    public Payment[] newArray(int i) {
      return new Payment[i];
    }
  };

  public final Integer getAmount() {
    return this.amount;
  }

  public final String getDate() {
    return this.date;
  }

  /**
   * A null or empty date gives now; a string that does not parse throws ParseException unchecked
   * through rethrowUnchecked, so callers see no declared exception.
   */
  public final Date parseDate() {
    try {
      Date date2;
      if (!TextUtils.isEmpty(this.date)) {
        String str = this.date;
        date2 = AppUtils.createDateFormat("yyyy-MM-dd").parse(str);
      } else {
        date2 = Calendar.getInstance().getTime();
      }
      return date2;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public final String getDescription() {
    return this.description;
  }

  public final void setAmount(Integer num) {
    this.amount = num;
  }

  public final void setDate(String str) {
    this.date = str;
  }

  public final void setDescription(String str) {
    this.description = str;
  }

  public Payment(Integer num, String str, Integer num2, String str2) {
    this.paymentId = num;
    this.date = str;
    this.amount = num2;
    this.description = str2;
  }

  // Defaults constructor: the arguments are ignored and every field starts out null.
  public Payment(Integer num, String str, Integer num2, String str2, int i2) {
    this.paymentId = null;
    this.date = null;
    this.amount = null;
    this.description = null;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Payment) {
        Payment payment = (Payment) obj;
        if (NullChecks.areEqual((Object) this.paymentId, (Object) payment.paymentId)) {
          if (NullChecks.areEqual((Object) this.date, (Object) payment.date)) {
            if (NullChecks.areEqual((Object) this.amount, (Object) payment.amount)) {
              if (NullChecks.areEqual((Object) this.description, (Object) payment.description)) {
                return true;
              }
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Hash is ((id*31+date)*31+amount)*31+description with nulls as 0; e.g. only amount 5 set gives
   * 5*31 = 155.
   */
  public int hashCode() {
    Integer num = this.paymentId;
    int i2 = 0;
    int hashCode = (num != null ? num.hashCode() : 0) * 31;
    String str = this.date;
    int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
    Integer num2 = this.amount;
    int hashCode3 = (hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31;
    String str2 = this.description;
    if (str2 != null) {
      i2 = str2.hashCode();
    }
    return hashCode3 + i2;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("Payment(id=");
    sb.append(this.paymentId);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", amount=");
    sb.append(this.amount);
    sb.append(", description=");
    return sb.append(this.description).append(')').toString();
  }

  public void writeToParcel(Parcel parcel, int i2) {
    Integer num = this.paymentId;
    if (num == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(num.intValue());
    }
    parcel.writeString(this.date);
    Integer num2 = this.amount;
    if (num2 == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(num2.intValue());
    }
    parcel.writeString(this.description);
  }

  /**
   * Gives Gson a no-argument entry point; the mask value passed has no effect on the result.
   */
  public Payment() {
    this((Integer) null, (String) null, (Integer) null, (String) null, 15);
  }

  // Rethrows checked exceptions (such as ParseException) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so the original throwable escapes as it is; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
