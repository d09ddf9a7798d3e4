/*
 * Declares the Retrofit endpoints for admin records: list, create, update and delete under the
 * admins path. Each method ends with a Kotlin Continuation, so Kotlin callers use them as suspend
 * functions, and the Object return carries the coroutine result or a suspension marker.
 */
package admin.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import admin.Admin;
import admin.AllAdminResponse;
import admin.CreateAdminRequest;

public interface AdminApi {
    @DELETE("admins/{id}")
    Object deleteAdmin(@Path("id") long id, Continuation<? super Unit> continuation);

    @GET("admins")
    Object getAdmins(Continuation<? super AllAdminResponse> continuation);

    @POST("admins")
    Object createAdmin(@Body CreateAdminRequest createAdminRequest, Continuation<? super Admin> continuation);

    @PUT("admins/{id}")
    Object updateAdmin(@Path("id") long id, @Body CreateAdminRequest createAdminRequest, Continuation<? super Admin> continuation);
}
