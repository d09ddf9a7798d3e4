/*
 * Stateless function that sets the Firebase Remote Config minimum fetch interval to 10 seconds on
 * whatever settings builder it is given.
 */
package app.splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class FetchIntervalConfigurator extends Lambda implements Function1 {
    /**
     * The function holds no state, so one shared instance is enough.
     */
    public static final FetchIntervalConfigurator INSTANCE = new FetchIntervalConfigurator();

    public FetchIntervalConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object settings) {
        // Passes the generic Function1 call on to the typed overload and returns Unit.
        this.invoke((FirebaseRemoteConfigSettings.Builder)settings);
        return Unit.INSTANCE;
    }

    public final void invoke(FirebaseRemoteConfigSettings.Builder settings) {
        Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        settings.setMinimumFetchIntervalInSeconds(10L);
    }
}
