// Stands in for the runtime-permission helper of Truecaller's sign-in SDK, which the app bundles a
// part of (permission/PermissionFragment) and which is not served here; see the TruecallerSDK
// stand-in. Only the members the app calls: it gathers the permanently denied permissions of one
// request and hands them on once all results are in.
package permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RequestPermissionHandler {
    public final Activity activity;
    private final Consumer<List<String>> onDenied;
    private final List<String> permanentlyDenied = new ArrayList<>();

    public RequestPermissionHandler(Activity activity, Consumer<List<String>> onDenied) {
        this.activity = activity;
        this.onDenied = onDenied;
    }

    public void onPermissionResult(String permission, boolean deniedForGood) {
        if (deniedForGood) {
            permanentlyDenied.add(permission);
        }
    }

    public void dispatchResults() {
        onDenied.accept(new ArrayList<>(permanentlyDenied));
        permanentlyDenied.clear();
    }
}
