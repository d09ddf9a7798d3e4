/*
 * Drives the app's Settings tab in Robolectric through UserTaps while also calling the in-process
 * stub server directly over OkHttp as the same owner. The direct calls seed data before a flow and
 * read back what the server holds after it. Setup logs the owner in over HTTP and keeps the token.
 * Each test then logs the app in through openSettings, taps and types through the helpers below,
 * and asserts both on the screen and on the server's JSON. Every test gets a fresh server from
 * startServer, which stopServer ends.
 */
package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.StubServer;
import backend.StubSession;

import com.pelvonor.quatedex.onboarding.view.OnboardingActivity;
import com.pelvonor.quatedex.splash.SplashActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings, businesses and admins (jobs 20.1-22.3), each from the app's start through the
 * Settings tab, against the stub server: the owner 9876543210 of "Asha Stores".
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * The number both logins use: the HTTP login in startServer and the app's login in
     * openSettings; server.lastOtp looks codes up by it.
     */
    private static final String PHONE = "9876543210";
    private StubServer server;
    private StubSession session;
    /**
     * Stays null until the OTP verify answer arrives, so call sends no Authorization header for
     * the two setup requests.
     */
    private String token;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void startServer() throws Exception {
        server = AppLauncher.startHost();
        session = new StubSession(server);
        // The request must come first, because lastOtp can only return a code the server has
        // generated for this number.
        call("POST", "auth/otp/request", "{\"phone\":\"" + PHONE + "\"}");
        // The token taken from the verify answer authorises every later call this test makes,
        // separately from whatever session the app opens in its own login.
        token = new JSONObject(call("POST", "auth/otp/verify",
                "{\"phone\":\"" + PHONE + "\",\"otp\":\"" + server.lastOtp(PHONE) + "\"}")).getString("token");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The owner's own call to the stub server (to seed data and to read what it holds). */
    private String call(String method, String path, String json) throws Exception {
        // GET calls pass a null body, while POST and PUT wrap the JSON as application/json; OkHttp
        // rejects a body on GET and requires one on POST or PUT.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", token);
        }
        // A non-2xx answer fails the test with the path and status in the message. The body is
        // read inside the try because the response is closed when it ends.
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }

    /** The status the stub server answers to a session's token. */
    private int profileStatus(String sessionToken) throws Exception {
        // Takes any token and returns the raw status without asserting, so the logout test can see
        // 200 before logout and 401 after.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/user/profile")
                .header("Authorization", sessionToken).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return response.code();
        }
    }

    private JSONObject business() throws Exception {
        // Takes the first listed business, which these tests treat as the session's own; where
        // several exist and one matters, businessNamed is used instead.
        return new JSONObject(call("GET", "businesses", null)).getJSONArray("businesses").getJSONObject(0);
    }

    private Activity openSettings() {
        // Logs in through the app's own screens, then switches to Settings by the tab's label. The
        // returned activity supplies strings and shared preferences.
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_settings));
        return home;
    }

    /** The user swipes the settings list to the row that shows this text. */
    private static View scrollTo(String text) {
        return UserTaps.scrollToRow(R.id.rv_all_entries, text);
    }

    /** The settings row with this title shows this value (once the app has it). */
    private static void seeRow(String title, String value) {
        // Polls rather than checking once, because the row's value only appears after the app's
        // own server call returns.
        UserTaps.waitFor(title + " showing " + value,
                () -> value.equals(((TextView) scrollTo(title).findViewById(R.id.tv_value)).getText().toString()));
    }

    @Test
    public void settingsShowTheBusinessAndAccountThatTheServerHolds() throws Exception {
        // Seeds a full business, one salesperson with a phone and one without, a second business
        // and an admin, so every row has a non-empty, non-zero value to show.
        call("PUT", "businesses/" + session.getBusinessId(), "{\"name\":\"Asha Stores\",\"email\":\"asha@example.com\","
                + "\"gstin\":\"27ABCDE1234F1Z5\",\"address\":{\"addressLine1\":\"12 MG Road\",\"addressLine2\":\"Camp\",\"city\":\"Pune\","
                + "\"state\":\"Maharashtra\",\"pinCode\":\"411001\"}}");
        call("POST", "sales/salespersons", "{\"name\":\"Ravi\",\"phone\":\"9000000002\"}");
        call("POST", "sales/salespersons", "{\"name\":\"Meena\"}");
        call("POST", "businesses", "{\"name\":\"Asha Fabrics\"}");
        session.addAdmin("9000000003");

        // Settings is opened only after seeding, so the app's first load already sees this data.
        Activity home = openSettings();
        // Expected values are read back from the server rather than written out, so the rows are
        // compared with what the server actually holds.
        JSONObject held = business();
        JSONObject address = held.getJSONObject("address");
        JSONObject profile = new JSONObject(call("GET", "user/profile", null));
        seeRow(home.getString(R.string.business_name), held.getString("name"));
        seeRow(home.getString(R.string.business_email_id), held.getString("email"));
        seeRow(home.getString(R.string.gstin), held.getString("gstin"));
        seeRow(home.getString(R.string.address), address.getString("addressLine1") + " " + address.getString("addressLine2") + ", "
                + address.getString("city") + ", " + address.getString("state") + ", " + address.getString("pinCode"));
        seeRow(home.getString(R.string.text_salespersons), home.getString(R.string.num_added, held.getInt("salesPersonCount")));
        seeRow(home.getString(R.string.txt_name), profile.getString("name"));
        seeRow(home.getString(R.string.phone_number), profile.getString("phone"));
        seeRow(home.getString(R.string.label_manage_admins), home.getString(R.string.num_active, profile.getInt("totalAdmins")));
        seeRow(home.getString(R.string.manage_businesses), home.getString(R.string.num_active, profile.getInt("businessCount")));
        // These pin the counts the rows were checked against: two salespersons were posted, and
        // the businesses are the session's plus the one posted.
        assertEquals(2, held.getInt("salesPersonCount"));
        assertEquals(2, profile.getInt("businessCount"));
    }

    /** Opens the sheet of the settings row with this title, types the value and saves it. */
    private static void editRow(String title, String value) {
        // Each single-value sheet, including name and email, is typed into through the same
        // et_customer_gstin field id.
        UserTaps.tap(scrollTo(title));
        UserTaps.type(R.id.et_customer_gstin, value);
        UserTaps.tap(R.id.btn_save);
    }

    @Test
    public void theBusinessNameEmailGstinAndTheOwnersNameAreEditedEachInItsSheet() throws Exception {
        // The owner's other shop in the same state is registered under the same GSTIN.
        String gstin = "27ABCDE1234F1Z5";
        // The second business gives the GSTIN sheet a name to look up when the same GSTIN is
        // entered below.
        call("POST", "businesses", "{\"name\":\"Asha Fabrics\",\"gstin\":\"" + gstin + "\"}");
        Activity home = openSettings();

        editRow(home.getString(R.string.business_name), "Asha General Stores");
        seeRow(home.getString(R.string.business_name), "Asha General Stores");
        assertEquals("Asha General Stores", business().getString("name"));

        // An address without a dot after the domain is refused in the sheet. Nothing reaches the
        // server, so the email is still null there, and the sheet stays open for the retyped
        // value.
        editRow(home.getString(R.string.business_email_id), "accounts@ashastores");
        UserTaps.awaitText(home.getString(R.string.error_valid_email));
        assertTrue(business().isNull("email"));
        UserTaps.type(R.id.et_customer_gstin, "accounts@ashastores.in");
        UserTaps.tap(R.id.btn_save);
        seeRow(home.getString(R.string.business_email_id), "accounts@ashastores.in");
        assertEquals("accounts@ashastores.in", business().getString("email"));

        editRow(home.getString(R.string.gstin), gstin);
        // The save only follows once the sheet has shown the name the server holds under that
        // GSTIN.
        UserTaps.awaitText("Asha Fabrics"); // the name registered under the GSTIN
        UserTaps.tap(R.id.btn_save);
        seeRow(home.getString(R.string.gstin), gstin);
        assertEquals(gstin, business().getString("gstin"));

        // 20.4: the owner's name, in the same sheet.
        editRow(home.getString(R.string.txt_name), "Asha Patil");
        seeRow(home.getString(R.string.txt_name), "Asha Patil");
        assertEquals("Asha Patil", new JSONObject(call("GET", "user/profile", null)).getString("name"));
    }

    @Test
    public void theAddressIsSavedFromItsFiveFieldsAndShownAsOne() throws Exception {
        Activity home = openSettings();
        // The address row opens a form of five separate fields, saved together by btn_add_address.
        UserTaps.tap(scrollTo(home.getString(R.string.address)));
        UserTaps.type(R.id.et_address_one, "12 MG Road");
        UserTaps.type(R.id.et_address_two, "Camp");
        UserTaps.type(R.id.et_city, "Pune");
        UserTaps.type(R.id.et_state, "Maharashtra");
        UserTaps.type(R.id.et_pincode, "411001");
        UserTaps.tap(R.id.btn_add_address);

        seeRow(home.getString(R.string.address), "12 MG Road Camp, Pune, Maharashtra, 411001");
        JSONObject address = business().getJSONObject("address");
        // The five stored fields are joined with "|" so a single assertion checks that each field
        // was saved separately and in its place.
        assertEquals("12 MG Road|Camp|Pune|Maharashtra|411001", address.getString("addressLine1") + "|" + address.getString("addressLine2")
                + "|" + address.getString("city") + "|" + address.getString("state") + "|" + address.getString("pinCode"));
    }

    @Test
    public void logoutAsksFirstAndEndsTheSessionOnTheServer() throws Exception {
        Activity home = openSettings();
        // The token the app stored at its own login, which is the session that logout must end;
        // the test's own token is left alone.
        String appToken = home.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_AUTH_TOKEN", null);
        UserTaps.tap(scrollTo(home.getString(R.string.label_logout)));
        UserTaps.awaitText(home.getString(R.string.logout_confirm_desc));
        UserTaps.tapText(home.getString(R.string.label_no));
        assertFalse(UserTaps.shows(home.getString(R.string.logout_confirm_desc)));
        // After No, the app's session is still valid on the server and the logout row is still on
        // screen.
        assertEquals(200, profileStatus(appToken));
        assertTrue(UserTaps.shows(home.getString(R.string.label_logout)));

        UserTaps.tap(scrollTo(home.getString(R.string.label_logout)));
        UserTaps.tapText(home.getString(R.string.label_yes));
        // Yes restarts the app at the splash, which routes to onboarding because the stored token
        // has been cleared.
        Activity splash = UserTaps.nextScreen();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(UserTaps.nextScreen() instanceof OnboardingActivity);
        assertEquals(null, home.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_AUTH_TOKEN", null));
        // The old token is refused, so the session ended on the server and not only in the app.
        assertEquals(401, profileStatus(appToken));
    }

    @Test
    public void theBannerSendsTheVerificationLinkAndGoesOnceItIsOpened() throws Exception {
        // A business email is needed for the verify-email row and banner to appear.
        call("PUT", "businesses/" + session.getBusinessId(), "{\"name\":\"Asha Stores\",\"email\":\"asha@example.com\"}");
        Activity home = openSettings();
        UserTaps.tap(scrollTo(home.getString(R.string.verify_email)));
        assertEquals(home.getString(R.string.email_verification_link_send), UserTaps.awaitToast());
        UserTaps.awaitText(home.getString(R.string.resend_verify_email));
        assertTrue(UserTaps.shows(home.getString(R.string.verify_email_text)));

        // The owner opens the link in the e-mail (in a browser, outside the app).
        String link = server.lastEmailLink("asha@example.com");
        // Cuts the link down to the path from "businesses/" on, because call builds the URL from
        // the server's own host and port.
        call("GET", link.substring(link.indexOf("businesses/")), null);
        assertEquals("VERIFIED", business().getString("emailStatus"));

        // Leaving the tab and coming back makes Settings load again, so it can pick up the status
        // that the server now reports as verified.
        UserTaps.tapText(home.getString(R.string.title_dashboard));
        UserTaps.tapText(home.getString(R.string.title_settings));
        // Requiring the business-name row first keeps the check from passing on a list that has
        // not loaded yet, where the banner would also be absent.
        UserTaps.waitFor("the banner to go", () -> scrollTo(home.getString(R.string.business_name)) != null
                && !UserTaps.shows(home.getString(R.string.verify_email_text)) && !UserTaps.shows(home.getString(R.string.resend_verify_email)));
    }

    private JSONObject businessNamed(String name) throws Exception {
        // Returns the first business with exactly this name, or null; callers read from the result
        // directly, so a missing name fails the test with an exception.
        JSONArray held = new JSONObject(call("GET", "businesses", null)).getJSONArray("businesses");
        for (int i = 0; i < held.length(); i++) {
            if (name.equals(held.getJSONObject(i).getString("name"))) {
                return held.getJSONObject(i);
            }
        }
        return null;
    }

    private static void openBusinesses(Activity home) {
        UserTaps.tap(scrollTo(home.getString(R.string.manage_businesses)));
        // Tapping the row starts a new screen, and nextScreen moves the test onto it.
        UserTaps.nextScreen();
    }

    @Test
    public void theBusinessesAreListedAndANewOneIsCreatedWithItsAddress() throws Exception {
        // This business has an email so the list can be checked for a second line of text besides
        // the names.
        call("POST", "businesses", "{\"name\":\"Asha Fabrics\",\"email\":\"fabrics@asha.in\"}");
        Activity home = openSettings();
        openBusinesses(home);
        JSONArray held = new JSONObject(call("GET", "businesses", null)).getJSONArray("businesses");
        // Each business the server holds must appear as a row in the list.
        for (int i = 0; i < held.length(); i++) {
            UserTaps.row(R.id.rv_all_entries, held.getJSONObject(i).getString("name"));
        }
        UserTaps.awaitText("fabrics@asha.in");

        UserTaps.tapText(home.getString(R.string.add_business));
        UserTaps.type(R.id.et_business_name, "Asha Sweets");
        UserTaps.type(R.id.et_business_email, "sweets@asha.in");
        UserTaps.type(R.id.et_customer_gstin, "27ABCDE1234F2Z4");
        UserTaps.tap(R.id.ll_address);
        UserTaps.type(R.id.et_address_one, "4 Laxmi Road");
        UserTaps.type(R.id.et_address_two, "Sadashiv Peth");
        UserTaps.type(R.id.et_city, "Pune");
        UserTaps.type(R.id.et_state, "Maharashtra");
        UserTaps.type(R.id.et_pincode, "411030");
        UserTaps.tap(R.id.btn_add_address);
        // Confirms the address form's parts came back to the business form in the shown format
        // before Continue is tapped.
        UserTaps.awaitText("4 Laxmi Road Sadashiv Peth, Pune, Maharashtra, 411030");
        UserTaps.tap(R.id.btn_continue);

        UserTaps.row(R.id.rv_all_entries, "Asha Sweets");
        JSONObject created = businessNamed("Asha Sweets");
        // Three: the session's business, the seeded one and the one just created.
        assertEquals(3, new JSONObject(call("GET", "businesses", null)).getJSONArray("businesses").length());
        assertEquals("sweets@asha.in", created.getString("email"));
        assertEquals("27ABCDE1234F2Z4", created.getString("gstin"));
        assertEquals("411030", created.getJSONObject("address").getString("pinCode"));
    }

    @Test
    public void anotherBusinessAndTheCurrentOneAreEdited() throws Exception {
        call("POST", "businesses", "{\"name\":\"Asha Fabrics\",\"email\":\"fabrics@asha.in\"}");
        Activity home = openSettings();
        openBusinesses(home);

        // Another business: saved with Save, and it may be deleted.
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Asha Fabrics"));
        // Only another business's sheet shows the delete action, so waiting for it also confirms
        // which kind of sheet opened.
        UserTaps.awaitText(home.getString(R.string.delete_business));
        UserTaps.type(R.id.et_business_name, "Asha Fabrics and Sarees");
        UserTaps.type(R.id.et_business_email, "sarees@asha.in");
        UserTaps.tap(R.id.btn_edit);
        UserTaps.row(R.id.rv_all_entries, "sarees@asha.in");
        assertEquals("sarees@asha.in", businessNamed("Asha Fabrics and Sarees").getString("email"));

        // The current business: Continue reads Save, and there is no delete.
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Asha Stores"));
        // The current business's sheet is titled for editing, offers no delete, and is saved with
        // btn_continue rather than btn_edit.
        UserTaps.awaitText(home.getString(R.string.edit_business));
        assertFalse(UserTaps.shows(home.getString(R.string.delete_business)));
        UserTaps.type(R.id.et_business_email, "stores@asha.in");
        UserTaps.type(R.id.et_customer_gstin, "27ABCDE1234F1Z5");
        UserTaps.tap(R.id.btn_continue);
        UserTaps.row(R.id.rv_all_entries, "stores@asha.in");
        JSONObject current = businessNamed("Asha Stores");
        assertEquals("stores@asha.in", current.getString("email"));
        assertEquals("27ABCDE1234F1Z5", current.getString("gstin"));
        // Still two, so saving an existing business changed it instead of adding one.
        assertEquals(2, new JSONObject(call("GET", "businesses", null)).getJSONArray("businesses").length());
    }

    @Test
    public void aBusinessIsDeletedWithTheOtpSentToTheOwner() throws Exception {
        call("POST", "businesses", "{\"name\":\"Asha Fabrics\",\"email\":\"fabrics@asha.in\"}");
        Activity home = openSettings();
        openBusinesses(home);
        // The login code is remembered so the wait below can tell when the server has sent a new
        // code for the delete.
        String loginOtp = server.lastOtp(PHONE);
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Asha Fabrics"));
        UserTaps.tap(R.id.btn_delete);
        // waitFor keeps polling while the lambda returns null, then returns the first new code it
        // sees.
        String otp = UserTaps.waitFor("the OTP SMS", () -> loginOtp.equals(server.lastOtp(PHONE)) ? null : server.lastOtp(PHONE));
        ViewGroup otpView = (ViewGroup) UserTaps.await(R.id.otp_view);

        StringBuilder wrong = new StringBuilder();
        // Adds one to each digit modulo 10, e.g. "4829" becomes "5930": every digit differs from
        // the real code but the length stays the same, so the sheet submits it as a complete code.
        for (char digit : otp.toCharArray()) {
            wrong.append((digit - '0' + 1) % 10);
        }
        // Child 1 of otp_view is the field the code is typed into, as in the login flow.
        UserTaps.type((EditText) otpView.getChildAt(1), wrong.toString());
        UserTaps.awaitText("Wrong or expired OTP"); // the server's message, shown by the sheet
        // The refused code deleted nothing on the server.
        assertEquals(2, new JSONObject(call("GET", "businesses", null)).getJSONArray("businesses").length());

        UserTaps.type((EditText) otpView.getChildAt(1), otp);
        UserTaps.awaitText(home.getString(R.string.desc_business_deleted, "Asha Fabrics"));
        UserTaps.tapText(home.getString(R.string.label_okay));
        // The list is open again with the remaining business before the deleted one is waited out.
        UserTaps.row(R.id.rv_all_entries, "Asha Stores");
        UserTaps.waitFor("the business to go", () -> !UserTaps.shows("Asha Fabrics"));
        JSONArray held = new JSONObject(call("GET", "businesses", null)).getJSONArray("businesses");
        assertEquals(1, held.length());
        assertEquals("Asha Stores", held.getJSONObject(0).getString("name"));
    }

    private JSONObject adminWithPhone(String phone) throws Exception {
        // Returns the first admin with this phone, or null when the server holds none; the delete
        // test relies on that null.
        JSONArray admins = new JSONObject(call("GET", "admins", null)).getJSONArray("admins");
        for (int i = 0; i < admins.length(); i++) {
            if (phone.equals(admins.getJSONObject(i).getString("phone"))) {
                return admins.getJSONObject(i);
            }
        }
        return null;
    }

    private static String businessNames(JSONObject admin) throws Exception {
        List<String> names = new ArrayList<>();
        JSONArray businesses = admin.getJSONArray("businesses");
        for (int i = 0; i < businesses.length(); i++) {
            names.add(businesses.getJSONObject(i).getString("name"));
        }
        // Sorted so that the comparison does not depend on the order the server lists an admin's
        // businesses, e.g. "Asha Fabrics, Asha Stores".
        Collections.sort(names);
        return String.join(", ", names);
    }

    @Test
    public void adminsAreListedAddedToTwoBusinessesAndEdited() throws Exception {
        // The new business's id is kept to check, after the edit, that the admin kept this
        // business and not the other.
        long fabrics = new JSONObject(call("POST", "businesses", "{\"name\":\"Asha Fabrics\"}")).getLong("id");
        // One admin is seeded so the add form has a number already in use to refuse.
        call("POST", "admins", "{\"name\":\"Kiran Joshi\",\"phone\":\"9000000003\",\"email\":\"kiran@asha.in\",\"businessIds\":["
                + session.getBusinessId() + "]}");
        Activity home = openSettings();
        UserTaps.tap(scrollTo(home.getString(R.string.label_manage_admins)));
        UserTaps.nextScreen();
        Activity admins = AppLauncher.turn(); // one list, still: Back at the end closes the screen
        // The name and the phone resolve to the same row view, so both are shown in one entry.
        assertEquals(UserTaps.row(R.id.rv_all_entries, "Kiran Joshi"), UserTaps.row(R.id.rv_all_entries, "9000000003"));

        UserTaps.tapText(home.getString(R.string.label_add_admin));
        UserTaps.type(R.id.et_admin_name, "Ravi Kumar");
        UserTaps.type(R.id.et_phone_number, "9000000003"); // Kiran's number
        UserTaps.awaitText(home.getString(R.string.error_admin_same_number));
        UserTaps.type(R.id.et_phone_number, "9123456789");
        UserTaps.type(R.id.et_business_email, "ravi@asha.in");
        // Both businesses are selected in the form's list before continuing.
        UserTaps.tap(UserTaps.row(R.id.rv, "Asha Stores"));
        UserTaps.tap(UserTaps.row(R.id.rv, "Asha Fabrics"));
        UserTaps.tap(R.id.btn_continue);
        UserTaps.row(R.id.rv_all_entries, "Ravi Kumar");
        JSONObject ravi = adminWithPhone("9123456789");
        assertEquals("Ravi Kumar|ravi@asha.in|Asha Fabrics, Asha Stores",
                ravi.getString("name") + "|" + ravi.getString("email") + "|" + businessNames(ravi));

        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Ravi Kumar"));
        UserTaps.awaitText(home.getString(R.string.label_edit_admin));
        UserTaps.type(R.id.et_admin_name, "Ravi K. Sharma");
        UserTaps.type(R.id.et_business_email, "ravi.sharma@asha.in");
        // Tapping an already selected business deselects it, which leaves only the second
        // business.
        UserTaps.tap(UserTaps.row(R.id.rv, "Asha Stores"));
        UserTaps.tap(R.id.btn_edit);
        UserTaps.row(R.id.rv_all_entries, "Ravi K. Sharma");
        ravi = adminWithPhone("9123456789");
        assertEquals("Ravi K. Sharma|ravi.sharma@asha.in|Asha Fabrics",
                ravi.getString("name") + "|" + ravi.getString("email") + "|" + businessNames(ravi));
        assertEquals(fabrics, ravi.getJSONArray("businesses").getJSONObject(0).getLong("id"));
        // Two admins: the seeded one and the one added; the edit changed the added one in place
        // instead of creating another.
        assertEquals(2, new JSONObject(call("GET", "admins", null)).getJSONArray("admins").length());
        UserTaps.back();
        // Back from the admins screen closes it.
        UserTaps.closed(admins);
    }

    @Test
    public void anAdminIsRemovedOnlyWhenTheOwnerSaysYes() throws Exception {
        call("POST", "admins", "{\"name\":\"Kiran Joshi\",\"phone\":\"9000000003\",\"email\":\"kiran@asha.in\",\"businessIds\":["
                + session.getBusinessId() + "]}");
        // A second admin keeps the list non-empty after the removal, so the wait below has a row
        // to find.
        call("POST", "admins", "{\"name\":\"Meena Rao\",\"phone\":\"9000000004\",\"businessIds\":[" + session.getBusinessId() + "]}");
        Activity home = openSettings();
        UserTaps.tap(scrollTo(home.getString(R.string.label_manage_admins)));
        UserTaps.nextScreen();

        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Kiran Joshi"));
        UserTaps.tap(R.id.btn_delete);
        UserTaps.awaitText(home.getString(R.string.delete_admin_confirm_desc));
        UserTaps.tapText(home.getString(R.string.label_no));
        // No closes the confirmation and the admin is still on the server.
        assertFalse(UserTaps.shows(home.getString(R.string.delete_admin_confirm_desc)));
        assertTrue(adminWithPhone("9000000003") != null);

        // The admin's sheet is still open after No, so delete is tapped again without reopening
        // it.
        UserTaps.tap(R.id.btn_delete);
        UserTaps.tapText(home.getString(R.string.label_yes));
        UserTaps.row(R.id.rv_all_entries, "Meena Rao");
        UserTaps.waitFor("Kiran to go from the list", () -> !UserTaps.shows("Kiran Joshi"));
        assertEquals(null, adminWithPhone("9000000003"));
        // Only the second seeded admin is left.
        assertEquals(1, new JSONObject(call("GET", "admins", null)).getJSONArray("admins").length());
    }
}
