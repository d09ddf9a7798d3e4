/*
 * Carries one day's sales payload from Gson: a date plus lists of entries, items, customers and
 * salespersons. The fields are final and both constructors set the lists to null, so list contents
 * come only from Gson's reflective writes and getEntries, getItems and getSalespersons may return
 * null. parseDate converts the yyyy-MM-dd date, or returns the current time when it is empty.
 */
package app.sales;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util2.NullChecks;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class SaleEntriesResponse {
  @SerializedName("customers")
  private final List<Customer> customers;

  @SerializedName("date")
  private final String date;

  @SerializedName("entries")
  private final List<SaleEntry> entries;

  @SerializedName("items")
  private final List<SaleItem> items;

  @SerializedName("salespersons")
  private final List<Salesperson> salespersons;

  public SaleEntriesResponse() {
    // Passes mask 31, whose bit 0 is set, so the date starts null as well.
    this((String) null, (List) null, (List) null, (List) null, (List) null, 31);
  }

  // Only the date is taken (when bit 0 of the mask is clear); the lists always start out null.
  public SaleEntriesResponse(String str, List list, List list2, List list3, List list4, int i2) {
    // Mask 30 keeps str as the date, mask 31 discards it; the other four bits change nothing here.
    this.date = (i2 & 1) != 0 ? null : str;
    this.entries = null;
    this.items = null;
    this.customers = null;
    this.salespersons = null;
  }

  /**
   * A null or empty date gives the current time; otherwise the parsed yyyy-MM-dd value, with a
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

  public final List<SaleEntry> getEntries() {
    return this.entries;
  }

  public final List<SaleItem> getItems() {
    return this.items;
  }

  public final List<Salesperson> getSalespersons() {
    return this.salespersons;
  }

  /**
   * Lists compare with List.equals, so both the order and the element equality of the SaleEntry,
   * SaleItem, Customer and Salesperson objects matter.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SaleEntriesResponse) {
        SaleEntriesResponse saleEntriesResponse = (SaleEntriesResponse) obj;
        if (NullChecks.areEqual((Object) this.date, (Object) saleEntriesResponse.date)) {
          if (NullChecks.areEqual((Object) this.entries, (Object) saleEntriesResponse.entries)) {
            if (NullChecks.areEqual((Object) this.items, (Object) saleEntriesResponse.items)) {
              if (NullChecks.areEqual((Object) this.customers, (Object) saleEntriesResponse.customers)) {
                if (NullChecks.areEqual((Object) this.salespersons, (Object) saleEntriesResponse.salespersons)) {
                  return true;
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
   * Folds the date then the four lists in order with factor 31, each list contributing its own
   * List.hashCode and a null contributing 0.
   */
  public int hashCode() {
    String str = this.date;
    int i = 0;
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    List<SaleEntry> list = this.entries;
    int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
    List<SaleItem> list2 = this.items;
    int hashCode3 = (hashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31;
    List<Customer> list3 = this.customers;
    int hashCode4 = (hashCode3 + (list3 != null ? list3.hashCode() : 0)) * 31;
    List<Salesperson> list4 = this.salespersons;
    if (list4 != null) {
      i = list4.hashCode();
    }
    return hashCode4 + i;
  }

  /**
   * Lists print through their own toString, so a large response produces a long string.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("SaleEntriesResponse(date=");
    sb.append(this.date);
    sb.append(", entries=");
    sb.append(this.entries);
    sb.append(", items=");
    sb.append(this.items);
    sb.append(", customers=");
    sb.append(this.customers);
    sb.append(", salespersons=");
    return sb.append(this.salespersons).append(')').toString();
  }

  // Rethrows checked exceptions (such as ParseException) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
