/*
 * Retrofit interface for sales customers that can create, read, update and delete a customer by id
 * and list all customers, each written as a Kotlin suspend call through its trailing Continuation.
 * Paths are relative to the Retrofit base URL, the id fills {id}, and create and update send a
 * CustomerVendorRequest body.
 */
package sales.customer;


import app.customer.model.AllSalesCustomers;
import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CustomerApi {
   @DELETE("sales/customers/{id}")
   Object deleteCustomer(@Path("id") long id, Continuation<? super Unit> continuation);

   @POST("sales/customers")
   Object createCustomer(@Body CustomerVendorRequest request, Continuation<? super CustomerVendor> continuation);

   @GET("sales/customers/{id}")
   Object getCustomer(@Path("id") long id, Continuation<? super CustomerVendor> continuation);

   @PUT("sales/customers/{id}")
   Object updateCustomer(@Path("id") long id, @Body CustomerVendorRequest request, Continuation<? super CustomerVendor> continuation);

   @GET("sales/customers")
   Object listCustomers(Continuation<? super AllSalesCustomers> continuation);
}
