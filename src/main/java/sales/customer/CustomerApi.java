package sales.customer;

import ai.o_2;
import ai.p_2;
import ai.s_2;

import app.customer.model.AllSalesCustomers;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Item routes use "sales/customers/{id}" with the id parameter; list and create use
 * "sales/customers" without one.
 */
public interface CustomerApi {
   @ai.b_2("sales/customers/{id}")
   Object deleteCustomer(@s_2("id") long id, Continuation<? super Unit> continuation);

   @o_2("sales/customers")
   Object createCustomer(@ai.a_2 CustomerVendorRequest request, Continuation<? super CustomerVendor> continuation);

   @ai.f_2("sales/customers/{id}")
   Object getCustomer(@s_2("id") long id, Continuation<? super CustomerVendor> continuation);

   @p_2("sales/customers/{id}")
   Object updateCustomer(@s_2("id") long id, @ai.a_2 CustomerVendorRequest request, Continuation<? super CustomerVendor> continuation);

   @ai.f_2("sales/customers")
   Object listCustomers(Continuation<? super AllSalesCustomers> continuation);
}
