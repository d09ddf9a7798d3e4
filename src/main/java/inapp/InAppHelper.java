/*
 * Holds one shared instance per process, which owns an InAppEvaluator built with argument 1 and an
 * insertion-ordered set of InAppListener objects. getInstance creates that instance lazily under a
 * lock on the class.
 */
package inapp;

import java.util.LinkedHashSet;
import java.util.Set;

import app.sdkconfig.SdkConfig;

import app.inapp.InAppEvaluator;

import listener.InAppListener;

public final class InAppHelper {

    public final String tag = "InApp_5.2.1_MoEInAppHelper";

    public static volatile InAppHelper instance;

    public final Set<InAppListener> listeners;

    public InAppEvaluator store;

    public InAppHelper() {
        store = new InAppEvaluator(1);
        listeners = new LinkedHashSet<>();
    }

    public static final InAppHelper getInstance() {
        InAppHelper _i = instance;
        // The volatile field is read once, then checked again under the lock, so concurrent first
        // callers end up sharing one instance.
        if (_i == null) {
            synchronized (InAppHelper.class) {
                _i = instance;
                if (_i == null) {
                    _i = new InAppHelper(null);
                }
                instance = _i;
            }
        }
        return _i;
    }

    // Used by getInstance(); the argument is ignored.
    public InAppHelper(SdkConfig config) {
        store = new InAppEvaluator(1);
        listeners = new LinkedHashSet<>();
    }
}
