/*
 * Retrofit declarations for listing, reading, creating, updating and deleting vendors under
 * /expense/vendors. Each method takes a Continuation and returns Object, which is the shape Kotlin
 * coroutines call as a suspending function.
 */
package app.expense.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.sales.CustomerVendor;
import app.sales.CustomerVendorRequest;

import app.vendor.model.AllVendorsResponse;

/**
 * API interface for vendor management
 */
public interface VendorApi {

    @GET("/expense/vendors")
    Object getVendors(Continuation<? super AllVendorsResponse> continuation);

    /**
     * The id argument fills the {id} path segment; the same holds for update and delete.
     */
    @GET("/expense/vendors/{id}")
    Object getVendor(@Path("id") long id,
                     Continuation<? super CustomerVendor> continuation);

    @POST("/expense/vendors")
    Object createVendor(@Body CustomerVendorRequest request,
                        Continuation<? super CustomerVendor> continuation);

    /**
     * Sends the request body for the vendor at id and resolves to the vendor returned by the
     * server.
     */
    @PUT("/expense/vendors/{id}")
    Object updateVendor(@Path("id") long id,
                        @Body CustomerVendorRequest request,
                        Continuation<? super CustomerVendor> continuation);

    /**
     * Resolves to Unit, so callers get no response body back.
     */
    @DELETE("/expense/vendors/{id}")
    Object deleteVendor(@Path("id") long id,
                        Continuation<? super Unit> continuation);
}
