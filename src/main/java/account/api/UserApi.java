/*
 * Reads and writes the current user's settings through Retrofit suspend calls. The GETs fetch the
 * config and the roles, while the PUTs replace the roles or switch business and return only Unit.
 * No method takes an id, so no path names the user.
 */
package account.api;

import com.pelvonor.quatedex.onboarding.model.UserRoles;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import app.business.model.UserConfig;
import app.business.model.UpdateUserRoleRequest;
import app.report.ChangeBusinessRequest;

public interface UserApi {
    @GET("config/user")
    Object getUserConfig(Continuation<? super UserConfig> continuation);

    @PUT("user/roles")
    Object updateUserRoles(@Body UpdateUserRoleRequest updateUserRoleRequest, Continuation<? super Unit> continuation);

    @GET("user/roles")
    Object getUserRoles(Continuation<? super UserRoles> continuation);

    @PUT("user/business")
    Object changeBusiness(@Body ChangeBusinessRequest changeBusinessRequest, Continuation<? super Unit> continuation);
}
