/*
 * Holds a single CustomerApi given at construction and exposes it as a final field.
 */
package sales.customer;

public class CustomerApiHolder {
   public final CustomerApi api;

   public CustomerApiHolder(CustomerApi api) {
      this.api = api;
   }
}
