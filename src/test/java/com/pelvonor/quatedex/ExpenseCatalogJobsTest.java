package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import backend.StubSession;

import com.google.firebase.provider.FirebaseInitProvider;
import com.pelvonor.quatedex.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// A phone of today's size (Robolectric's default is a 320x470 dp screen of 2009, too short for
// the Expenses tab's header and list together).
@Config(shadows = TaskStackStarts.class, qualifiers = "w360dp-h800dp")
public class ExpenseCatalogJobsTest {
    private static final String PHONE = "9876543210";
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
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

    /** An amount in paise as the app shows it. */
    private static String rupees(int paise) {
        return String.format(Locale.US, "\u20b9 %,.2f", paise / 100.0);
    }

    private static String month(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US));
    }

    /** Taps the view and gives back the text of the toast that the tap brings up. */
    private static String tapForToast(int id) {
        int before = ShadowToast.shownToastCount();
        UserTaps.tap(id);
        UserTaps.waitFor("a new toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the row shows this text in one of its views. */
    private static boolean shows(View row, String text) {
        if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) {
            return true;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                if (shows(((ViewGroup) row).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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
        assertEquals("Vendor added successfully", tapForToast(R.id.btn_save));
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
        assertEquals("Vendor added successfully", tapForToast(R.id.btn_save));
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
        swipeUp(profile, R.id.rv_customer_vendor_entries);
        UserTaps.awaitText(month(today.minusMonths(1)));
    }

    /** The names of a catalogue list on the server (expense/categories, expense/items). */
    private List<String> names(String path, String key) throws Exception {
        JSONArray list = new JSONObject(call("GET", path, null)).getJSONArray(key);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            names.add(list.getJSONObject(i).getString("name"));
        }
        return names;
    }

    /** Manage items, from the Expenses tab's menu. */
    private Activity manageItems() {
        new StubSession(server);
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.menu_manage_items));
        return UserTaps.nextScreen();
    }

    /** 18.1: two categories are added, one renamed and one deleted; a name already taken is refused. */
    @Test
    public void manageExpenseCategories() throws Exception {
        Activity manage = manageItems();
        UserTaps.tapText(manage.getString(R.string.label_categories));
        for (String name : new String[]{"Fuel", "Packaging"}) {
            UserTaps.tap(R.id.btn_action);
            UserTaps.type(R.id.et_category_name, name);
            assertEquals(manage.getString(R.string.msg_category_created), tapForToast(R.id.btn_add_item));
        }
        UserTaps.row(R.id.rv_items, "Packaging"); // the list, reloaded
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Fuel"));
        UserTaps.type(R.id.et_category_name, "Diesel");
        assertEquals(manage.getString(R.string.msg_category_updated), tapForToast(R.id.btn_save_item));
        UserTaps.row(R.id.rv_items, "Diesel");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Packaging"));
        UserTaps.tap(R.id.btn_delete_item);
        assertEquals(manage.getString(R.string.msg_category_deleted), confirmDeleteForToast(manage));

        List<String> names = names("expense/categories", "categories");
        assertTrue(names.contains("Diesel"));
        assertFalse(names.contains("Fuel") || names.contains("Packaging"));
        UserTaps.row(R.id.rv_items, "Diesel");
        // A name already taken, in other letters, is refused by the server with its message.
        UserTaps.tap(R.id.btn_action);
        UserTaps.type(R.id.et_category_name, "diesel");
        assertEquals("A category named diesel already exists", tapForToast(R.id.btn_add_item));
        assertEquals(names, names("expense/categories", "categories"));
    }

    /** Taps the confirmation dialog's Delete and gives back the toast it brings up. */
    private static String confirmDeleteForToast(Activity screen) {
        int before = ShadowToast.shownToastCount();
        UserTaps.tapText(screen.getString(R.string.txt_delete));
        UserTaps.waitFor("a new toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** 18.2: two expense items are added with their prices, one renamed and repriced, one deleted. */
    @Test
    public void manageExpenseItems() throws Exception {
        Activity manage = manageItems();
        String[][] items = {{"Cartons", "45", "4819"}, {"Tape rolls", "25", "3919"}};
        for (String[] item : items) {
            UserTaps.tap(R.id.btn_action);
            UserTaps.type(R.id.et_item_name, item[0]);
            UserTaps.type(R.id.et_unit_price, item[1]);
            UserTaps.type(R.id.et_hsn_code, item[2]);
            assertEquals(manage.getString(R.string.msg_item_created), tapForToast(R.id.btn_add_item));
        }
        UserTaps.row(R.id.rv_items, "Tape rolls");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Cartons"));
        UserTaps.type(R.id.et_item_name, "Cartons (large)");
        UserTaps.type(R.id.et_unit_price, "52.50");
        assertEquals(manage.getString(R.string.msg_item_updated), tapForToast(R.id.btn_save_item));
        UserTaps.row(R.id.rv_items, "Cartons (large)");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Tape rolls"));
        UserTaps.tap(R.id.btn_delete_item);
        assertEquals(manage.getString(R.string.msg_item_deleted), confirmDeleteForToast(manage));

        JSONArray saved = new JSONObject(call("GET", "expense/items", null)).getJSONArray("items");
        assertEquals(1, saved.length());
        assertEquals("Cartons (large)", saved.getJSONObject(0).getString("name"));
        assertEquals(5250, saved.getJSONObject(0).getInt("unitPrice"));
        assertEquals("4819", saved.getJSONObject(0).getString("itemCode"));
        UserTaps.waitFor("the deleted item to leave the list", () -> !UserTaps.shows("Tape rolls"));
    }

    /** A vendor's settings, from its row on the vendors page through its profile's menu. */
    private Activity vendorSettings(Activity home, String name) {
        UserTaps.tapText(home.getString(R.string.label_vendors));
        UserTaps.tap(UserTaps.row(R.id.rv_customer_vendor_entries, name));
        Activity profile = UserTaps.nextScreen();
        // Settings, in the toolbar's overflow menu (its popup list takes the tap as a menu item).
        UserTaps.waitFor("the profile's menu", () -> shadowOf(profile).getOptionsMenu() != null);
        shadowOf(profile).clickMenuItem(R.id.customer_vendor_settings);
        return UserTaps.nextScreen();
    }

    /** 17.4: a vendor's name is edited; 17.5: a vendor with entries can't be deleted, one without is. */
    @Test
    public void editAndDeleteVendors() throws Exception {
        new StubSession(server);
        long gupta = vendor("Gupta Traders", "9812345670");
        vendorEntry(gupta, LocalDate.now(), "Cartons", 20, 4500);
        long mehta = vendor("Mehta Packaging", "9822001100");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));

        Activity settings = vendorSettings(home, "Mehta Packaging");
        UserTaps.tapText("Mehta Packaging");
        UserTaps.type(R.id.et_name, "Mehta Packaging Co");
        UserTaps.tap(R.id.btn_save);
        UserTaps.awaitText("Mehta Packaging Co");
        assertEquals("Mehta Packaging Co", new JSONObject(call("GET", "expense/vendors/" + mehta, null)).getString("name"));

        UserTaps.tapText(settings.getString(R.string.label_delete));
        int before = ShadowToast.shownToastCount();
        UserTaps.tapText(settings.getString(R.string.label_yes));
        UserTaps.waitFor("a new toast", () -> ShadowToast.shownToastCount() > before);
        assertEquals("Vendor deleted successfully", ShadowToast.getTextOfLatestToast());
        Activity newHome = UserTaps.nextScreen();
        assertTrue(newHome instanceof HomeActivity);
        assertEquals(List.of("Gupta Traders"), names("expense/vendors", "vendors"));

        UserTaps.tapText(newHome.getString(R.string.title_expenses));
        settings = vendorSettings(newHome, "Gupta Traders");
        UserTaps.tapText(settings.getString(R.string.label_delete));
        int toasts = ShadowToast.shownToastCount();
        UserTaps.tapText(settings.getString(R.string.label_yes));
        UserTaps.waitFor("a new toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Vendor Gupta Traders has entries or payments", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Gupta Traders"), names("expense/vendors", "vendors"));
    }

    /** 19.1: the month's expense report, from the Expenses tab, by category, vendor, non-vendor name and item. */
    @Test
    public void monthlyExpenseReportTabs() throws Exception {
        new StubSession(server);
        LocalDate today = LocalDate.now();
        long gupta = vendor("Gupta Traders", "9812345670");
        long fuel = new JSONObject(call("POST", "expense/categories", "{\"name\":\"Fuel\"}")).getLong("id");
        call("POST", "expense/vendor-entries", "{\"vendorId\":" + gupta + ",\"date\":\"" + today + "\",\"categoryId\":" + fuel
                + ",\"items\":[{\"name\":\"Cartons\",\"quantity\":20,\"unitPrice\":4500},{\"name\":\"Tape rolls\",\"quantity\":12,\"unitPrice\":2500}]}");
        call("POST", "expense/non-vendor-entries", "{\"date\":\"" + today + "\",\"expenseName\":\"Shop rent\",\"amount\":1500000}");
        call("POST", "expense/non-vendor-entries", "{\"date\":\"" + today + "\",\"expenseName\":\"Tea\",\"amount\":12000}");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_view_report));
        Activity report = UserTaps.nextScreen();
        // Each tab shows the month's rows that the server computes: their names and amounts.
        String month = LocalDate.now().toString();
        String[][] tabs = {{"Categories", "category"}, {"Vendors", "vendor"}, {"Non-vendors", "non-vendor"}, {"Items", "item"}};
        for (String[] tab : tabs) {
            UserTaps.tapText(tab[0]);
            JSONObject figures = new JSONObject(call("GET", "expense/overview/report/" + tab[1] + "/cycle-start/" + month, null));
            JSONArray rows = figures.getJSONArray(figures.has("items") ? "items" : "entries");
            assertTrue(rows.length() >= 2 || tab[1].equals("vendor"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject figure = rows.getJSONObject(i);
                View row = UserTaps.row(R.id.rv_items, figure.getString("name"));
                assertTrue(figure.toString(), shows(row, rupees(figure.getInt("expenseAmount"))));
                if (figure.getString("name").equals("Fuel") || figure.getString("name").equals("Gupta Traders")) {
                    assertEquals(20 * 4500 + 12 * 2500, figure.getInt("expenseAmount"));
                }
            }
        }
    }

}
