/*
 * Read-only summary of one customer's sales totals as deserialised by Gson from keys such as
 * salesAmount, amountReceived and balanceAmount. Every field is final and initialised to null, so
 * values only arrive through Gson's reflective field writes, and an instance made with new has all
 * nulls. Only balance, id and name have getters, while equals, hashCode and toString use all five
 * fields.
 */
package app.sales;


import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class CustomerOverview {
  @SerializedName("amountReceived")
  private final Integer amountReceived = null;

  @SerializedName("balanceAmount")
  private final Integer balanceAmount = null;

  @SerializedName("id")
  private final Long customerId = null;

  @SerializedName("name")
  private final String customerName = null;

  @SerializedName("salesAmount")
  private final Integer salesAmount = null;

  public final Integer getBalanceAmount() {
    return this.balanceAmount;
  }

  public final Long getCustomerId() {
    return this.customerId;
  }

  public final String getCustomerName() {
    return this.customerName;
  }

  /**
   * Compares the fields in the same order hashCode folds them, so equal objects always give equal
   * hashes.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof CustomerOverview) {
        CustomerOverview customerOverview = (CustomerOverview) obj;
        if (NullChecks.areEqual((Object) this.customerId, (Object) customerOverview.customerId)) {
          if (NullChecks.areEqual((Object) this.customerName, (Object) customerOverview.customerName)) {
            if (NullChecks.areEqual((Object) this.salesAmount, (Object) customerOverview.salesAmount)) {
              if (NullChecks.areEqual((Object) this.amountReceived, (Object) customerOverview.amountReceived)) {
                if (NullChecks.areEqual((Object) this.balanceAmount, (Object) customerOverview.balanceAmount)) {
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
   * Hash follows the order id, name, salesAmount, amountReceived, balanceAmount, multiplying the
   * running total by 31 before each next field is added; nulls add 0, so an all-null instance
   * hashes to 0.
   */
  public int hashCode() {
    Long l = this.customerId;
    int i2 = 0;
    int hashCode = (l != null ? l.hashCode() : 0) * 31;
    String str = this.customerName;
    int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
    Integer num = this.salesAmount;
    int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
    Integer num2 = this.amountReceived;
    int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
    Integer num3 = this.balanceAmount;
    if (num3 != null) {
      i2 = num3.hashCode();
    }
    return hashCode4 + i2;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("CustomerOverview(id=");
    sb.append(this.customerId);
    sb.append(", name=");
    sb.append(this.customerName);
    sb.append(", salesAmount=");
    sb.append(this.salesAmount);
    sb.append(", amountReceived=");
    sb.append(this.amountReceived);
    sb.append(", balanceAmount=");
    sb.append(this.balanceAmount);
    sb.append(')');
    return sb.toString();
  }
}
