package expense2;

import http.BodyParam;
import http.DeleteRequest;
import http.GetRequest;
import http.PathParam;
import http.PostRequest;
import http.PutRequest;

import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemRequest;
import app.sales.SaleExpenseItemResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


public interface ExpenseItemApi {
    @GetRequest("/expense/items")
    Object getItems(Continuation<? super SaleExpenseItemResponse> continuation);

    /**
     * The {id} segment comes from the id argument. The request object is the body, the same type
     * that createItem posts.
     */
    @PutRequest("/expense/items/{id}")
    Object updateItem(@PathParam("id") String id, @BodyParam SaleExpenseItemRequest saleExpenseItemRequest, Continuation<? super SaleExpenseItem> continuation);

    @PostRequest("/expense/items")
    Object createItem(@BodyParam SaleExpenseItemRequest saleExpenseItemRequest, Continuation<? super SaleExpenseItem> continuation);

    /**
     * Completes with Unit, so no response value is read.
     */
    @DeleteRequest("/expense/items/{id}")
    Object deleteItem(@PathParam("id") String id, Continuation<? super Unit> continuation);
}
