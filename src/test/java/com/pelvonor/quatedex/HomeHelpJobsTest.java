package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import backend.StubServer;
import backend.StubSession;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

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

    @Test
    public void truecallersSharedProfileLogsTheOwnerIn() throws Exception {
        new StubSession(server); // PHONE owns Asha Stores
        launch();
        Activity onboarding = UserTaps.nextScreen();
        UserTaps.await(R.id.et_number);
        // The SDK stand-in is never usable, so the screen hides its button.
        assertFalse(onboarding.findViewById(R.id.btn_login_truecaller).isShown());
        // What the SDK hands the callback the screen registered with it once the user consents.
        ITrueCallback callback = ReflectionHelpers.<TruecallerSdkScope>getField(TruecallerSDK.getInstance(), "scope").callback;
        TrueProfile profile = new TrueProfile();
        profile.payload = Base64.getEncoder().encodeToString(("{\"phoneNumber\":\"+91" + PHONE + "\",\"firstName\":\"Asha\"}").getBytes(StandardCharsets.UTF_8));
        profile.signature = "c2lnbmF0dXJl";
        callback.onSuccessProfileShared(profile);

        Activity home = UserTaps.nextScreen();
        assertTrue(home instanceof HomeActivity);
        UserTaps.awaitText("Asha Stores");
        // The token the server issued for the payload's phone is the app's session.
        String token = home.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_AUTH_TOKEN", null);
        assertEquals(PHONE, new JSONObject(get("user/profile", token)).getString("phone"));
    }

    private String get(String path, String token) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }
}
