package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import backend.StubSession;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A phone of today's size (Robolectric's default is a 320x470 dp screen of 2009, too short for
// the Expenses tab's header and list together).
@Config(shadows = TaskStackStarts.class, qualifiers = "w360dp-h800dp")
public class ExpenseCatalogJobsTest {
    private static final String PHONE = "9876543210";
    private StubServer server;
    private String token;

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

    /** Sends JSON to the stub server as the owner (a token from its own OTP login), and gives back the answer. */
    private String call(String method, String path, String json) throws Exception {
        if (token == null) {
            http("POST", "auth/otp/request", "{\"phone\":\"" + PHONE + "\"}");
            token = new JSONObject(http("POST", "auth/otp/verify",
                    "{\"phone\":\"" + PHONE + "\",\"otp\":\"" + server.lastOtp(PHONE) + "\"}")).getString("token");
        }
        return http(method, path, json);
    }

    private String http(String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }

    /** Home on the Expenses tab, with one earlier expense so that its tabs show. */
    private Activity expensesTab() throws Exception {
        new StubSession(server);
        call("POST", "expense/non-vendor-entries", "{\"date\":\"" + LocalDate.now() + "\",\"expenseName\":\"Shop rent\",\"amount\":1500000}");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        return home;
    }

    /** The user swipes the list up by a screenful. */
    private static void swipeUp(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.scrollBy(0, list.getHeight());
        UserTaps.idle();
    }

    /** Adds a vendor by the form that the vendors page opens. */
    private void addVendor(Activity home, String name, String phone) {
        UserTaps.tapText(home.getString(R.string.title_new_vendor));
        Activity add = UserTaps.nextScreen();
        UserTaps.type(R.id.et_customer_name, name);
        UserTaps.type(R.id.et_phone_number, phone);
        UserTaps.tap(R.id.btn_save);
        assertEquals("Vendor added successfully", UserTaps.awaitToast());
        UserTaps.waitFor("the form to close", add::isFinishing);
    }

    /** 17.1: two vendors are added from the vendors page; a malformed phone is refused first. */
    @Test
    public void addTwoVendors() throws Exception {
        Activity home = expensesTab();
        UserTaps.tapText(home.getString(R.string.label_vendors));
        UserTaps.tapText(home.getString(R.string.title_new_vendor));
        Activity add = UserTaps.nextScreen();
        UserTaps.type(R.id.et_customer_name, "Gupta Traders");
        UserTaps.type(R.id.et_phone_number, "12345");
        UserTaps.tap(R.id.btn_save);
        UserTaps.awaitText(add.getString(R.string.error_valid_phone_number));
        assertEquals(0, new JSONObject(call("GET", "expense/vendors", null)).getJSONArray("vendors").length());
        UserTaps.type(R.id.et_phone_number, "9812345670");
        UserTaps.tap(R.id.btn_save);
        assertEquals("Vendor added successfully", UserTaps.awaitToast());
        UserTaps.waitFor("the form to close", add::isFinishing);
        addVendor(home, "Mehta Packaging", "9822001100");

        JSONArray vendors = new JSONObject(call("GET", "expense/vendors", null)).getJSONArray("vendors");
        assertEquals(2, vendors.length());
        assertEquals("Gupta Traders", vendors.getJSONObject(0).getString("name"));
        assertEquals("9812345670", vendors.getJSONObject(0).getString("phone"));
        assertEquals("Mehta Packaging", vendors.getJSONObject(1).getString("name"));
        // Back on the vendors page (the tab shown again), both are listed.
        UserTaps.tapText(home.getString(R.string.title_dashboard));
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_vendors));
        UserTaps.row(R.id.rv_customer_vendor_entries, "Gupta Traders");
        swipeUp(home, R.id.rv_customer_vendor_entries);
        UserTaps.row(R.id.rv_customer_vendor_entries, "Mehta Packaging");
    }
}
