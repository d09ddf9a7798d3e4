/*
 * Retrofit suspend endpoint that loads the current user's profile with a GET.
 */
package auth;

import app.profile.UserProfile;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface UserProfileApi {

    @GET("user/profile")
    Object getUserProfile(Continuation<? super UserProfile> continuation);
}
