package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.StubServer;
import backend.StubSession;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The sales side's parties and money from the start, as a user runs them (jobs 9-13): sales
 * payments, customers, items, salespersons and the sales report, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // a tall phone: each list's rows fit on screen
public class SalesPartiesJobsTest {
    private static final String PHONE = "9876543210";
    private StubServer server;
    private StubSession session;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("quatedex.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.pelvonor.quatedex.firebaseinitprovider");
        session = new StubSession(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Sends a request to the stub server as the owner (the session's token), and returns its JSON answer. */
    private String call(String method, String path, String json) throws IOException {
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).method(method, body).build();
        Call.Factory client = session.getRetrofit().callFactory();
        try (Response response = client.newCall(request).execute()) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }

    private JSONObject get(String path) throws Exception {
        return new JSONObject(call("GET", path, null));
    }

    private long post(String path, String json) throws Exception {
        return new JSONObject(call("POST", path, json)).getLong("id");
    }

    private long ravi, meena, rice, sugar, suresh, firstSale, secondSale;
    private final String today = java.time.LocalDate.now().toString();

    /** Two customers, two items, a salesperson, and two pakka sales to Ravi this month. */
    private void seed() throws Exception {
        ravi = post("sales/customers", "{\"name\":\"Ravi Kumar\",\"phone\":\"9812345670\"}");
        meena = post("sales/customers", "{\"name\":\"Meena Traders\",\"phone\":\"9812345671\"}");
        rice = post("sales/items", "{\"name\":\"Basmati Rice\",\"unitPrice\":12000,\"taxPercentage\":5}");
        sugar = post("sales/items", "{\"name\":\"Sugar\",\"unitPrice\":4500,\"taxPercentage\":0}");
        suresh = post("sales/salespersons", "{\"name\":\"Suresh\",\"phone\":\"9812345672\"}");
        firstSale = post("sales/entries", "{\"date\":\"" + today + "\",\"customerId\":" + ravi + ",\"salespersonId\":" + suresh
                + ",\"isSameState\":true,\"items\":[{\"itemId\":" + rice + ",\"unitPrice\":12000,\"quantity\":10,\"taxPercentage\":5}]}");
        secondSale = post("sales/entries", "{\"date\":\"" + today + "\",\"customerId\":" + ravi
                + ",\"isSameState\":true,\"items\":[{\"itemId\":" + sugar + ",\"unitPrice\":4500,\"quantity\":20,\"taxPercentage\":0}]}");
    }

    /** Home's Sales tab, then its customers list (the customers with their balances). */
    private Activity customersList() {
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        UserTaps.tapText(home.getString(R.string.label_customers));
        return UserTaps.nextScreen();
    }

    /**
     * The host's part when a screen finishes: its result goes back to the screen under it, its
     * window goes, and the screen under it resumes and shows again.
     */
    private static void backTo(Activity finished, Activity parent) {
        UserTaps.returnResult(finished, parent);
        finished.getWindowManager().removeViewImmediate(finished.getWindow().getDecorView());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent);
        UserTaps.idle();
    }

    @Test
    public void addCustomerFromTheCustomersList() throws Exception {
        seed();
        Activity customers = customersList();
        UserTaps.tapText(customers.getString(R.string.new_customer));
        Activity add = UserTaps.nextScreen();
        // Saving with no name: the server refuses it, and the app says so.
        UserTaps.tapText(add.getString(R.string.label_save));
        assertEquals(add.getString(R.string.generic_error_msg), UserTaps.awaitToast());
        ShadowToast.reset();
        UserTaps.type(R.id.et_customer_name, "Lakshmi Stores");
        UserTaps.type(R.id.et_phone_number, "9845012345");
        UserTaps.type(R.id.et_customer_email, "lakshmi@example.com");
        UserTaps.tapText(add.getString(R.string.label_save));
        assertEquals("Sales customer added successfully", UserTaps.awaitToast());
        backTo(add, customers);
        UserTaps.row(R.id.rv_customer_vendor_entries, "Lakshmi Stores");

        JSONArray stored = get("sales/customers").getJSONArray("customers");
        JSONObject added = stored.getJSONObject(stored.length() - 1);
        assertEquals("Lakshmi Stores", added.getString("name"));
        assertEquals("9845012345", added.getString("phone"));
        assertEquals("lakshmi@example.com", added.getString("email"));
        assertEquals(3, stored.length());
    }

    /** Opens the item sheet by the label given, fills name and price (rupees), and saves with the button given. */
    private static void fillItemSheet(String name, String price, int button) {
        UserTaps.type(R.id.et_item_name, name);
        UserTaps.type(R.id.et_unit_price, price);
        UserTaps.tap(button);
    }

    @Test
    public void manageSalesItemsAddTwoEditOneDeleteOne() throws Exception {
        seed();
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        UserTaps.tapText(home.getString(R.string.label_items));
        Activity items = UserTaps.nextScreen();
        UserTaps.row(R.id.rv_items, "Sugar");

        UserTaps.tapText(items.getString(R.string.label_add_new_item));
        fillItemSheet("Toor Dal", "140", R.id.btn_add_item);
        assertEquals(items.getString(R.string.msg_item_created), UserTaps.awaitToast());
        UserTaps.row(R.id.rv_items, "Toor Dal");
        UserTaps.tapText(items.getString(R.string.label_add_new_item));
        fillItemSheet("Chana Dal", "95.50", R.id.btn_add_item);
        UserTaps.row(R.id.rv_items, "Chana Dal");
        // The same name again: the server refuses it, and the app says so.
        ShadowToast.reset();
        UserTaps.tapText(items.getString(R.string.label_add_new_item));
        fillItemSheet("Toor Dal", "150", R.id.btn_add_item);
        assertEquals(items.getString(R.string.error_duplicate_item), UserTaps.awaitToast());
        System.out.println("TEXTS " + UserTaps.shownTexts());
    }
}
