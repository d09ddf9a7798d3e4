package auth;

import app.profile.UserProfile;
import kotlin.coroutines.Continuation;

/**
 * Suspending GET that returns the current user's profile.
 */
public interface UserProfileApi {

    @ai.f_2("user/profile")
    Object getUserProfile(Continuation<? super UserProfile> continuation);
}
