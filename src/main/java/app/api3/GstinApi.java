/*
 * Retrofit interface whose single suspend-style GET puts the given GSTIN into the path and
 * resolves to a GstinResponse.
 */
package app.api3;

import app.sales.GstinResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GstinApi {
    @GET("/gstin/{gstin}")
    public abstract java.lang.Object getGstinDetails(
            @Path("gstin") String gstin,
            Continuation<? super GstinResponse> $completion
    );
}
