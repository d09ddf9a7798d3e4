/*
 * Declares the Retrofit HTTP calls that list, update, create and delete expense categories. Each
 * method takes a Kotlin Continuation and returns Object, which Retrofit handles as a suspending
 * call. The result arrives through the continuation.
 */
package expense2;


import expense.ExpenseCategory;
import expense.ExpenseCategoryResponse;
import expense.ExpenseCategoryRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Body;


public interface ExpenseCategoryApi {
    @GET("/expense/categories")
    Object getCategories(Continuation<? super ExpenseCategoryResponse> continuation);

    @PUT("/expense/categories/{id}")
    Object updateCategory(@Path("id") String id, @Body ExpenseCategoryRequest expenseCategoryRequest, Continuation<? super ExpenseCategory> continuation);

    @POST("/expense/categories")
    Object createCategory(@Body ExpenseCategoryRequest expenseCategoryRequest, Continuation<? super ExpenseCategory> continuation);

    @DELETE("/expense/categories/{id}")
    Object deleteCategory(@Path("id") String id, Continuation<? super Unit> continuation);
}
