/*
 * Describes one sale line for a date: customer and payment ids, sales and received amounts, a
 * nested EntrySale and a customer name. Gson fills the annotated fields; customerName carries no
 * SerializedName and is public, so other code can set it directly, and customerId can be changed
 * through setCustomerId. As a Parcelable it nests EntrySale's own parcel data behind a presence
 * flag, and CREATOR must read in exactly writeToParcel's order. equals and hashCode cover all
 * seven fields, including the mutable customerId and customerName.
 */
package app.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelvonor.quatedex.common.model.EntrySale;

import app.util.AppUtils;
import app.util2.NullChecks;
import java.util.Calendar;
import java.util.Date;
import com.google.gson.annotations.SerializedName;

public final class SaleEntry implements Parcelable {
  @SerializedName("amountReceived")
  private final Integer amountReceived;

  @SerializedName("customerId")
  private Long customerId;

  /**
   * Public and mutable; in the parcel it is written last as a plain string with no presence flag.
   */
  public String customerName;

  @SerializedName("date")
  private final String date;

  @SerializedName("entry")
  private final EntrySale entry;

  @SerializedName("paymentId")
  private Long paymentId;

  @SerializedName("salesAmount")
  private final Integer salesAmount;

  public static final Creator<SaleEntry> CREATOR = new Creator<SaleEntry>() {
    @Override
    public SaleEntry createFromParcel(Parcel parcel) {
      // Reads the date, then for customerId, paymentId, salesAmount and amountReceived a flag
      // followed by the value when the flag is nonzero, then the EntrySale behind its own flag,
      // then customerName; any change to writeToParcel's order must be mirrored here.
      return new SaleEntry(parcel.readString(), parcel.readInt() == 0 ? null : parcel.readLong(),
          parcel.readInt() == 0 ? null : parcel.readLong(), parcel.readInt() == 0 ? null : parcel.readInt(),
          parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() != 0 ? (EntrySale) EntrySale.CREATOR.createFromParcel(parcel) : null,
          parcel.readString());
    }

    @Override
    public SaleEntry[] newArray(int i) {
      return new SaleEntry[i];
    }
  };

  public final Integer getAmountReceived() {
    return this.amountReceived;
  }

  public final String getDate() {
    return this.date;
  }

  /**
   * A null or empty date returns the current time; otherwise the yyyy-MM-dd parse result, with a
   * ParseException rethrown unchecked.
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

  public final EntrySale getEntry() {
    return this.entry;
  }

  public final Long getPaymentId() {
    return this.paymentId;
  }

  public final Integer getSalesAmount() {
    return this.salesAmount;
  }

  /**
   * Changing the id after the entry is put in a hash set changes its hashCode.
   */
  public final void setCustomerId(Long l) {
    this.customerId = l;
  }

  /**
   * Parameter order is date, customerId, paymentId, salesAmount, amountReceived, entry,
   * customerName, the same order CREATOR reads the parcel.
   */
  public SaleEntry(String str, Long l, Long l2, Integer num, Integer num2, EntrySale entrySale, String str2) {
    this.date = str;
    this.customerId = l;
    this.paymentId = l2;
    this.salesAmount = num;
    this.amountReceived = num2;
    this.entry = entrySale;
    this.customerName = str2;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SaleEntry) {
        SaleEntry saleEntry = (SaleEntry) obj;
        if (NullChecks.areEqual((Object) this.date, (Object) saleEntry.date)) {
          if (NullChecks.areEqual((Object) this.customerId, (Object) saleEntry.customerId)) {
            if (NullChecks.areEqual((Object) this.paymentId, (Object) saleEntry.paymentId)) {
              if (NullChecks.areEqual((Object) this.salesAmount, (Object) saleEntry.salesAmount)) {
                if (NullChecks.areEqual((Object) this.amountReceived, (Object) saleEntry.amountReceived)) {
                  if (NullChecks.areEqual((Object) this.entry, (Object) saleEntry.entry)) {
                    if (NullChecks.areEqual((Object) this.customerName, (Object) saleEntry.customerName)) {
                      return true;
                    }
                  }
                }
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
   * Seven fields are folded with factor 31 in constructor order; e.g. only salesAmount 2 set gives
   * 2*31*31*31 = 59582, and customerName's 0 adds nothing.
   */
  public int hashCode() {
    String str = this.date;
    int i2 = 0;
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    Long l = this.customerId;
    int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
    Long l2 = this.paymentId;
    int hashCode3 = (hashCode2 + (l2 != null ? l2.hashCode() : 0)) * 31;
    Integer num = this.salesAmount;
    int hashCode4 = (hashCode3 + (num != null ? num.hashCode() : 0)) * 31;
    Integer num2 = this.amountReceived;
    int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
    EntrySale entrySale = this.entry;
    int hashCode6 = (hashCode5 + (entrySale != null ? entrySale.hashCode() : 0)) * 31;
    String str2 = this.customerName;
    if (str2 != null) {
      i2 = str2.hashCode();
    }
    return hashCode6 + i2;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("SaleEntry(date=");
    sb.append(this.date);
    sb.append(", customerId=");
    sb.append(this.customerId);
    sb.append(", paymentId=");
    sb.append(this.paymentId);
    sb.append(", salesAmount=");
    sb.append(this.salesAmount);
    sb.append(", amountReceived=");
    sb.append(this.amountReceived);
    sb.append(", entry=");
    sb.append(this.entry);
    sb.append(", customerName=");
    return sb.append(this.customerName).append(')').toString();
  }

  /**
   * The flags argument is forwarded to EntrySale.writeToParcel so the nested write sees the same
   * flags.
   */
  public void writeToParcel(Parcel parcel, int i2) {
    parcel.writeString(this.date);
    Long l = this.customerId;
    if (l == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(l.longValue());
    }
    Long l2 = this.paymentId;
    if (l2 == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(l2.longValue());
    }
    Integer num = this.salesAmount;
    if (num == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(num.intValue());
    }
    Integer num2 = this.amountReceived;
    if (num2 == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(num2.intValue());
    }
    EntrySale entrySale = this.entry;
    if (entrySale == null) {
      parcel.writeInt(0);
    } else {
      // The 1 flag tells CREATOR to call EntrySale.CREATOR next; a null entry writes only the 0.
      parcel.writeInt(1);
      entrySale.writeToParcel(parcel, i2);
    }
    parcel.writeString(this.customerName);
  }

  /**
   * All fields start null; Gson sets the annotated ones after construction.
   */
  public SaleEntry() {
    this.date = null;
    this.customerId = null;
    this.paymentId = null;
    this.salesAmount = null;
    this.amountReceived = null;
    this.entry = null;
    this.customerName = null;
  }

  // Rethrows checked exceptions (such as ParseException) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
