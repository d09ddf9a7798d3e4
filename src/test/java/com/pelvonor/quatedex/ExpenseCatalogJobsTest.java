package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import backend.StubServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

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
        UserTaps.await(R.id.view_pager); // the month has loaded
        return home;
    }

    /** An amount in paise as the app shows it. */
    private static String rupees(int paise) {
        return String.format(Locale.US, "\u20b9 %,.2f", paise / 100.0);
    }

    private static String month(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US));
    }

    /** The user swipes the list up by a screenful. */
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
        UserTaps.await(R.id.view_pager); // the month has loaded
        UserTaps.tapText(home.getString(R.string.label_vendors));
        UserTaps.row(R.id.rv_customer_vendor_entries, "Gupta Traders");
        UserTaps.scrollToRow(R.id.rv_customer_vendor_entries, "Mehta Packaging");
    }

    /** A vendor on the server, and its id. */
    private long vendor(String name, String phone) throws Exception {
        return new JSONObject(call("POST", "expense/vendors", "{\"name\":\"" + name + "\",\"phone\":\"" + phone + "\"}")).getLong("id");
    }

    /** A vendor entry of one line on the server (prices in paise), and its id. */
    private long vendorEntry(long vendorId, LocalDate date, String item, double quantity, int unitPrice) throws Exception {
        return new JSONObject(call("POST", "expense/vendor-entries", "{\"vendorId\":" + vendorId + ",\"date\":\"" + date
                + "\",\"items\":[{\"name\":\"" + item + "\",\"quantity\":" + quantity + ",\"unitPrice\":" + unitPrice + "}]}")).getLong("id");
    }

    /** 17.3: a vendor's profile, from its row on the vendors page, shows its totals and its entries month by month. */
    @Test
    public void vendorProfileShowsTotalsAndMonthWiseEntries() throws Exception {
        new StubSession(server);
        long gupta = vendor("Gupta Traders", "9812345670");
        LocalDate today = LocalDate.now();
        vendorEntry(gupta, today, "Cartons", 20, 4500);          // 20 x 45.00 = 900.00
        vendorEntry(gupta, today.minusMonths(1), "Tape rolls", 12, 2500); // 12 x 25.00 = 300.00
        call("POST", "expense/payments-balance", "{\"vendorId\":" + gupta + ",\"date\":\"" + today + "\",\"amount\":50000}");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.await(R.id.view_pager); // the month has loaded
        UserTaps.tapText(home.getString(R.string.label_vendors));
        UserTaps.tap(UserTaps.row(R.id.rv_customer_vendor_entries, "Gupta Traders"));
        Activity profile = UserTaps.nextScreen();
        JSONObject summary = new JSONObject(call("GET", "expense/vendors/" + gupta + "/overview", null)).getJSONObject("expenseSummary");
        assertEquals(20 * 4500 + 12 * 2500, summary.getInt("expenseAmount"));
        assertEquals(20 * 4500 + 12 * 2500 - 50000, summary.getInt("balanceAmount"));
        UserTaps.awaitText(rupees(20 * 4500 + 12 * 2500)); // total expense
        UserTaps.awaitText(rupees(50000));                 // total paid
        UserTaps.awaitText("(-) " + rupees(20 * 4500 + 12 * 2500 - 50000)); // yet to pay
        // This month's section is open: its entry and the payment.
        UserTaps.awaitText(month(today));
        UserTaps.awaitText("2 entries");
        UserTaps.awaitText(rupees(20 * 4500));
        UserTaps.scrollToRow(R.id.rv_customer_vendor_entries, month(today.minusMonths(1)));
    }
}
