/*
 * Gson request body holding a nullable customer id and a phone number, mapped to "customerId" and
 * "customerPhoneNumber", with value equality over both fields.
 */
package app.invoice.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ShareInvoiceRequest {
   @SerializedName("customerId")
   private final Long customerId;
   @SerializedName("customerPhoneNumber")
   private final String customerPhoneNumber;

   public ShareInvoiceRequest(Long customerId, String customerPhoneNumber) {
      this.customerId = customerId;
      this.customerPhoneNumber = customerPhoneNumber;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShareInvoiceRequest)) {
         return false;
      } else {
         ShareInvoiceRequest that = (ShareInvoiceRequest)other;
         if (!Intrinsics.areEqual(this.customerId, that.customerId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.customerPhoneNumber, that.customerPhoneNumber);
         }
      }
   }

   @Override
   public int hashCode() {
      Long id = this.customerId;
      int result;
      // A missing id contributes 0, so the result is then the phone number's hash alone.
      if (id == null) {
         result = 0;
      } else {
         // Long.hashCode folds the high 32 bits into the low 32 bits; for id 1 this gives 1, so
         // after the multiply below the result is 31 plus the phone hash.
         result = id.hashCode();
      }

      result *= 31;
      int phoneHash = this.customerPhoneNumber.hashCode();
      return result + phoneHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ShareInvoiceRequest(customerId=");
      // A null id prints as "null" through StringBuilder.append(Object).
      builder.append(this.customerId);
      builder.append(", customerPhoneNumber=");
      builder.append(this.customerPhoneNumber);
      builder.append(')');
      return builder.toString();
   }
}
