/*
 * Retained fragment that asks for runtime permissions on resume and routes each grant or denial to
 * a request handler, which then dispatches the collected results. Permissions wait in
 * pendingPermissions, are requested under code 200, and the queue is cleared after both the
 * request and its result.
 */
package permission;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util2.NullChecks;

import java.util.Objects;

public final class PermissionFragment extends Fragment {
    public RequestPermissionHandler requestPermissionHandler;
    public String[] pendingPermissions;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps the handler and the pending permissions across activity
        // recreation.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkParameterNotNull(permissions, "permissions");
        NullChecks.checkParameterNotNull(grantResults, "grantResults");
        RequestPermissionHandler handler = this.requestPermissionHandler;
        if (handler != null) {
            Objects.requireNonNull(handler);
            NullChecks.checkParameterNotNull(permissions, "permissions");
            NullChecks.checkParameterNotNull(grantResults, "grantResults");
            if (requestCode == 200) {
                int length = grantResults.length;
                int index = 0;
                while (index < length) {
                    // A grant result of 0 means granted and is reported with false. Denials for
                    // which a rationale can still be shown are not reported at all.
                    if (grantResults[index] == 0) {
                        handler.onPermissionResult(permissions[index], false);
                    } else if (Build.VERSION.SDK_INT < 23 || !handler.activity.shouldShowRequestPermissionRationale(permissions[index])) {
                        // Denied and no rationale may be shown any more
                        handler.onPermissionResult(permissions[index], true);
                    }
                    index++;
                }
                handler.dispatchResults();
            }
            this.pendingPermissions = null;
            return;
        }
        // Reached only when a result arrives before requestPermissionHandler has been set.
        NullChecks.throwUninitializedProperty("requestPermissionHandler");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] permissions = this.pendingPermissions;
        if (permissions != null) {
            requestPermissions(permissions, 200);
        }
        // Cleared even when nothing was queued, so a later resume does not request again.
        this.pendingPermissions = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
