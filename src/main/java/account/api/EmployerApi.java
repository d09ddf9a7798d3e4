/*
 * Creates or updates an employer through Retrofit suspend calls. Both send the same
 * CreateEmployerRequest body and return the resulting OnboardEmployer.
 */
package account.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import app.business.model.CreateEmployerRequest;
import app.business.model.OnboardEmployer;

public interface EmployerApi {
    /**
     * The long argument is substituted into the {id} path segment.
     */
    @PUT("employers/{id}")
    Object updateEmployer(@Path("id") long j, @Body CreateEmployerRequest createEmployerRequest, Continuation<? super OnboardEmployer> continuation);

    @POST("employers")
    Object createEmployer(@Body CreateEmployerRequest createEmployerRequest, Continuation<? super OnboardEmployer> continuation);
}
