/*
 * Holds a balance amount and a list of CustomerOverview entries, which Gson maps under the keys
 * balanceAmount and customers. It is a plain value with two final fields. equals and hashCode both
 * treat null fields as equal, empty values.
 */
package app.sales;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CustomersSaleOverview {
  @SerializedName("balanceAmount")
  private final Integer balanceAmount;
  @SerializedName("customers")
  private final List<CustomerOverview> customers;

  public CustomersSaleOverview() {
    // Both fields start null, so callers must handle a missing balance and a missing list.
    this.balanceAmount = null;
    this.customers = null;
  }

  public final Integer getBalanceAmount() {
    return this.balanceAmount;
  }

  public final List<CustomerOverview> getCustomers() {
    return this.customers;
  }

  public CustomersSaleOverview(Integer balanceAmount, List<CustomerOverview> customers) {
    this.balanceAmount = balanceAmount;
    this.customers = customers;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CustomersSaleOverview)) {
      return false;
    }
    CustomersSaleOverview customersSaleOverview = (CustomersSaleOverview) obj;
    if (!Intrinsics.areEqual(this.balanceAmount, customersSaleOverview.balanceAmount)) {
      return false;
    }
    // Under List.equals, lists are equal only when they have the same elements in the same order.
    return Intrinsics.areEqual(this.customers, customersSaleOverview.customers);
  }

  @Override
  public int hashCode() {
    Integer balance = this.balanceAmount;
    int customersHash = 0;
    // The hash is the balance hash times 31 plus the list hash, with 0 used for null. For balance
    // 5 and no list this gives 5 * 31 = 155, since Integer.hashCode returns the value itself.
    int result = (balance == null ? 0 : balance.hashCode()) * 31;
    List<CustomerOverview> list = this.customers;
    if (list != null) {
      customersHash = list.hashCode();
    }
    return result + customersHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("CustomersSaleOverview(balanceAmount=");
    builder.append(this.balanceAmount);
    builder.append(", customers=");
    builder.append(this.customers);
    builder.append(')');
    return builder.toString();
  }
}
