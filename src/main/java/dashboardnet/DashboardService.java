package dashboardnet;

import dashboard.model.DashboardResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The dashboard call the dependency graph creates: the sales and expense summary of the cycle
 * that starts on the given date.
 */
public interface DashboardService {
    @GET("dashboard/cycle-start/{date}")
    Object getDashboard(@Path("date") String date, Continuation<? super DashboardResponse> continuation);
}
