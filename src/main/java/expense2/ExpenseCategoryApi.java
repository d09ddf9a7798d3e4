package expense2;

import http.BodyParam;
import http.DeleteRequest;
import http.GetRequest;
import http.PathParam;
import http.PostRequest;
import http.PutRequest;

import expense.ExpenseCategory;
import expense.ExpenseCategoryListResponse;
import expense.ExpenseCategoryRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


public interface ExpenseCategoryApi {
    @GetRequest("/expense/categories")
    Object getCategories(Continuation<? super ExpenseCategoryListResponse> continuation);

    /**
     * The {id} segment is filled from the id argument. The request object is sent as the body, as
     * in createCategory.
     */
    @PutRequest("/expense/categories/{id}")
    Object updateCategory(@PathParam("id") String id, @BodyParam ExpenseCategoryRequest expenseCategoryRequest, Continuation<? super ExpenseCategory> continuation);

    @PostRequest("/expense/categories")
    Object createCategory(@BodyParam ExpenseCategoryRequest expenseCategoryRequest, Continuation<? super ExpenseCategory> continuation);

    /**
     * Completes with Unit, so no response body is expected.
     */
    @DeleteRequest("/expense/categories/{id}")
    Object deleteCategory(@PathParam("id") String id, Continuation<? super Unit> continuation);
}
