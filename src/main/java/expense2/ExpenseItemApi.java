/*
 * Declares the Retrofit HTTP calls that list, update, create and delete expense items. Each method
 * takes a Kotlin Continuation and returns Object, as a suspending call would. The result is
 * delivered through that continuation.
 */
package expense2;


import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemRequest;
import app.sales.SaleExpenseItemResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Body;


public interface ExpenseItemApi {
    @GET("/expense/items")
    Object getItems(Continuation<? super SaleExpenseItemResponse> continuation);

    @PUT("/expense/items/{id}")
    Object updateItem(@Path("id") String id, @Body SaleExpenseItemRequest saleExpenseItemRequest, Continuation<? super SaleExpenseItem> continuation);

    @POST("/expense/items")
    Object createItem(@Body SaleExpenseItemRequest saleExpenseItemRequest, Continuation<? super SaleExpenseItem> continuation);

    @DELETE("/expense/items/{id}")
    Object deleteItem(@Path("id") String id, Continuation<? super Unit> continuation);
}
