package auth;

import app.profile.UserProfile;

/**
 * Suspending GET that returns the current user's profile.
 */
public interface UserProfileApi {

    @ai.f_2("user/profile")
    Object getUserProfile(jg.d_2<? super UserProfile> continuation);
}
