/*
 * Wraps one untyped service object that each constructor fills with a different kind of value, and
 * each method casts that object to the type it needs, so a method only works on an instance built
 * through the matching constructor. getInstance builds the shared instance with type 0, which
 * matches no case in initByType and leaves the service null until getService fills it with a
 * PushAmpController. fetchRecord and fetchDetails hand the stored network source to
 * coroutine-based fetches. hasPermissions checks runtime permissions against a stored Context, and
 * parseSettings picks a settings parser by version.
 */
package app.api2;


import admin.network.AdminApiHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.z_2;

import account.api.UserApiHolder;

import app.core.CoreHolder;
import app.core.GetVendorEntriesCoroutineKt;

import app.help.FaqsNetworkSource;

import app.salesreport.network.SalesReportDataSource;

import app.sales.ExpenseEntriesResponse;
import app.sales.SaleEntriesResponse;

import app.sdkconfig.SdkConfig;

import com.pelvonor.quatedex.components.Response;

import customerprofile.CustomerEntriesFetch;
import customerprofile.CustomerProfileNetworkSource;


import invoice.settings.SettingsSnapshot;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


import org.json.JSONObject;

import retry.SdkRetryPolicy;

import settingsjson.SettingsJsonTransform;

import settingsv3.SettingsV3JsonTransform;

import solver.InAppManager;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import androidx.core.content.ContextCompat;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.concurrent.TaskRunner;

public class ApiManager {

  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully built instance to
   * other threads; being public, it can also be reassigned from outside.
   */
  public static volatile ApiManager instance;


  /**
   * Returns the shared instance, creating it on first use.
   *
   * @return the shared instance
   */
  public static ApiManager getInstance() {
    if (instance == null) {
      synchronized (ApiManager.class) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
          instance = new ApiManager(0);
        }
      }
    }
    return instance;
  }

  public Object service;

  /**
   * Creates the PushAmpController on the first call and returns the same one afterwards; if
   * service already holds another kind of object, the cast throws ClassCastException.
   */
  public PushAmpController getService(Context context) {
    if ((PushAmpController) service == null) {
      service = new PushAmpController(new InAppManager(new z_2(context, SdkConfig.getInstance()), new SdkRetryPolicy(16), SdkConfig.getInstance()));
    }
    return (PushAmpController) service;
  }

  public Object fetchRecord(long customerId, String queryKey, Continuation<? super Response<SaleEntriesResponse>> continuation) {
    CustomerProfileNetworkSource network = (CustomerProfileNetworkSource) service;
    Objects.requireNonNull(network);
    // Runs the customer entries fetch on the IO dispatcher and suspends through the given
    // continuation; requireNonNull above fails fast with NullPointerException when no network
    // source was stored.
    return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new CustomerEntriesFetch(network, customerId, queryKey).invoke(c), continuation);
  }

  public Object fetchDetails(long vendorId, String queryKey, Continuation<? super Response<ExpenseEntriesResponse>> continuation) {
    final CoreHolder coreHolder = (CoreHolder) service;
    Objects.requireNonNull(coreHolder);

    return GetVendorEntriesCoroutineKt.getVendorEntries(coreHolder, vendorId, queryKey, continuation);
  }

  public ApiManager(UserApiHolder userApiHolder) {
    this.service = userApiHolder;
  }

  public ApiManager(FaqsNetworkSource api) {
    this.service = api;
  }

  public ApiManager(SalesReportDataSource api) {
    this.service = api;
  }

  public ApiManager(AdminApiHolder adminApiHolder) {
    this.service = adminApiHolder;
  }

  public ApiManager(SettingsJsonTransform apiCall) {
    this.service = apiCall;
  }

  public ApiManager(CoreHolder coreHolder) {
    this.service = coreHolder;
  }

  public ApiManager(CustomerProfileNetworkSource networkSource) {
    this.service = networkSource;
  }

  public ApiManager(Context context) {
    this.service = context;
  }

  public ApiManager(JSONObject json) {
    initJsonObject(json);
  }

  public ApiManager(Bundle bundle) {
    this.service = bundle;
  }

  public ApiManager(RealConnectionPool taskExecutor) {
    initValue(taskExecutor);
  }

  public ApiManager(int type) {
    initByType(type);
  }

  /**
   * Returns false as soon as any permission is denied, and true when all are granted or none are
   * passed; any RuntimeException, such as a ClassCastException when service is not a Context, also
   * yields false.
   */
  public boolean hasPermissions(String... permissions) {
    try {
      for (String s : permissions) {
        if (ContextCompat.checkSelfPermission((Context) service, s) == PackageManager.PERMISSION_DENIED) {
          return false;
        }
      }
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }

  public SettingsSnapshot parseSettings(JSONObject serviceObject) {
    try {
      // A settings_version of 3 selects the V3 transform and any other value the plain one; a
      // missing key makes getInt throw JSONException, which sneakyThrow rethrows unchanged.
      return (serviceObject.getInt("settings_version") != 3 ? new SettingsJsonTransform(8) : new SettingsV3JsonTransform<>(8)).parse((SettingsJsonTransform) service, serviceObject);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void initJsonObject(JSONObject json) {
    service = new JSONObject();
  }

  private void initValue(RealConnectionPool taskExecutor) {
    service = taskExecutor;
  }

  // The type selects what the service holds; other types leave it unset.
  private void initByType(int type) {
    switch (type) {
      case 2:
        service = new ArrayList<>();
        break;
      case 10:
        initJsonObject(null);
        break;
      case 12:
        // Pool keeping up to 5 idle connections, each for at most 5 minutes.
        initValue(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5, TimeUnit.MINUTES));
        break;
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure removes this cast at runtime, so the original exception escapes unwrapped; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
