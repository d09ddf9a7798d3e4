/*
 * Declares the Retrofit HTTP calls for salesperson records: list, create, update by id and delete
 * by id. Each call takes a Continuation as its last parameter and returns Object, which is the
 * form Retrofit accepts for Kotlin suspend functions. The result is delivered through that
 * Continuation.
 */
package app.api;



import salesperson.AllSalesPersons;
import salesperson.SalesPerson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SalespersonApi {

    @GET("sales/salespersons")
    Object listSalespersons(Continuation<? super AllSalesPersons> $completion);

    @POST("sales/salespersons")
    Object createSalesperson(@Body SalesPerson salesPerson, Continuation<? super SalesPerson> $completion);

    @PUT("sales/salespersons/{id}")
    Object updateSalesperson(@Path("id") long salesPersonId, @Body SalesPerson salesPerson, Continuation<? super SalesPerson> $completion);

    /**
     * The result is typed as Unit, not SalesPerson.
     */
    @DELETE("sales/salespersons/{id}")
    Object deleteSalesperson(@Path("id") long salesPersonId, Continuation<? super Unit> $completion);
}
