/*
 * Runs whole user jobs end to end under Robolectric, each against a fresh local server that is
 * started before every test and stopped after it. A test first seeds the server's data over plain
 * HTTP through the send, get and token helpers, then drives the app from its launcher screen with
 * UserTaps and checks both what the screens show and what the server then holds. The server field
 * is the only state the tests share, and send builds every URL from its port. assertCard and money
 * compare the dashboard's totals with text produced by the app's own currency formatter.
 */
package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.attachment.ui.VideoBottomSheet;
import app.util.AppUtils;

import backend.StubServer;
import backend.StubSession;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    /**
     * The login phone for every test, as ten digits; the Truecaller payload sends it with the +91
     * country prefix in front.
     */
    private static final String PHONE = "9876543210";
    /**
     * Replaced before each test and read by send for its port, so no data carries over from one
     * test to the next.
     */
    private StubServer server;

    /**
     * Runs before every test, so each test starts against a new server from AppLauncher.startHost.
     */
    @Before
    public void startServer() {
        server = AppLauncher.startHost();
    }

    /**
     * JUnit runs this after failed tests too, so the server is stopped even when an assertion
     * throws.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Starts the package's launcher activity the way a tap on the home screen icon would, resolved
     * from the package manager rather than named directly.
     */
    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return AppLauncher.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so the test fails at once and callers need no throws
            // clause for it.
            throw new AssertionError(e);
        }
    }

    /** Remote Config can't be fetched here: the update key gets the value the SDK then takes, its default. */
    private static void minimumVersion(long version) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // For version 9 the value is {"minForceUpdateVersion":9}, a JSON string stored under the
        // quatedexAppUpdate key.
        String value = "{\"minForceUpdateVersion\":" + version + "}";
        config.setDefaultsAsync(Map.of("quatedexAppUpdate", value));
        // setDefaultsAsync finishes later, so the test waits until the getter returns exactly this
        // value; launching sooner could let the splash read the previous default.
        UserTaps.waitFor("the default to be set", () -> value.equals(config.getString("quatedexAppUpdate")));
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdateAndOneAtItGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        minimumVersion(9); // the app is version 8
        Activity splash = launch();
        UserTaps.awaitText(app.getString(R.string.dialog_update_title));
        UserTaps.tapText(app.getString(R.string.label_update));
        // The Update button must have started a VIEW intent for the app's Play Store listing.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
        // Cancelling the dialog closes the splash screen instead of going on.
        UserTaps.tapText(app.getString(R.string.label_cancel));
        UserTaps.closed(splash);

        // A minimum equal to the app's version is not above it, so the same launch now reaches
        // onboarding.
        minimumVersion(8);
        launch();
        assertTrue(UserTaps.nextScreen() instanceof OnboardingActivity);
    }

    @Test
    public void truecallersSharedProfileLogsTheOwnerIn() throws Exception {
        new StubSession(server); // PHONE owns Asha Stores
        launch();
        Activity onboarding = UserTaps.nextScreen();
        // Waiting for the number field makes sure the screen is built before its Truecaller button
        // is checked.
        UserTaps.await(R.id.et_number);
        // The SDK stand-in is never usable, so the screen hides its button.
        assertFalse(onboarding.findViewById(R.id.btn_login_truecaller).isShown());
        // What the SDK hands the callback the screen registered with it once the user consents.
        ITrueCallback callback = ReflectionHelpers.<TruecallerSdkScope>getField(TruecallerSDK.getInstance(), "scope").callback;
        TrueProfile profile = new TrueProfile();
        // The payload is Base64 of JSON that holds the prefixed phone number and a first name,
        // encoded as UTF-8.
        profile.payload = Base64.getEncoder().encodeToString(("{\"phoneNumber\":\"+91" + PHONE + "\",\"firstName\":\"Asha\"}").getBytes(StandardCharsets.UTF_8));
        profile.signature = "c2lnbmF0dXJl";
        // Calling the registered callback by hand plays the SDK's success result, which the screen
        // then sends to the server to log in.
        callback.onSuccessProfileShared(profile);

        Activity home = UserTaps.nextScreen();
        assertTrue(home instanceof HomeActivity);
        UserTaps.awaitText("Asha Stores");
        // The token the server issued for the payload's phone is the app's session.
        String token = home.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_AUTH_TOKEN", null);
        // The saved token is used on the server's profile endpoint, which must answer with the
        // same phone.
        assertEquals(PHONE, new JSONObject(get("user/profile", token)).getString("phone"));
    }

    @Test
    public void anOwnerWithNoBusinessCreatesTheFirstOneFromHome() throws Exception {
        StubSession session = new StubSession(server);
        // A separate server session for the same user, used only to change data behind the app's
        // back.
        String token = token(PHONE);
        // The owner's only business is gone (deleting one takes a confirmation OTP).
        send("POST", "auth/confirmation/otp/request", token, "{}");
        // The confirmation code is read straight from the server for this phone, as the user would
        // get it.
        send("POST", "auth/confirmation/otp/verify", token, "{\"otp\":\"" + server.lastOtp(PHONE) + "\"}");
        send("DELETE", "businesses/" + session.getBusinessId(), token, null);

        // With no business left, logging in lands on home's create-business form.
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.type(R.id.et_business_name, "Meena General Store");
        // A mistyped email is refused on the form and creates nothing.
        UserTaps.type(R.id.et_business_email, "meena@example");
        UserTaps.tap(R.id.btn_continue);
        UserTaps.awaitText(home.getString(R.string.error_valid_email));
        // Still zero businesses on the server, so the bad email was stopped on the form before any
        // create request.
        assertEquals(0, new JSONObject(get("businesses", token)).getJSONArray("businesses").length());
        UserTaps.type(R.id.et_business_email, "meena@example.com");
        UserTaps.tap(R.id.btn_continue);

        // A successful create opens a new home screen, and its intent marks it as a new business.
        Activity newHome = UserTaps.nextScreen();
        assertTrue(newHome.getIntent().getBooleanExtra("IS_NEW_BUSINESS", false));
        TextView shownName = (TextView) UserTaps.await(newHome.getWindow().getDecorView(), R.id.tv_business_name);
        assertEquals("Meena General Store", shownName.getText().toString());
        JSONObject business = new JSONObject(send("GET", "businesses", token, null)).getJSONArray("businesses").getJSONObject(0);
        assertEquals("Meena General Store", business.getString("name"));
        assertEquals("meena@example.com", business.getString("email"));
    }

    @Test
    public void theDashboardShowsEachMonthsSalesTotals() throws Exception {
        new StubSession(server);
        String token = token(PHONE);
        // The new customer's id ties every sale and the payment below to one account.
        long customer = new JSONObject(send("POST", "sales/customers", token, "{\"name\":\"Kiran Traders\",\"phone\":\"9811122233\"}")).getLong("id");
        // Both dates are first days of a month, so every entry falls clearly in this month or the
        // one before.
        LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
        LocalDate lastMonth = thisMonth.minusMonths(1);
        // In paise: sale1 is 90000, sale2 is 120000 plus 7500, which is 127500, received is 50000
        // and earlier is 120000.
        int sale1 = 2 * 45000, sale2 = 120000 + 3 * 2500, received = 50000, earlier = 4 * 30000; // paise
        sale(token, customer, thisMonth, "[{\"name\":\"Rice 25kg\",\"unitPrice\":45000,\"quantity\":2}]");
        sale(token, customer, thisMonth, "[{\"name\":\"Oil tin\",\"unitPrice\":120000,\"quantity\":1},{\"name\":\"Soap\",\"unitPrice\":2500,\"quantity\":3}]");
        send("POST", "sales/payments-balance", token, "{\"customerId\":" + customer + ",\"amount\":" + received + ",\"date\":\"" + thisMonth + "\"}");
        sale(token, customer, lastMonth, "[{\"name\":\"Sugar 50kg\",\"unitPrice\":30000,\"quantity\":4}]");

        Activity home = UserTaps.logIn(server, PHONE);
        View card = UserTaps.row(R.id.rv_overview, home.getString(R.string.label_yet_to_receive_till_date));
        // Balance is 120000 + 90000 + 127500 - 50000 = 287500, the month's total is 217500 and
        // settled is 50000.
        assertCard(card, earlier + sale1 + sale2 - received, sale1 + sale2, received);
        // Cross-checks the server's own summary for this month: salesAmount must be 217500.
        String shown = new JSONObject(get("dashboard/cycle-start/" + thisMonth, token)).getJSONObject("summary").getJSONObject("sales").toString();
        assertTrue(shown, shown.contains("\"salesAmount\":" + (sale1 + sale2)));

        // The left arrow steps the dashboard back one month; the month label, such as its "MMM
        // yyyy" form in the default locale, shows that the step happened.
        UserTaps.tap(R.id.iv_left);
        UserTaps.awaitText(lastMonth.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault())));
        card = UserTaps.row(R.id.rv_overview, home.getString(R.string.label_yet_to_receive_till_date));
        // Last month holds only the 120000 sale and no payment, because the payment is dated this
        // month.
        assertCard(card, earlier, earlier, 0);

        // Stepping forward again must bring back this month's figures.
        UserTaps.tap(R.id.iv_right);
        UserTaps.awaitText(thisMonth.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault())));
        card = UserTaps.row(R.id.rv_overview, home.getString(R.string.label_yet_to_receive_till_date));
        assertCard(card, earlier + sale1 + sale2 - received, sale1 + sale2, received);
    }

    @Test
    public void anOwnerOfTwoBusinessesSwitchesToTheOther() throws Exception {
        new StubSession(server); // PHONE owns Asha Stores
        String token = token(PHONE);
        // The second business is created through the API, so the app only learns of it from the
        // server.
        send("POST", "businesses", token, "{\"name\":\"Asha Wholesale\",\"email\":\"wholesale@example.com\"}");

        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tap(UserTaps.awaitText("Asha Stores")); // the business name opens the business sheet
        UserTaps.tapText("Asha Wholesale");
        UserTaps.tapText(home.getString(R.string.switch_business));
        // The toast text is compared as a literal, not through a string resource.
        assertEquals("Business switched successfully", UserTaps.awaitToast());
        UserTaps.closed(home);
        // Whatever token the app holds after the switch must make the server report the new
        // business as current.
        String appToken = home.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_AUTH_TOKEN", null);
        JSONObject config = new JSONObject(get("config/user", appToken));
        assertEquals("Asha Wholesale", config.getJSONObject("userInfo").getJSONObject("business").getString("name"));

        // The app opened again shows the business it switched to.
        launch();
        // The freshly launched app's first screen must end up showing the switched-to business.
        Activity next = UserTaps.nextScreen();
        TextView shownName = (TextView) UserTaps.await(next.getWindow().getDecorView(), R.id.tv_business_name);
        UserTaps.waitFor("the new business's name", () -> "Asha Wholesale".equals(shownName.getText().toString()));
    }

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen shows the whole help page without scrolling
    public void getSupportOpensTheFaqsWhoseTopicsFilterAndWhoseAnswerVideoPlays() throws Exception {
        new StubSession(server);
        Activity home = UserTaps.logIn(server, PHONE);
        Activity faqs = openSupport(home);
        // The stub's FAQs: the first topic's first question, and the second topic with its first question and answer.
        JSONArray topics = new JSONObject(get("config/help/faqs", token(PHONE))).getJSONArray("faqs");
        // The first topic's first question, shown before any topic is picked and expected to go
        // once the second topic is chosen.
        String otherQuestion = topics.getJSONObject(0).getJSONArray("videos").getJSONObject(0).getString("title");
        JSONObject topic = topics.getJSONObject(1);
        JSONObject faq = topic.getJSONArray("videos").getJSONObject(0);
        UserTaps.awaitText(otherQuestion);

        UserTaps.tapText(topic.getString("category"));
        // Filtering is checked by absence: the test waits until the other topic's question is no
        // longer on screen.
        UserTaps.waitFor("the other topic's questions to go", () -> !UserTaps.shows(otherQuestion));
        // The question opens onto its answer, the video that explains it; the video opens in the video sheet.
        UserTaps.tapText(faq.getString("title"));
        UserTaps.tap(R.id.iv_video);
        // Polls the fragment manager by tag until the sheet has been added.
        VideoBottomSheet sheet = UserTaps.waitFor("the video sheet", () -> (VideoBottomSheet)
                ((FragmentActivity) faqs).getSupportFragmentManager().findFragmentByTag("VideoBottomSheet"));
        TextView title = (TextView) UserTaps.await(R.id.tv_title);
        assertEquals(faq.getString("title"), title.getText().toString());
        // Android's connectivity broadcast reaches the player's network listener, which loads the
        // player's page; the page's script then reports through the player's bridge that the
        // YouTube API has loaded and the player is ready, and the app has it load the FAQ's video.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the main looper deliver the broadcast and run the page load that follows it before
        // the web view is searched for.
        UserTaps.idle();
        // The web view is found anywhere inside the sheet's view tree, however deeply the player
        // nests it.
        WebView page = UserTaps.waitFor("the player's page", () -> webView(sheet.requireView()));
        // The object the page's script calls, as registered on the web view under that name.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // For example, a video key k gives javascript:loadVideo('k', 0.0), a load that starts from
        // zero seconds.
        String load = "javascript:loadVideo('" + faq.getString("videoKey") + "', 0.0)";
        UserTaps.waitFor("the video to load", () -> load.equals(shadowOf(page).getLastLoadedUrl()));

        // The sheet's close button closes it.
        UserTaps.tap(R.id.btn_close);
        // Closing is checked by the tag lookup coming back empty, and then by the title no longer
        // being shown.
        UserTaps.waitFor("the video sheet to close", () -> ((FragmentActivity) faqs).getSupportFragmentManager().findFragmentByTag("VideoBottomSheet") == null);
        assertFalse(title.isShown());
    }

    /** The web view inside the view, or null. */
    private static WebView webView(View view) {
        // Searches depth first in child order and returns the first match; a null result lets
        // waitFor keep polling until the player has added its page.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void supportIsCalledOrChattedWithOnWhatsAppFromTheHelpPage() throws Exception {
        new StubSession(server);
        // Read straight from the server, so the expected phone and WhatsApp numbers come from the
        // same data the app loads.
        JSONObject help = new JSONObject(get("config/help", token(PHONE)));
        Application app = RuntimeEnvironment.getApplication();
        Activity faqs = openSupport(UserTaps.logIn(server, PHONE));

        // Talk to us must start the dialler with a tel: URI of the call-support number.
        UserTaps.tapText(app.getString(R.string.talk_to_us));
        Intent dial = shadowOf(faqs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + help.getString("callSupportNumber"), dial.getDataString());

        // Without WhatsApp the app says so.
        UserTaps.tapText(app.getString(R.string.chat_with_us));
        // With nothing able to handle the whatsapp scheme, the app shows an error toast and starts
        // nothing.
        assertEquals(app.getString(R.string.error_whatsapp), UserTaps.awaitToast());
        assertNull(shadowOf(faqs).getNextStartedActivity());
        // With WhatsApp installed the chat opens there with the help number.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        // Registers an activity under the com.whatsapp package and gives it a VIEW filter for the
        // whatsapp scheme, so the app's lookup now finds a handler.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("whatsapp");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        UserTaps.tapText(app.getString(R.string.chat_with_us));
        Intent chat = shadowOf(faqs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat URI carries the help number in its phone parameter and the greeting in its text
        // parameter.
        assertEquals(help.getString("whatsappHelpNumber"), chat.getData().getQueryParameter("phone"));
        assertEquals(app.getString(R.string.msg_hello), chat.getData().getQueryParameter("text"));
    }

    /** The dashboard's menu: Get support opens the FAQ screen. */
    private static Activity openSupport(Activity home) {
        // Waiting for the business name makes sure home has loaded before its menu is opened.
        UserTaps.await(R.id.tv_business_name);
        UserTaps.tap(UserTaps.awaitText("More options"));
        UserTaps.tapListItem(home.getString(R.string.get_support));
        Activity faqs = UserTaps.nextScreen();
        assertTrue(faqs instanceof FaqActivity);
        return faqs;
    }

    private static void assertCard(View card, int balance, int total, int settled) {
        // The total is polled first because the card can show before its figures arrive; once it
        // matches, balance and settled are read straight away.
        UserTaps.waitFor("the card's totals", () -> money(total).equals(((TextView) card.findViewById(R.id.tv_total)).getText().toString()));
        assertEquals(money(balance), ((TextView) card.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(money(settled), ((TextView) card.findViewById(R.id.tv_settled)).getText().toString());
    }

    private static String money(int paise) {
        // Uses the app's own formatter and context, so the expected text follows the same currency
        // and locale rules as the screen.
        return AppUtils.formatPaiseAsCurrency(RuntimeEnvironment.getApplication(), (double) paise, false);
    }

    private void sale(String token, long customer, LocalDate date, String items) throws IOException {
        // LocalDate prints as yyyy-MM-dd, and every sale is marked same-state, with the items
        // passed through as a raw JSON array.
        send("POST", "sales/entries", token, "{\"customerId\":" + customer + ",\"date\":\"" + date + "\",\"isSameState\":true,\"items\":" + items + "}");
    }

    /** A session of this phone's user on the server, logged in by OTP as the app does. */
    private String token(String phone) throws IOException, org.json.JSONException {
        // Requests a code and then verifies it with the server's last code for this phone, the
        // same two steps the app takes; the result's token field is the session.
        send("POST", "auth/otp/request", null, "{\"phone\":\"" + phone + "\"}");
        String verified = send("POST", "auth/otp/verify", null, "{\"phone\":\"" + phone + "\",\"otp\":\"" + server.lastOtp(phone) + "\"}");
        return new JSONObject(verified).getString("token");
    }

    private String get(String path, String token) throws IOException {
        return send("GET", path, token, null);
    }

    private String send(String method, String path, String token, String json) throws IOException {
        // Always the loopback address on this test's server port; a null json sends no body, which
        // is what the GET and DELETE calls pass.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            // The token goes out as the whole Authorization value, with no scheme word in front.
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Any non-2xx status fails the test, and the message names the method, path and code.
            assertTrue(method + " " + path + ": " + response.code(), response.isSuccessful());
            // The body is read inside try-with-resources, so the response is closed afterwards
            // even when reading fails.
            return response.body().string();
        }
    }
}
