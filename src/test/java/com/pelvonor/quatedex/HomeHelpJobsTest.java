package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import backend.StubServer;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Jobs of the start, home, dashboard and help, each from the launcher against the stub server:
 * a forced update, Truecaller login, a first business, the monthly dashboard, switching business,
 * the FAQs, contacting support and a tutorial video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackStarts.class)
public class HomeHelpJobsTest {
    private static final String PHONE = "9876543210";
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("quatedex.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.pelvonor.quatedex.firebaseinitprovider");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return AppLauncher.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Remote Config can't be fetched here: the update key gets the value the SDK then takes, its default. */
    private static void minimumVersion(long version) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        String value = "{\"minForceUpdateVersion\":" + version + "}";
        config.setDefaultsAsync(Map.of("quatedexAppUpdate", value));
        UserTaps.waitFor("the default to be set", () -> value.equals(config.getString("quatedexAppUpdate")));
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdateAndOneAtItGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        minimumVersion(9); // the app is version 8
        Activity splash = launch();
        UserTaps.awaitText(app.getString(R.string.dialog_update_title));
        UserTaps.tapText(app.getString(R.string.label_update));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
        UserTaps.tapText(app.getString(R.string.label_cancel));
        UserTaps.waitFor("the splash to close", splash::isFinishing);

        minimumVersion(8);
        launch();
        assertTrue(UserTaps.nextScreen() instanceof OnboardingActivity);
    }
}
