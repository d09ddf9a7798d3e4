/*
 * Lists, creates, updates and deletes sales items through Retrofit suspend calls, passing ids as
 * strings in the path. Both list endpoints return SaleExpenseItemResponse, while create and update
 * return the single saved SaleExpenseItem. The leading slashes make each path resolve from the
 * base URL's host root.
 */
package sales.api2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemRequest;
import app.sales.SaleExpenseItemResponse;

public interface SalesItemsApi {
    @DELETE("/sales/items/{id}")
    Object deleteItem(@Path("id") String str, Continuation<? super Unit> continuation);

    @GET("/sales/items")
    Object getItems(Continuation<? super SaleExpenseItemResponse> continuation);

    @POST("/sales/items")
    Object createItem(@Body SaleExpenseItemRequest saleExpenseItemRequest, Continuation<? super SaleExpenseItem> continuation);

    @PUT("/sales/items/{id}")
    Object updateItem(@Path("id") String str, @Body SaleExpenseItemRequest saleExpenseItemRequest, Continuation<? super SaleExpenseItem> continuation);

    @GET("/sales/kaccha-items")
    Object getKacchaItems(Continuation<? super SaleExpenseItemResponse> continuation);
}
