/*
 * Gson-filled result pairing an overall balanceAmount with a list of SalesOverview rows; both
 * fields are final and initialised to null, so only Gson's reflective writes give them values and
 * getOverview may return null.
 */
package app.sales;


import app.util2.NullChecks;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class SaleEntryOverviewResponse {
  @SerializedName("balanceAmount")
  private final Integer balanceAmount = null;

  @SerializedName("overview")
  private final List<SalesOverview> overview = null;

  public final Integer getBalanceAmount() {
    return this.balanceAmount;
  }

  public final List<SalesOverview> getOverview() {
    return this.overview;
  }

  /**
   * The overview lists compare element by element, in order, through List.equals.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SaleEntryOverviewResponse) {
        SaleEntryOverviewResponse saleEntryOverviewResponse = (SaleEntryOverviewResponse) obj;
        if (NullChecks.areEqual((Object) this.balanceAmount, (Object) saleEntryOverviewResponse.balanceAmount)) {
          if (NullChecks.areEqual((Object) this.overview, (Object) saleEntryOverviewResponse.overview)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Hash is balance*31 + list hash with nulls as 0; e.g. balance 10 and a null list gives 310.
   */
  public int hashCode() {
    Integer num = this.balanceAmount;
    int i2 = 0;
    int hashCode = (num != null ? num.hashCode() : 0) * 31;
    List<SalesOverview> list = this.overview;
    if (list != null) {
      i2 = list.hashCode();
    }
    return hashCode + i2;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("SaleEntryOverviewResponse(balanceAmount=");
    sb.append(this.balanceAmount);
    sb.append(", overview=");
    return sb.append(this.overview).append(')').toString();
  }
}
