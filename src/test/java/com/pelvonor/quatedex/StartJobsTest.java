package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.error.UserSessionPrefs;

import backend.StubServer;
import backend.StubSession;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.quatedex.sales.ui.SalesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app as Android starts it (manifest Application, launcher activity, each screen it opens)
 * against the stub server: a first launch routes to onboarding; the phone-and-OTP login of an
 * owner, after a mistyped code that the server refuses, lands on home with the dashboard, the next launch goes straight to home and a link opens
 * the tab it names; a new number
 * signs up with its business details and lands on home; an owner who is also an admin chooses the
 * role to log in with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackStarts.class, qualifiers = "w411dp-h891dp") // a phone's screen: the sign-up form and its Continue fit
public class StartJobsTest {
    private static final String PHONE = "9876543210";
    private StubServer server;

    @Before
    public void startServer() {
        server = AppLauncher.startHost();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity launch(Intent intent) throws Exception {
        Activity screen = AppLauncher.start(intent);
        for (Intent next = AppLauncher.nextScreen(); next != null; next = AppLauncher.nextScreen()) {
            screen = AppLauncher.start(next);
        }
        return screen;
    }

    private static boolean shows(Activity activity, Class<? extends Fragment> type) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> type.isInstance(fragment) && fragment.isVisible());
    }

    @Test
    public void firstLaunchOpensOnboarding() throws Exception {
        assertTrue(launch() instanceof OnboardingActivity);
    }

    @Test
    public void otpLoginLandsOnHomeWithTheDashboardWhoseTabsSwitchAndLaterLaunchesAndLinksGoHome() throws Exception {
        new StubSession(server); // the owner of a business on the server
        launch();
        UserTaps.type(R.id.et_number, PHONE);
        UserTaps.tap(R.id.btn_login);
        EditText otpField = (EditText) ((ViewGroup) UserTaps.await(R.id.otp_view)).getChildAt(1);
        // A mistyped code: the server's message shows and nobody is logged in.
        String otp = server.lastOtp(PHONE);
        UserTaps.type(otpField, otp.substring(0, otp.length() - 1) + (otp.charAt(otp.length() - 1) == '9' ? '0' : '9'));
        UserTaps.awaitText("Wrong or expired OTP");
        assertFalse(otpField.getContext().getSharedPreferences("MyPREFERENCES", 0).getBoolean("KEY_LOGGED_IN", false));
        UserTaps.type(otpField, otp); // a complete code is verified
        Activity home = UserTaps.nextScreen();
        assertTrue(home instanceof HomeActivity);
        UserTaps.waitFor("the dashboard", () -> shows(home, DashboardFragment.class));
        // The bottom navigation moves between the main tabs.
        UserTaps.tapText(home.getString(R.string.title_sales));
        assertTrue(shows(home, SalesFragment.class));

        assertTrue(launch() instanceof HomeActivity);

        // A link to the sales tab, opened from outside, goes through the splash to that tab.
        Activity linked = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("quatedex://app/sales/"))
                .setClassName(home, "com.pelvonor.quatedex.splash.SplashActivity"));
        assertTrue(linked instanceof HomeActivity);
        assertEquals(1, linked.getIntent().getIntExtra("KEY_PAGE_ID", 0));
    }

    @Test
    public void aNewNumberSignsUpWithItsBusinessAndLandsOnHome() throws Exception {
        launch();
        UserTaps.type(R.id.et_number, "9123456780");
        UserTaps.tap(R.id.btn_login);
        ViewGroup otpView = (ViewGroup) UserTaps.await(R.id.otp_view);
        UserTaps.type((EditText) otpView.getChildAt(1), server.lastOtp("9123456780"));

        UserTaps.type(R.id.et_owner_name, "Ravi");
        UserTaps.type(R.id.et_business_name, "Ravi Traders");
        UserTaps.type(R.id.et_business_email, "ravi@example.com");
        UserTaps.tap(R.id.btn_continue);

        assertTrue(AppLauncher.start(AppLauncher.nextScreen()) instanceof HomeActivity);
    }

    @Test
    public void anOwnerWhoIsAlsoAnAdminChoosesTheRoleToLogInWith() throws Exception {
        new StubSession(server); // PHONE owns Asha Stores
        new StubSession(server, "9000000001", "Ravi Traders").addAdmin(PHONE);
        launch();
        UserTaps.type(R.id.et_number, PHONE);
        UserTaps.tap(R.id.btn_login);
        ViewGroup otpView = (ViewGroup) UserTaps.await(R.id.otp_view);
        UserTaps.type((EditText) otpView.getChildAt(1), server.lastOtp(PHONE));

        UserTaps.tap(R.id.rb_admin);
        UserTaps.tap(R.id.btn_continue);

        Activity home = AppLauncher.start(AppLauncher.nextScreen());
        assertTrue(home instanceof HomeActivity);
        assertTrue(UserSessionPrefs.isAdmin(home));
    }
}
