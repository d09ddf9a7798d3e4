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

import base.Unit;

import async.Continuation2;

public interface ExpenseCategoryApi {
    @GetRequest("/expense/categories")
    Object getCategories(Continuation2<? super ExpenseCategoryListResponse> continuation);

    /**
     * The {id} segment is filled from the id argument. The request object is sent as the body, as
     * in createCategory.
     */
    @PutRequest("/expense/categories/{id}")
    Object updateCategory(@PathParam("id") String id, @BodyParam ExpenseCategoryRequest expenseCategoryRequest, Continuation2<? super ExpenseCategory> continuation);

    @PostRequest("/expense/categories")
    Object createCategory(@BodyParam ExpenseCategoryRequest expenseCategoryRequest, Continuation2<? super ExpenseCategory> continuation);

    /**
     * Completes with Unit, so no response body is expected.
     */
    @DeleteRequest("/expense/categories/{id}")
    Object deleteCategory(@PathParam("id") String id, Continuation2<? super Unit> continuation);
}
