/*
 * Retrofit interface whose suspend-style GET takes a full URL at call time and yields the raw
 * ResponseBody.
 */
package app.api3;


import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Url;
import okhttp3.ResponseBody;

public interface UrlFetchApi {
    @GET
    public abstract java.lang.Object fetchResource(
            @Url String url,
            Continuation<? super ResponseBody> $completion
    );
}
