package com.pelvonor.quatedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;
import backend.StubSession;


import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * Sales entries, retail entries and invoices from the start (jobs 5.1-5.3, 6.1-6.4, 7.1, 7.2, 8.1-8.3):
 * the owner of Asha Stores logs in, goes to the Sales tab and works there, with two customers and
 * two items put on the stub server beforehand. The screen is a phone's (411 x 891 dp), where the
 * month's list has room below the tab's header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackStarts.class, qualifiers = "w411dp-h891dp")
public class SalesEntryJobsTest {
    private static final String PHONE = "9876543210";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private StubServer server;
    private String token;
    private long meena;
    private long ravi;
    private long rice;
    private long dal;

    @Before
    public void startServer() throws Exception {
        server = AppLauncher.startHost();
        new StubSession(server);
        call("POST", "auth/otp/request", "{\"phone\":\"" + PHONE + "\"}");
        token = new JSONObject(call("POST", "auth/otp/verify",
                "{\"phone\":\"" + PHONE + "\",\"otp\":\"" + server.lastOtp(PHONE) + "\"}")).getString("token");
        meena = id(call("POST", "sales/customers", "{\"name\":\"Meena Kumari\",\"phone\":\"9812345670\"}"));
        ravi = id(call("POST", "sales/customers", "{\"name\":\"Ravi Shankar\",\"phone\":\"9898989898\"}"));
        rice = id(call("POST", "sales/items", "{\"name\":\"Basmati Rice\",\"unitPrice\":12000,\"taxPercentage\":5}"));
        dal = id(call("POST", "sales/items", "{\"name\":\"Toor Dal\",\"unitPrice\":9000,\"taxPercentage\":12}"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static long id(String json) throws Exception {
        return new JSONObject(json).getLong("id");
    }

    /** A call to the stub server as the owner (seeding beforehand, or reading what it holds). */
    private String call(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        try (Response response = HTTP.newCall(request.method(method, body).build()).execute()) {
            String text = response.body().string();
            assertTrue(method + " " + path + ": " + response.code() + " " + text, response.isSuccessful());
            return text;
        }
    }

    private String get(String path) throws IOException {
        return call("GET", path, null);
    }

    /** A wholesale entry on the server: the customer, its date and items as {itemId, quantity, unitPrice, tax}. */
    private long seedEntry(long customer, LocalDate date, double[]... lines) throws Exception {
        return seedEntry(customer, date, false, lines);
    }

    private long seedEntry(long customer, LocalDate date, boolean withInvoice, double[]... lines) throws Exception {
        return seedEntry(customer, date, withInvoice, 0, 0, lines);
    }

    private long seedEntry(long customer, LocalDate date, boolean withInvoice, int discount, int charge, double[]... lines) throws Exception {
        JSONArray items = new JSONArray();
        for (double[] line : lines) {
            items.put(new JSONObject().put("itemId", (long) line[0]).put("quantity", line[1])
                    .put("unitPrice", (int) line[2]).put("taxPercentage", line[3]));
        }
        return id(call("POST", "sales/entries", new JSONObject().put("customerId", customer).put("date", date.toString())
                .put("isSameState", true).put("isInvoiceGenerated", withInvoice).put("discount", discount)
                .put("additionalCharge", charge).put("items", items).toString()));
    }

    private Activity salesTab() {
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        return home;
    }

    /** The amount as the app shows it, from paise: 57960 gives "₹ 579.60". */
    private static String rupees(long paise) {
        return String.format(java.util.Locale.ENGLISH, "₹ %,.2f", paise / 100.0);
    }

    /** A total with GST, in paise: quantity × unit price × (100 + tax)%. */
    private static long withTax(double quantity, int unitPrice, double tax) {
        return Math.round(quantity * unitPrice * (100 + tax) / 100);
    }

    /** What the server holds as this customer's balance (sales less payments). */
    private long balanceOf(long customer) throws Exception {
        JSONArray customers = new JSONObject(get("sales/overview/customers")).getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            if (customers.getJSONObject(i).getLong("id") == customer) {
                return customers.getJSONObject(i).getLong("balanceAmount");
            }
        }
        throw new AssertionError("no customer " + customer);
    }

    /** The user swipes the list up until a row showing the text is laid out. */
    private static View swipeTo(int listId, String text) {
        for (int swipe = 0; swipe < 10; swipe++) {
            RecyclerView list = (RecyclerView) UserTaps.await(listId);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return UserTaps.row(listId, text);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            UserTaps.idle();
        }
        return UserTaps.row(listId, text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void browseAMonthsSaleEntries() throws Exception {
        LocalDate firstOfMonth = LocalDate.now().withDayOfMonth(1);
        seedEntry(meena, firstOfMonth, new double[] {rice, 3, 12000, 5}, new double[] {dal, 2, 9000, 12});
        seedEntry(ravi, firstOfMonth, new double[] {dal, 5, 9000, 12});
        seedEntry(ravi, firstOfMonth.minusMonths(1), new double[] {rice, 1, 12000, 5});
        long meenaTotal = withTax(3, 12000, 5) + withTax(2, 9000, 12);
        long raviTotal = withTax(5, 9000, 12);
        long lastMonth = withTax(1, 12000, 5);
        salesTab();

        // This month: each entry a row with its customer and amount, under what is due till its end.
        assertTrue(shows(UserTaps.row(R.id.rv_all_entries, "Meena Kumari"), rupees(meenaTotal)));
        assertTrue(shows(swipeTo(R.id.rv_all_entries, "Ravi Shankar"), rupees(raviTotal)));
        assertEquals(rupees(meenaTotal + raviTotal + lastMonth), ((TextView) UserTaps.await(R.id.tv_amount)).getText().toString());
        assertEquals(meenaTotal + raviTotal + lastMonth, balanceOf(meena) + balanceOf(ravi));

        // The previous month shows its own entry and what was due at its end.
        UserTaps.tap(R.id.iv_left);
        assertTrue(shows(UserTaps.row(R.id.rv_all_entries, "Ravi Shankar"), rupees(lastMonth)));
        UserTaps.awaitText(rupees(lastMonth));
        assertTrue(!UserTaps.shows("Meena Kumari"));
    }

    @Test
    public void customersListWithBalancesAndSearch() throws Exception {
        LocalDate firstOfMonth = LocalDate.now().withDayOfMonth(1);
        seedEntry(meena, firstOfMonth, new double[] {rice, 3, 12000, 5}, new double[] {dal, 2, 9000, 12});
        seedEntry(ravi, firstOfMonth, new double[] {dal, 5, 9000, 12});
        Activity home = salesTab();
        UserTaps.tapText(home.getString(R.string.label_customers));
        UserTaps.nextScreen();

        // Each customer with the balance the server works out.
        assertTrue(shows(UserTaps.row(R.id.rv_customer_vendor_entries, "Meena Kumari"), rupees(balanceOf(meena))));
        assertTrue(shows(UserTaps.row(R.id.rv_customer_vendor_entries, "Ravi Shankar"), rupees(balanceOf(ravi))));

        // The search row opens the search, where part of a name keeps the matching customer.
        UserTaps.tap(R.id.et_search);
        UserTaps.nextScreen();
        UserTaps.type(R.id.et_search, "mee");
        assertTrue(shows(UserTaps.row(R.id.rv_customer_vendor_entries, "Meena Kumari"), rupees(balanceOf(meena))));
        assertTrue(UserTaps.rows(R.id.rv_customer_vendor_entries, 1).stream().noneMatch(row -> shows(row, "Ravi Shankar")));
    }

    /** From the Sales tab's "Add sales", the wholesale entry form. */
    private Activity wholesaleForm(Activity home) {
        UserTaps.tapText(home.getString(R.string.label_add_sales));
        UserTaps.tapText(home.getString(R.string.label_wholesale_entry));
        return UserTaps.nextScreen();
    }

    /** In the form's item picker, each item checked with its quantity, then saved back to the form. */
    private static void pickItems(Activity form, String... namesAndQuantities) {
        UserTaps.tapText(form.getString(R.string.label_add_item));
        Activity picker = UserTaps.nextScreen();
        for (int i = 0; i < namesAndQuantities.length; i += 2) {
            UserTaps.tap(UserTaps.row(R.id.rv_items, namesAndQuantities[i]).findViewById(R.id.cb_item_name));
            UserTaps.type(R.id.et_quantity, namesAndQuantities[i + 1]);
            UserTaps.tapText(form.getString(R.string.label_save));
        }
        UserTaps.tap(R.id.btn_save);
        UserTaps.closed(picker);
    }

    /** The entry the server holds for the customer, as its details answer gives it. */
    private JSONObject onlyEntryOf(String customerName) throws Exception {
        JSONArray days = new JSONObject(get("sales/overview/cycle-start/" + LocalDate.now())).getJSONArray("overview");
        JSONObject found = null;
        for (int d = 0; d < days.length(); d++) {
            JSONArray entries = days.getJSONObject(d).getJSONArray("entries");
            for (int e = 0; e < entries.length(); e++) {
                if (customerName.equals(entries.getJSONObject(e).optString("customerName"))) {
                    assertTrue("one entry of " + customerName, found == null);
                    found = new JSONObject(get("sales/entries/" + entries.getJSONObject(e).getLong("id"))).getJSONObject("entry");
                }
            }
        }
        return found;
    }

    @Test
    public void addAWholesaleEntry() throws Exception {
        Activity home = salesTab();
        Activity form = wholesaleForm(home);
        UserTaps.tap(R.id.tv_label_customer_vendor);
        Activity customers = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.row(R.id.rv_customers, "Meena Kumari"));
        UserTaps.closed(customers);

        // A payment before any item is refused with the app's message.
        UserTaps.tap(R.id.btn_add_payment);
        assertEquals(form.getString(R.string.error_add_items_before_payment), UserTaps.awaitToast());

        pickItems(form, "Basmati Rice", "3", "Toor Dal", "2");
        long subtotal = 3 * 12000 + 2 * 9000;
        long total = withTax(3, 12000, 5) + withTax(2, 9000, 12);
        UserTaps.awaitText(rupees(total));
        UserTaps.awaitText("(+) " + rupees(total - subtotal));
        UserTaps.tap(R.id.btn_add_payment);
        UserTaps.type(R.id.et_received_amount, "300");
        UserTaps.tap(R.id.til_date); // the field labelled "Date": today, from the picker
        UserTaps.tapText(form.getString(android.R.string.ok));
        UserTaps.tap(R.id.btn_add_item);
        UserTaps.awaitText(rupees(total - 30000));
        UserTaps.tap(R.id.btn_save_item);
        UserTaps.closed(form);

        JSONObject entry = onlyEntryOf("Meena Kumari");
        assertEquals(meena, entry.getLong("customerId"));
        assertEquals(total, entry.getLong("totalAmount"));
        assertEquals(total - subtotal, entry.getLong("taxAmount"));
        assertEquals(30000, entry.getLong("amountReceived"));
        assertEquals("INV-1", entry.getString("invoiceNumber"));
        assertEquals(2, entry.getJSONArray("items").length());
    }

    @Test
    public void aSaleEntrysDetailsAndItsActions() throws Exception {
        long id = seedEntry(meena, LocalDate.now(), true, 2500, 1500, new double[] {rice, 3, 12000, 5}, new double[] {dal, 2, 9000, 12});
        JSONObject held = new JSONObject(get("sales/entries/" + id)).getJSONObject("entry");
        Activity home = salesTab();

        // The row opens the details: its items, GST, discount, charges and total as the server worked them out.
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Meena Kumari"));
        UserTaps.awaitText("3.0 at " + rupees(12000) + " each");
        UserTaps.awaitText("2.0 at " + rupees(9000) + " each");
        UserTaps.awaitText("(+) " + rupees(held.getLong("taxAmount")));
        assertEquals("(-) " + rupees(2500), ((TextView) UserTaps.await(R.id.tv_value_discount)).getText().toString());
        assertEquals("(+) " + rupees(1500), ((TextView) UserTaps.await(R.id.tv_value_additional_charges)).getText().toString());
        UserTaps.awaitText(rupees(held.getLong("totalAmount")));
        assertEquals(withTax(3, 12000, 5) + withTax(2, 9000, 12) - 2500 + 1500, held.getLong("totalAmount"));

        // Its actions open their screens for this entry; Back returns to the Sales tab.
        UserTaps.tapText(home.getString(R.string.view_invoice));
        Activity invoice = UserTaps.nextScreen();
        assertTrue(invoice instanceof com.pelvonor.quatedex.invoice.view.InvoiceActivity);
        UserTaps.back();
        UserTaps.closed(invoice);
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Meena Kumari"));
        UserTaps.tapText(home.getString(R.string.label_add_payment));
        Activity payment = UserTaps.nextScreen();
        assertEquals(id, payment.getIntent().getLongExtra("KEY_SALE_ENTRY_ID", -1));
        UserTaps.back();
        UserTaps.closed(payment);
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Meena Kumari"));
        UserTaps.tapText(home.getString(R.string.label_edit_entry));
        Activity edit = UserTaps.nextScreen();
        assertTrue(edit instanceof com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity);
        UserTaps.awaitText("Invoice number " + held.getString("invoiceNumber"));
    }

    /** The entry's row on the Sales tab, its details, and their edit action: the edit form. */
    private static Activity editFormOf(String customerName) {
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, customerName));
        UserTaps.awaitTextContaining("Basmati Rice");
        UserTaps.tap(R.id.btn_edit_invoice);
        return UserTaps.nextScreen();
    }

    @Test
    public void editAWholesaleEntryThenDeleteIt() throws Exception {
        long id = seedEntry(meena, LocalDate.now(), new double[] {rice, 3, 12000, 5}, new double[] {dal, 2, 9000, 12});
        Activity home = salesTab();

        // Another quantity: the form's total follows, and the server holds it.
        Activity form = editFormOf("Meena Kumari");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Basmati Rice"));
        UserTaps.type(R.id.et_quantity, "5");
        UserTaps.tap(R.id.btn_save_item);
        long total = withTax(5, 12000, 5) + withTax(2, 9000, 12);
        UserTaps.awaitText("5.0 at " + rupees(12000) + " each");
        UserTaps.awaitText(rupees(total));
        UserTaps.tap(R.id.btn_save_item);
        UserTaps.closed(form);
        assertEquals(total, new JSONObject(get("sales/entries/" + id)).getJSONObject("entry").getLong("totalAmount"));
        // Back on the Sales tab, the month's list loads again with the new total.
        UserTaps.waitFor("the row's new total", () -> shows(UserTaps.row(R.id.rv_all_entries, "Meena Kumari"), rupees(total)));

        // Delete: it leaves the server, and the month's list as it loads again.
        form = editFormOf("Meena Kumari");
        UserTaps.tapText(form.getString(R.string.menu_delete_payment));
        UserTaps.tapText(form.getString(R.string.label_delete));
        UserTaps.closed(form);
        assertEquals(0, new JSONObject(get("sales/overview/cycle-start/" + LocalDate.now())).getJSONArray("overview").length());
        UserTaps.waitFor("the list without the entry", () -> {
            View list = home.findViewById(R.id.rv_all_entries);
            return !list.isShown() || !shows(list, "Meena Kumari");
        });
    }

    @Test
    public void changeThePakkaNumberThenSaveAndCreateTheInvoice() throws Exception {
        Activity home = salesTab();
        Activity form = wholesaleForm(home);

        // 8.3: the pakka number, changed on the form, is the server's next one and shows there.
        UserTaps.tap(UserTaps.awaitTextContaining("INV-1"));
        UserTaps.type(R.id.et_prefix, "AS-");
        UserTaps.type(R.id.et_serial_number, "101");
        UserTaps.tap(R.id.btn_save);
        UserTaps.awaitTextContaining("AS-101");
        UserTaps.waitFor("the new number on the server", () -> {
            try {
                return "AS-101".equals(new JSONObject(get("sales/invoices/generate-number")).getString("pakkaInvoiceNumber"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // 6.4: save and create the invoice: the invoice screen opens for the saved entry.
        UserTaps.tap(R.id.tv_label_customer_vendor);
        Activity customers = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.row(R.id.rv_customers, "Ravi Shankar"));
        UserTaps.closed(customers);
        pickItems(form, "Basmati Rice", "1", "Toor Dal", "4");
        UserTaps.tapText(form.getString(R.string.label_create_invoice));
        Activity invoice = UserTaps.nextScreen();
        assertTrue(invoice instanceof com.pelvonor.quatedex.invoice.view.InvoiceActivity);
        JSONObject entry = onlyEntryOf("Ravi Shankar");
        assertEquals("AS-101", entry.getString("invoiceNumber"));
        assertTrue(entry.getBoolean("isInvoiceGenerated"));
        assertEquals(entry.getLong("id"), invoice.getIntent().getLongExtra("KEY_ENTRY_ID", -1));
        assertEquals(withTax(1, 12000, 5) + withTax(4, 9000, 12), entry.getLong("totalAmount"));
        UserTaps.awaitText(invoice.getString(R.string.label_pakka_invoice));
    }

    /** In the retail form's item sheet, an item typed with its quantity and unit price. */
    private static void addRetailItem(Activity form, String name, String quantity, String unitPrice) {
        UserTaps.tapText(form.getString(R.string.label_add_item));
        UserTaps.type(R.id.et_item_name, name);
        UserTaps.type(R.id.et_quantity, quantity);
        UserTaps.type(R.id.et_unit_price, unitPrice);
        UserTaps.tap(R.id.btn_add_item);
    }

    @Test
    public void addThenEditARetailEntry() throws Exception {
        long other = seedEntry(meena, LocalDate.now(), new double[] {dal, 1, 9000, 12}); // the month has an entry already
        Activity home = salesTab();
        UserTaps.tapText(home.getString(R.string.label_add_sales));
        UserTaps.tapText(home.getString(R.string.label_retail_entry));
        Activity form = UserTaps.nextScreen();
        // The customer, typed in the field labelled Customer and picked from its suggestions.
        EditText customer = UserTaps.field(form.getString(R.string.label_customer));
        UserTaps.touch(customer);
        UserTaps.type(customer, "ar");
        UserTaps.awaitText("Meena Kumari");
        UserTaps.type(customer, "Ravi");
        UserTaps.waitFor("the suggestions for Ravi", () -> !UserTaps.shows("Meena Kumari"));
        UserTaps.tapText("Ravi Shankar");
        UserTaps.waitFor("the picked customer", () -> "Ravi Shankar".equals(customer.getText().toString()));
        addRetailItem(form, "Sugar", "2", "45");
        addRetailItem(form, "Jaggery", "3", "60");
        long total = 2 * 4500 + 3 * 6000;
        UserTaps.awaitText("3.0 at " + rupees(6000) + " each");
        UserTaps.awaitText(rupees(total));
        UserTaps.tap(R.id.btn_save_item);
        UserTaps.closed(form);

        JSONArray entries = new JSONObject(get("sales/overview/cycle-start/" + LocalDate.now())).getJSONArray("overview")
                .getJSONObject(0).getJSONArray("entries");
        JSONObject row = entries.getJSONObject(entries.getJSONObject(0).getLong("id") == other ? 1 : 0);
        JSONObject entry = new JSONObject(get("sales/entries/" + row.getLong("id"))).getJSONObject("entry");
        assertEquals("KACCHA", entry.getString("type"));
        assertEquals(ravi, entry.getLong("customerId"));
        assertEquals("K-1", entry.getString("invoiceNumber"));
        assertEquals(total, entry.getLong("totalAmount"));
        assertEquals(2, entry.getJSONArray("items").length());

        // Edit it from its details (the month's list loads again once the form closes): the form
        // shows its items, another quantity moves the total.
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Ravi Shankar"));
        UserTaps.awaitTextContaining("Jaggery");
        UserTaps.tap(R.id.btn_edit_invoice);
        Activity edit = UserTaps.nextScreen();
        UserTaps.tapText("Sugar");
        UserTaps.type(R.id.et_quantity, "5");
        UserTaps.tap(R.id.btn_save_item);
        long edited = 5 * 4500 + 3 * 6000;
        UserTaps.awaitText(rupees(edited));
        // A taxed item picked from the sheet's suggestions keeps its price without tax: GST is added once.
        UserTaps.tapText(edit.getString(R.string.label_add_item));
        UserTaps.touch(UserTaps.await(R.id.et_item_name));
        UserTaps.tapText("Toor Dal");
        UserTaps.type(R.id.et_quantity, "2");
        UserTaps.tap(R.id.btn_add_item);
        UserTaps.tap(R.id.btn_save_item);
        UserTaps.closed(edit);
        assertEquals(edited + withTax(2, 9000, 12), new JSONObject(get("sales/entries/" + row.getLong("id"))).getJSONObject("entry").getLong("totalAmount"));
    }

    /** An amount as the stub server writes it in its invoices and messages: 57960 gives "Rs. 579.60". */
    private static String stubRupees(long paise) {
        return String.format(java.util.Locale.ROOT, "Rs. %,d.%02d", paise / 100, paise % 100);
    }

    @Test
    @Config(shadows = {TaskStackStarts.class, PdfPages.class})
    public void viewDownloadAndShareTheInvoice() throws Exception {
        long id = seedEntry(meena, LocalDate.now(), true, new double[] {rice, 3, 12000, 5}, new double[] {dal, 2, 9000, 12});
        JSONObject held = new JSONObject(get("sales/entries/" + id)).getJSONObject("entry");
        String number = held.getString("invoiceNumber");
        Application app = RuntimeEnvironment.getApplication();
        Activity home = salesTab();
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, "Meena Kumari"));
        UserTaps.tapText(home.getString(R.string.view_invoice));
        Activity invoice = UserTaps.nextScreen();
        UserTaps.allowPermissions(invoice); // the user allows storage when the invoice screen asks for it

        // 8.1: the PDF is saved to Downloads under the invoice's name, and its page shows.
        UserTaps.rows(R.id.rv_pdf_pages, 1);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        ShadowContentResolver.InsertStatement saved = inserts.get(inserts.size() - 1);
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals(invoice.getString(R.string.invoice_document_name, number), saved.getContentValues().getAsString(MediaStore.Downloads.DISPLAY_NAME));
        assertEquals("application/pdf", saved.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));

        // With no app for PDFs the app says so; with a viewer, the download icon opens the saved file in it.
        UserTaps.tap(R.id.download);
        UserTaps.waitFor("the app's message", () -> invoice.getString(R.string.error_unable_to_open_file).equals(ShadowToast.getTextOfLatestToast()));
        ComponentName viewer = new ComponentName("com.example.pdfviewer", "com.example.pdfviewer.ViewerActivity");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        UserTaps.tap(R.id.download);
        Intent view = UserTaps.waitFor("the viewer", () -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        byte[] pdf;
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            pdf = in.readAllBytes();
        }
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-"));
        assertTrue(text.contains("Bill to Meena Kumari"));
        assertTrue(text.contains(stubRupees(held.getLong("totalAmount"))));

        // 8.2: Share opens the share choice for this entry, with the customer's phone filled in.
        UserTaps.tapText(invoice.getString(R.string.label_share));
        UserTaps.awaitText(invoice.getString(R.string.label_invoice_number, number));
        TextView phone = (TextView) UserTaps.await(R.id.et_phone_number);
        UserTaps.waitFor("the customer's phone", () -> "9812345670".equals(phone.getText().toString()));
        // A short number is refused before anything is sent.
        UserTaps.type(R.id.et_phone_number, "98123");
        UserTaps.tapText(invoice.getString(R.string.label_share_sms));
        UserTaps.awaitText(invoice.getString(R.string.enter_correct_phone));
        UserTaps.type(R.id.et_phone_number, "9812345670");

        // WhatsApp: its send link to the phone, with the message that carries the invoice's link,
        // which serves the PDF that was saved.
        UserTaps.tapText(invoice.getString(R.string.label_share_whatsapp));
        Intent whatsapp = UserTaps.waitFor("WhatsApp", () -> shadowOf(app).getNextStartedActivity());
        String message = whatsapp.getStringExtra(Intent.EXTRA_TEXT);
        String opening = "Invoice " + number + " for " + stubRupees(held.getLong("totalAmount")) + ": ";
        assertTrue(message, message.startsWith(opening));
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+919812345670&text=" + URLEncoder.encode(message, "UTF-8"), whatsapp.getDataString());
        try (Response file = HTTP.newCall(new Request.Builder().url(message.substring(opening.length())).build()).execute()) {
            assertArrayEquals(pdf, file.body().bytes());
        }

        // SMS: the server sends the invoice to the phone, and the app says so.
        UserTaps.tapText(invoice.getString(R.string.label_share_sms));
        UserTaps.waitFor("the app's message", () -> invoice.getString(R.string.label_share_sms_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of the retail form's item fields at this place (0 the first), once the form shows it. */
    private static View retailRow(int place) {
        return UserTaps.waitFor("item row " + (place + 1), () -> {
            ViewGroup rows = (ViewGroup) UserTaps.await(R.id.rv_items);
            return rows.getChildCount() > 2 * place ? rows.getChildAt(2 * place) : null; // a divider between rows
        });
    }

    private static void typeRetailRow(int place, String name, String quantity, String amount) {
        View row = retailRow(place);
        UserTaps.type((EditText) UserTaps.await(row, R.id.et_item_name), name);
        UserTaps.type((EditText) UserTaps.await(row, R.id.et_quantity), quantity);
        UserTaps.type((EditText) UserTaps.await(row, R.id.et_amount), amount);
    }

    private static String line(JSONObject item) throws Exception {
        return item.getString("name") + " " + item.getDouble("quantity") + " " + item.getLong("unitPrice") + " " + item.getLong("amount");
    }

    @Test
    public void retailItemFieldsAndTheKacchaInvoiceSetting() throws Exception {
        Activity home = salesTab();
        UserTaps.tapText(home.getString(R.string.label_add_sales));
        UserTaps.tapText(home.getString(R.string.label_retail_entry));
        Activity form = UserTaps.nextScreen();
        UserTaps.awaitText(form.getString(R.string.label_invoice_number, "K-1"));

        // The form's Settings: the server's fields (quantity, unit price) and the shop's name on
        // the kaccha invoice are ticked; unit price and the shop's name are unticked and saved.
        UserTaps.tap(UserTaps.awaitText("More options"));
        UserTaps.tapListItem(form.getString(R.string.title_settings));
        CheckBox quantity = (CheckBox) UserTaps.awaitText(form.getString(R.string.label_quantity));
        CheckBox unitPrice = (CheckBox) UserTaps.awaitText(form.getString(R.string.label_unit_price));
        CheckBox address = (CheckBox) UserTaps.awaitText(form.getString(R.string.label_kaccha_invoice_business_address));
        UserTaps.waitFor("the server's settings", () -> quantity.isChecked() && unitPrice.isChecked() && address.isChecked());
        UserTaps.tap(unitPrice);
        UserTaps.tap(address);
        UserTaps.tapText(form.getString(R.string.label_save));
        // Both settings are saved; the item settings' answer closes the screen, so the invoice
        // settings' toast may come after it and go unshown.
        UserTaps.waitFor("both settings on the server", () -> {
            try {
                return "[\"QUANTITY\"]".equals(new JSONObject(get("sales/items/config")).getJSONArray("kacchaEntryItemOptEnabledFields").toString())
                        && !new JSONObject(get("sales/invoices/config")).getJSONObject("kacchaInvoice").getBoolean("includeBusinessNameAndAddress");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        UserTaps.waitFor("the form with item rows", () -> form.findViewById(R.id.cb_item_unit_price) == null);

        // The next retail entry takes them from the server: each item a row of name, quantity and
        // amount, and its kaccha invoice leaves out the shop's name.
        UserTaps.tap(UserTaps.awaitText("Navigate up"));
        UserTaps.closed(form);
        UserTaps.tapText(home.getString(R.string.label_add_sales));
        UserTaps.tapText(home.getString(R.string.label_retail_entry));
        Activity next = UserTaps.nextScreen();
        UserTaps.awaitText(next.getString(R.string.label_invoice_number, "K-1"));
        typeRetailRow(0, "Sugar", "2", "90");
        typeRetailRow(1, "Jaggery", "3", "180");
        UserTaps.awaitText(rupees(9000 + 18000));
        UserTaps.tapText(next.getString(R.string.label_add_row));
        typeRetailRow(2, "Salt", "1", "0.29"); // an amount of 0.29 is stored as 29 paise, not 28
        UserTaps.tap(R.id.btn_save_item);
        UserTaps.closed(next);
        JSONObject entry = new JSONObject(get("sales/entries/" + new JSONObject(get("sales/overview/cycle-start/" + LocalDate.now()))
                .getJSONArray("overview").getJSONObject(0).getJSONArray("entries").getJSONObject(0).getLong("id"))).getJSONObject("entry");
        assertEquals("K-1", entry.getString("invoiceNumber"));
        assertEquals(9000 + 18000 + 29, entry.getLong("totalAmount"));
        JSONArray items = entry.getJSONArray("items");
        assertEquals("Sugar 2.0 0 9000, Jaggery 3.0 0 18000, Salt 1.0 0 29",
                line(items.getJSONObject(0)) + ", " + line(items.getJSONObject(1)) + ", " + line(items.getJSONObject(2)));
        String url = new JSONObject(get("sales/invoices/" + entry.getLong("id"))).getString("url");
        try (Response pdf = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            String text = pdf.body().string();
            assertTrue(text.contains("Invoice K-1") && !text.contains("Asha Stores"));
        }

        // With unit price as the only field, a taxed item picked by name is saved at the price its row shows, in paise.
        call("PUT", "sales/items/config", "{\"kacchaEntryItemOptEnabledFields\":[\"UNIT_PRICE\"]}");
        UserTaps.tapText(home.getString(R.string.label_add_sales));
        UserTaps.tapText(home.getString(R.string.label_retail_entry));
        Activity third = UserTaps.nextScreen();
        EditText name = (EditText) UserTaps.await(retailRow(0), R.id.et_item_name);
        UserTaps.touch(name);
        UserTaps.type(name, "Toor");
        UserTaps.tapText("Toor Dal");
        assertEquals("100.8", ((EditText) UserTaps.await(retailRow(0), R.id.et_quantity)).getText().toString());
        UserTaps.type((EditText) UserTaps.await(retailRow(0), R.id.et_amount), "100.80");
        UserTaps.tap(R.id.btn_save_item);
        UserTaps.closed(third);
        JSONArray entries = new JSONObject(get("sales/overview/cycle-start/" + LocalDate.now())).getJSONArray("overview")
                .getJSONObject(0).getJSONArray("entries");
        long newest = Math.max(entries.getJSONObject(0).getLong("id"), entries.getJSONObject(1).getLong("id"));
        assertEquals(10080, new JSONObject(get("sales/entries/" + newest)).getJSONObject("entry").getJSONArray("items")
                .getJSONObject(0).getLong("unitPrice"));
    }
}
