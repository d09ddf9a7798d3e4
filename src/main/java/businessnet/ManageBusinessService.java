package businessnet;

import app.business.model.Business;
import app.report.AllBusinessesResponse;
import app.report.ChangeBusinessRequest;
import app.report.CreateBusinessRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The user's businesses: list, create, update, delete (after an OTP confirmation) and switch the
 * one the session works in. Each method is a Kotlin suspend call through its trailing Continuation.
 */
public interface ManageBusinessService {

    @GET("businesses")
    Object getAllBusinesses(Continuation<? super AllBusinessesResponse> continuation);

    @POST("businesses")
    Object createBusiness(@Body CreateBusinessRequest request, Continuation<? super Business> continuation);

    @PUT("businesses/{id}")
    Object updateBusiness(@Path("id") long id, @Body Business business, Continuation<? super Business> continuation);

    @DELETE("businesses/{id}")
    Object deleteBusiness(@Path("id") long id, Continuation<? super Unit> continuation);

    @PUT("user/business")
    Object changeBusiness(@Body ChangeBusinessRequest request, Continuation<? super Unit> continuation);
}
