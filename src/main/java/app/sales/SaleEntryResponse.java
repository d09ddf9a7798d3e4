/*
 * Read-only sale result as Gson fills it from JSON: the EntrySale, its SaleItem list, the
 * Customer, the Salesperson and a date string. Each field is final and starts null, and no
 * constructor or setter assigns it, so a value can only arrive through a reflective field write
 * such as Gson's during deserialization. equals, hashCode and toString combine the five fields in
 * the order date, entry, salesItems, customer, salesperson.
 */
package app.sales;

import com.pelvonor.quatedex.common.model.EntrySale;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SaleEntryResponse {
  @SerializedName("customer")
  private final Customer customer = null;
  @SerializedName("date")
  private final String date = null;
  @SerializedName("entry")
  private final EntrySale entry = null;
  @SerializedName("salesItems")
  private final List<SaleItem> salesItems = null;
  @SerializedName("salesperson")
  private final Salesperson salesperson = null;

  public final Customer getCustomer() {
    // Returns null unless the JSON carried a customer object.
    return customer;
  }

  public final EntrySale getEntry() {
    return entry;
  }

  public final List<SaleItem> getSalesItems() {
    return salesItems;
  }

  public final Salesperson getSalesperson() {
    return salesperson;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SaleEntryResponse)) {
      return false;
    }
    SaleEntryResponse saleEntryResponse = (SaleEntryResponse) obj;
    // areEqual treats two nulls as equal, so two responses read from JSON with none of these keys
    // compare equal.
    if (!Intrinsics.areEqual(this.date, saleEntryResponse.date)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.entry, saleEntryResponse.entry)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.salesItems, saleEntryResponse.salesItems)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.customer, saleEntryResponse.customer)) {
      return false;
    }
    return Intrinsics.areEqual(this.salesperson, saleEntryResponse.salesperson);
  }

  @Override
  public int hashCode() {
    String date = this.date;
    int salespersonHash = 0;
    // Follows equals order with the 31-multiplier chain, and salesperson is added last without a
    // multiply. A response with every field null hashes to 0.
    int result = (date == null ? 0 : date.hashCode()) * 31;
    EntrySale entrySale = this.entry;
    result = (result + (entrySale == null ? 0 : entrySale.hashCode())) * 31;
    List<SaleItem> items = this.salesItems;
    result = (result + (items == null ? 0 : items.hashCode())) * 31;
    Customer customer = this.customer;
    result = (result + (customer == null ? 0 : customer.hashCode())) * 31;
    Salesperson salesperson = this.salesperson;
    if (salesperson != null) {
      salespersonHash = salesperson.hashCode();
    }
    return result + salespersonHash;
  }

  @Override
  public String toString() {
    // Includes date, which has no getter and so is visible only here and in equals and hashCode.
    StringBuilder builder = new StringBuilder("SaleEntryResponse(date=");
    builder.append(this.date);
    builder.append(", entry=");
    builder.append(this.entry);
    builder.append(", salesItems=");
    builder.append(this.salesItems);
    builder.append(", customer=");
    builder.append(this.customer);
    builder.append(", salesperson=");
    builder.append(this.salesperson);
    builder.append(')');
    return builder.toString();
  }
}
