package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import backend.StubServer;
import backend.StubSession;

import com.pelvonor.quatedex.home.HomeActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Vendors, expense categories, items and names, the expense report and attachments (jobs 17-19,
 * 24), each from the app's start through the Expenses tab against the stub server. The screen is
 * a phone of today's size (Robolectric's default 320x470 dp one is too short for the Expenses
 * tab's header and its list together).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackStarts.class, qualifiers = "w360dp-h800dp")
public class ExpenseCatalogJobsTest {
    private static final String PHONE = "9876543210";
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    private StubServer server;
    private StubSession session;

    @Before
    public void startServer() {
        server = AppLauncher.startHost();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Sends JSON to the stub server as the owner (the session's token), and gives back the answer. */
    private String call(String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url(session.getRetrofit().baseUrl() + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = ((OkHttpClient) session.getRetrofit().callFactory()).newCall(request).execute()) {
            String text = response.body().string();
            assertTrue(path + ": " + response.code() + " " + text, response.isSuccessful());
            return text;
        }
    }

    /** Home on the Expenses tab, with one earlier expense so that its tabs show. */
    private Activity expensesTab() throws Exception {
        session = new StubSession(server);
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

    /** The Expenses tab's vendors page, once the tab has loaded its month (a tap before that is lost). */
    private static void vendorsPage(Activity home) {
        UserTaps.rows(R.id.rv_all_entries, 1);
        UserTaps.tapText(home.getString(R.string.label_vendors));
    }

    /** Adds a vendor by the form that the vendors page opens. */
    private void addVendor(Activity home, String name, String phone) {
        UserTaps.tapText(home.getString(R.string.title_new_vendor));
        Activity add = UserTaps.nextScreen();
        UserTaps.type(R.id.et_customer_name, name);
        UserTaps.type(R.id.et_phone_number, phone);
        assertEquals("Vendor added successfully", tapForToast(R.id.btn_save));
        UserTaps.closed(add);
    }

    /** 17.1: two vendors are added from the vendors page; a malformed phone is refused first. */
    @Test
    public void addTwoVendors() throws Exception {
        Activity home = expensesTab();
        vendorsPage(home);
        UserTaps.tapText(home.getString(R.string.title_new_vendor));
        Activity add = UserTaps.nextScreen();
        UserTaps.type(R.id.et_customer_name, "Gupta Traders");
        UserTaps.type(R.id.et_phone_number, "12345");
        UserTaps.tap(R.id.btn_save);
        UserTaps.awaitText(add.getString(R.string.error_valid_phone_number));
        assertEquals(0, new JSONObject(call("GET", "expense/vendors", null)).getJSONArray("vendors").length());
        UserTaps.type(R.id.et_phone_number, "9812345670");
        assertEquals("Vendor added successfully", tapForToast(R.id.btn_save));
        UserTaps.closed(add);
        addVendor(home, "Mehta Packaging", "9822001100");

        JSONArray vendors = new JSONObject(call("GET", "expense/vendors", null)).getJSONArray("vendors");
        assertEquals(2, vendors.length());
        assertEquals("Gupta Traders", vendors.getJSONObject(0).getString("name"));
        assertEquals("9812345670", vendors.getJSONObject(0).getString("phone"));
        assertEquals("Mehta Packaging", vendors.getJSONObject(1).getString("name"));
        // Back on the vendors page (the tab shown again), both are listed.
        UserTaps.tapText(home.getString(R.string.title_dashboard));
        UserTaps.tapText(home.getString(R.string.title_expenses));
        vendorsPage(home);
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
        session = new StubSession(server);
        long gupta = vendor("Gupta Traders", "9812345670");
        LocalDate today = LocalDate.now();
        vendorEntry(gupta, today, "Cartons", 20, 4500);          // 20 x 45.00 = 900.00
        vendorEntry(gupta, today.minusMonths(1), "Tape rolls", 12, 2500); // 12 x 25.00 = 300.00
        call("POST", "expense/payments-balance", "{\"vendorId\":" + gupta + ",\"date\":\"" + today + "\",\"amount\":50000}");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        vendorsPage(home);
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
        session = new StubSession(server);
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
        manage = AppLauncher.turn(); // the add button still opens the shown page's sheet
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

    /** 18.2: two expense items are added with their prices (one with a GST rate), the taxed one renamed and repriced, the other deleted. */
    @Test
    public void manageExpenseItems() throws Exception {
        Activity manage = manageItems();
        String[][] items = {{"Printer paper A4", "45", "4802", "12.0 %"}, {"Tape rolls", "25", "3919", null}};
        for (String[] item : items) {
            UserTaps.tap(R.id.btn_action);
            UserTaps.type(UserTaps.field(manage.getString(R.string.label_item_name)), item[0]);
            UserTaps.type(UserTaps.field(manage.getString(R.string.label_unit_price)), item[1]);
            UserTaps.type(UserTaps.field(manage.getString(R.string.label_hsn_code)), item[2]);
            if (item[3] != null) {
                // The GST field's arrow opens the rates that the server allows.
                UserTaps.tap(UserTaps.await(UserTaps.await(R.id.til_gst), com.google.android.material.R.id.text_input_end_icon));
                UserTaps.tapListItem(item[3]);
            }
            assertEquals(manage.getString(R.string.msg_item_created), tapForToast(R.id.btn_add_item));
        }
        UserTaps.row(R.id.rv_items, "Tape rolls");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Printer paper A4"));
        UserTaps.type(UserTaps.field(manage.getString(R.string.label_item_name)), "Printer paper A4 (75 gsm)");
        UserTaps.type(UserTaps.field(manage.getString(R.string.label_unit_price)), "52.50");
        UserTaps.awaitText(rupees(5880)); // 52.50 and its 12% GST
        assertEquals(manage.getString(R.string.msg_item_updated), tapForToast(R.id.btn_save_item));
        UserTaps.row(R.id.rv_items, "Printer paper A4 (75 gsm)");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Tape rolls"));
        UserTaps.tap(R.id.btn_delete_item);
        assertEquals(manage.getString(R.string.msg_item_deleted), confirmDeleteForToast(manage));

        JSONArray saved = new JSONObject(call("GET", "expense/items", null)).getJSONArray("items");
        assertEquals(1, saved.length());
        assertEquals("Printer paper A4 (75 gsm)", saved.getJSONObject(0).getString("name"));
        assertEquals(5250, saved.getJSONObject(0).getInt("unitPrice"));
        assertEquals(12.0, saved.getJSONObject(0).getDouble("taxPercentage"), 0);
        assertEquals("4802", saved.getJSONObject(0).getString("itemCode"));
        UserTaps.waitFor("the deleted item to leave the list", () -> !UserTaps.shows("Tape rolls"));
    }

    /** A vendor's settings, from its row on the vendors page through its profile's menu. */
    private Activity vendorSettings(Activity home, String name) {
        vendorsPage(home);
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_customer_vendor_entries, name));
        UserTaps.nextScreen(); // the profile
        // Settings, shown in the profile's toolbar.
        UserTaps.tap(UserTaps.await(R.id.customer_vendor_settings));
        return UserTaps.nextScreen();
    }

    /** 17.4: a vendor's name is edited; 17.5: a vendor with entries can't be deleted, one without is. */
    @Test
    public void editAndDeleteVendors() throws Exception {
        session = new StubSession(server);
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

    /**
     * 18.5: a non-vendor entry's name is picked from the names of earlier entries; 24.1: two files
     * are attached to it from the gallery (the add choice offers camera, gallery and files), upload
     * and show on the entry, which is saved with them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the attached photo's thumbnail is decoded as on a device
    public void pickAnEarlierExpenseNameForANonVendorEntry() throws Exception {
        session = new StubSession(server);
        LocalDate earlier = LocalDate.now().minusMonths(1);
        call("POST", "expense/non-vendor-entries", "{\"date\":\"" + earlier + "\",\"expenseName\":\"Shop rent\",\"amount\":1500000}");
        call("POST", "expense/non-vendor-entries", "{\"date\":\"" + earlier + "\",\"expenseName\":\"Electricity bill\",\"amount\":243000}");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_add_expense));
        Activity form = UserTaps.nextScreen();
        UserTaps.tapText(form.getString(R.string.label_non_vendor_entry));
        UserTaps.tapText(form.getString(R.string.label_expense_name));
        Activity names = UserTaps.nextScreen();
        UserTaps.row(R.id.rv_expense_name, "Shop rent");
        UserTaps.tap(UserTaps.row(R.id.rv_expense_name, "Electricity bill"));
        UserTaps.closed(names);
        UserTaps.awaitText("Electricity bill");

        // 24.1: two files from the gallery, once the storage permission is granted.
        Application app = RuntimeEnvironment.getApplication();
        UserTaps.tapText(form.getString(R.string.title_add_attachment));
        UserTaps.awaitText(form.getString(R.string.label_camera));
        UserTaps.awaitText(form.getString(R.string.label_files));
        UserTaps.tapText(form.getString(R.string.label_gallery));
        UserTaps.allowPermissions(form);
        ShadowActivity.IntentForResult gallery = UserTaps.waitFor("the gallery", () -> shadowOf(form).getNextStartedActivityForResult());
        Uri bill = file(app, "bill-march.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")); // a 1x1 photo
        Uri receipt = file(app, "receipt.pdf", "%PDF-1.4 the receipt".getBytes(StandardCharsets.UTF_8));
        ClipData photos = ClipData.newRawUri("photos", bill);
        photos.addItem(new ClipData.Item(receipt));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // Once both are uploaded the uploading sheet closes and the entry's attachment list shows them.
        UserTaps.waitFor("the uploads to finish", () -> !UserTaps.shows(form.getString(R.string.title_uploading_attachment)));
        UserTaps.rows(R.id.rv_uploads, 2);

        UserTaps.tapText(form.getString(R.string.label_bill_amount));
        UserTaps.type(R.id.et_bill_amount, "2430");
        UserTaps.tap(R.id.btn_add_item);
        int before = ShadowToast.shownToastCount();
        UserTaps.tapText(form.getString(R.string.label_create_expense_entry));
        UserTaps.waitFor("a new toast", () -> ShadowToast.shownToastCount() > before);
        assertEquals(form.getString(R.string.msg_expense_entry_created), ShadowToast.getTextOfLatestToast());
        long id = new JSONObject(call("GET", "expense/overview/cycle-start/" + LocalDate.now(), null))
                .getJSONArray("overview").getJSONObject(0).getJSONArray("entries").getJSONObject(0).getLong("id");
        JSONObject entry = new JSONObject(call("GET", "expense/entries/" + id, null)).getJSONObject("entry");
        assertEquals("Electricity bill", entry.getString("expenseName"));
        assertEquals(243000, entry.getInt("totalAmount"));
        JSONArray attached = entry.getJSONArray("attachments");
        assertEquals(2, attached.length());
        assertEquals("bill-march.png", attached.getJSONObject(0).getString("fileName"));
        assertEquals("receipt.pdf", attached.getJSONObject(1).getString("fileName"));
    }

    /** A file that the test writes to the app's cache, as a gallery or file app hands it over. */
    private static Uri file(Application app, String name, byte[] content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content);
        return FileProvider.getUriForFile(app, "com.pelvonor.quatedex.fileprovider", file);
    }

    /** 19.1: the month's expense report, from the Expenses tab, by category, vendor, non-vendor name and item. */
    @Test
    public void monthlyExpenseReportTabs() throws Exception {
        session = new StubSession(server);
        LocalDate today = LocalDate.now();
        long gupta = vendor("Gupta Traders", "9812345670");
        long fuel = new JSONObject(call("POST", "expense/categories", "{\"name\":\"Fuel\"}")).getLong("id");
        call("POST", "expense/vendor-entries", "{\"vendorId\":" + gupta + ",\"date\":\"" + today + "\",\"categoryId\":" + fuel
                + ",\"items\":[{\"name\":\"Cartons\",\"quantity\":20,\"unitPrice\":4500},{\"name\":\"Tape rolls\",\"quantity\":12,\"unitPrice\":2500}]}");
        call("POST", "expense/non-vendor-entries", "{\"date\":\"" + today + "\",\"expenseName\":\"Shop rent\",\"amount\":1500000}");
        call("POST", "expense/non-vendor-entries", "{\"date\":\"" + today + "\",\"expenseName\":\"Tea\",\"amount\":12000}");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_reports));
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

    /** 17.2, 18.3, 18.4: a vendor entry's vendor, category and two items with quantities are picked from their lists. */
    @Test
    public void pickVendorCategoryAndItemsForAVendorEntry() throws Exception {
        session = new StubSession(server);
        vendor("Gupta Traders", "9812345670");
        long mehta = vendor("Mehta Packaging", "9822001100");
        long cartons = new JSONObject(call("POST", "expense/items", "{\"name\":\"Cartons\",\"unitPrice\":4500}")).getLong("id");
        long tape = new JSONObject(call("POST", "expense/items", "{\"name\":\"Tape rolls\",\"unitPrice\":2500}")).getLong("id");
        call("POST", "expense/items", "{\"name\":\"Bubble wrap\",\"unitPrice\":9000}");
        long packing = new JSONObject(call("POST", "expense/categories", "{\"name\":\"Packing material\"}")).getLong("id");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_add_expense));
        Activity form = UserTaps.nextScreen();

        UserTaps.tap(R.id.tv_label_customer_vendor);
        Activity vendors = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.row(R.id.rv_vendors, "Mehta Packaging"));
        UserTaps.closed(vendors);
        UserTaps.awaitText("Mehta Packaging");

        UserTaps.tap(R.id.tv_label_salesperson_category);
        Activity categories = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Packing material"));
        UserTaps.closed(categories);
        UserTaps.awaitText("Packing material");

        UserTaps.tap(R.id.btn_add_item);
        Activity picker = UserTaps.nextScreen();
        String[][] picks = {{"Cartons", "20"}, {"Tape rolls", "12"}};
        for (String[] pick : picks) {
            UserTaps.tap(UserTaps.row(R.id.rv_items, pick[0]).findViewById(R.id.cb_item_name));
            UserTaps.type(R.id.et_quantity, pick[1]);
            UserTaps.tap(R.id.btn_add_item);
        }
        UserTaps.awaitText(rupees(20 * 4500 + 12 * 2500)); // the picker's total
        UserTaps.tap(R.id.btn_save);
        UserTaps.closed(picker);
        UserTaps.awaitText("20.0 at " + rupees(4500) + " each");
        UserTaps.awaitText("12.0 at " + rupees(2500) + " each");
        UserTaps.awaitText(rupees(20 * 4500 + 12 * 2500)); // the bill total

        int before = ShadowToast.shownToastCount();
        UserTaps.tapText(form.getString(R.string.label_create_expense_entry));
        UserTaps.waitFor("a new toast", () -> ShadowToast.shownToastCount() > before);
        assertEquals(form.getString(R.string.msg_expense_entry_created), ShadowToast.getTextOfLatestToast());
        JSONArray entries = new JSONObject(call("GET", "expense/vendors/" + mehta + "/entries?date=" + LocalDate.now(), null)).getJSONArray("entries");
        JSONObject entry = entries.getJSONObject(0).getJSONObject("entry");
        assertEquals(packing, entry.getLong("categoryId"));
        assertEquals(20 * 4500 + 12 * 2500, entry.getInt("totalAmount"));
        JSONArray lines = entry.getJSONArray("items");
        assertEquals(cartons, lines.getJSONObject(0).getLong("itemId"));
        assertEquals(20.0, lines.getJSONObject(0).getDouble("quantity"), 0);
        assertEquals(tape, lines.getJSONObject(1).getLong("itemId"));
        assertEquals(12.0, lines.getJSONObject(1).getDouble("quantity"), 0);
    }

    /** 19.2: the month's vendors report is downloaded (storage allowed when the screen asks), saved as a spreadsheet and handed to a viewer. */
    @Test
    public void downloadTheVendorsReport() throws Exception {
        session = new StubSession(server);
        long gupta = vendor("Gupta Traders", "9812345670");
        vendorEntry(gupta, LocalDate.now(), "Cartons", 20, 4500);
        Application app = RuntimeEnvironment.getApplication();
        // A spreadsheet viewer is installed, as on the user's phone.
        IntentFilter viewer = new IntentFilter(Intent.ACTION_VIEW);
        viewer.addCategory(Intent.CATEGORY_DEFAULT);
        viewer.addDataType(XLSX);
        ComponentName sheets = new ComponentName("com.example.sheets", "com.example.sheets.ViewActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sheets);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sheets, viewer);

        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_reports));
        Activity report = UserTaps.nextScreen();
        UserTaps.tapText(report.getString(R.string.label_download));
        UserTaps.tapText(report.getString(R.string.label_vendors_report));
        UserTaps.tap(R.id.btn_download);
        UserTaps.allowPermissions(report); // storage, which the screen asks for now

        Intent view = UserTaps.waitFor("the viewer intent", () -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(XLSX, view.getType());
        // The saved file is a workbook whose sheet holds the vendor's figures.
        File saved = File.createTempFile("report", ".xlsx");
        saved.deleteOnExit();
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            Files.copy(in, saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        StringBuilder sheet = new StringBuilder();
        try (ZipFile zip = new ZipFile(saved)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                sheet.append(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertTrue(sheet.toString(), sheet.toString().contains("Gupta Traders"));
        assertTrue(sheet.toString(), sheet.toString().contains(">" + (20 * 4500 / 100) + "<")
                || sheet.toString().contains(">" + (20 * 4500 / 100) + ".0<"));
    }

    /** A file put on the stub server as the app uploads one (its upload link, then a PUT), and the attachment that names it. */
    private JSONObject uploaded(String name, String contentType, byte[] bytes) throws Exception {
        JSONObject link = new JSONObject(call("POST", "document/upload-urls/non_vendor_entry", new JSONObject().put("documents",
                new JSONArray().put(new JSONObject().put("fileName", name).put("contentType", contentType))).toString()))
                .getJSONArray("uploadUrls").getJSONObject(0);
        Request put = new Request.Builder().url(link.getString("url")).put(RequestBody.create(bytes, MediaType.get(contentType))).build();
        try (Response response = new OkHttpClient().newCall(put).execute()) {
            assertTrue(response.isSuccessful());
        }
        return new JSONObject().put("fileName", name).put("key", link.getString("key")).put("contentType", contentType);
    }

    /**
     * 24.2: a saved entry's attachments, from its details sheet's Edit entry (the sheet itself lists
     * none): a tap on the photo previews it at a readable size; a tap on the receipt previews it,
     * and its Download saves the server's file to Downloads and hands it to a viewer.
     */
    @Test
    public void previewAndDownloadAnAttachmentOfASavedEntry() throws Exception {
        session = new StubSession(server);
        byte[] receipt = "%PDF-1.4 the receipt for March".getBytes(StandardCharsets.UTF_8);
        JSONArray files = new JSONArray().put(uploaded("bill-march.png", "image/png", Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")))
                .put(uploaded("receipt.pdf", "application/pdf", receipt));
        long id = new JSONObject(call("POST", "expense/non-vendor-entries", new JSONObject().put("date", LocalDate.now().toString())
                .put("expenseName", "Electricity bill").put("amount", 243000).put("attachments", files).toString())).getLong("id");
        JSONArray held = new JSONObject(call("GET", "expense/entries/" + id, null)).getJSONObject("entry").getJSONArray("attachments");
        assertEquals("receipt.pdf", held.getJSONObject(1).getString("fileName"));
        Application app = RuntimeEnvironment.getApplication();
        // A PDF viewer is installed, as on the user's phone.
        IntentFilter viewer = new IntentFilter(Intent.ACTION_VIEW);
        viewer.addCategory(Intent.CATEGORY_DEFAULT);
        viewer.addDataType("application/pdf");
        ComponentName pdfs = new ComponentName("com.example.pdf", "com.example.pdf.ViewActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pdfs);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pdfs, viewer);

        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_all_entries, "Electricity bill"));
        UserTaps.tapText(home.getString(R.string.label_edit_entry));
        Activity form = UserTaps.nextScreen();
        // The photo, listed first as the server holds it, previews at a size a user can read; its close button closes it.
        UserTaps.tap(UserTaps.rows(R.id.rv_uploads, 2).get(0));
        ImageView photo = (ImageView) UserTaps.await(R.id.iv_attachment_preview);
        UserTaps.waitFor("the photo", () -> photo.getDrawable() instanceof BitmapDrawable);
        float density = form.getResources().getDisplayMetrics().density;
        assertTrue(photo.getWidth() + "x" + photo.getHeight(), photo.getWidth() > 200 * density && photo.getHeight() > 200 * density);
        UserTaps.tap(UserTaps.await(photo.getRootView(), R.id.btn_close));
        UserTaps.waitFor("the preview to close", () -> !photo.isShown());
        UserTaps.tap(UserTaps.rows(R.id.rv_uploads, 2).get(1)); // the receipt, listed second
        ImageView preview = (ImageView) UserTaps.await(R.id.iv_attachment_preview);
        assertEquals(R.drawable.doc_type_pdf, shadowOf(preview.getDrawable()).getCreatedFromResId());
        UserTaps.tapText(form.getString(R.string.label_download)); // saved through MediaStore, which asks no permission

        Intent view = UserTaps.waitFor("the viewer intent", () -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString(), view.getData().toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()));
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertTrue(Arrays.equals(receipt, in.readAllBytes()));
        }
        UserTaps.waitFor("the preview to close", () -> !preview.isShown());
    }
}
