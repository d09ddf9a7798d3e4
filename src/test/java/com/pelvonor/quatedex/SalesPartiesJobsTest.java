/*
 * Drives the app's sales screens through Robolectric against a local stub server, one flow per
 * test. Each test gets a fresh server, seeds customers, items, a salesperson and two sales over
 * HTTP, then logs in and taps through the screens the way a user would. It checks toasts, rows and
 * totals on screen, then reads the server's records through the same HTTP helpers to confirm what
 * was stored. Seeding has to come before logging in, because the screens load their lists from the
 * server when they open. All money in the seed data and in the server's answers is in paise, so
 * 12000 is ₹120.00.
 */
package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import backend.StubServer;
import backend.StubSession;


import com.pelvonor.quatedex.home.HomeActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The sales side's parties and money from the start, as a user runs them (jobs 9-13): sales
 * payments, customers, items, salespersons and the sales report, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // a tall phone: each list's rows fit on screen
public class SalesPartiesJobsTest {
    /**
     * The phone number handed to UserTaps.logIn in every test.
     */
    private static final String PHONE = "9876543210";
    /**
     * Both fields are rebuilt before each test, so records seeded by one test never reach the
     * next.
     */
    private StubServer server;
    private StubSession session;

    @Before
    public void startServer() {
        // Each test gets its own server, which the @After method stops.
        server = AppLauncher.startHost();
        // The session is built over this server; call() borrows its Retrofit call factory, so
        // helper requests go out the way the session's client sends them.
        session = new StubSession(server);
    }

    @After
    public void stopServer() {
        // Stopping the server after each test means the next test's startHost begins with no
        // records.
        server.stop();
    }

    /** Sends a request to the stub server as the owner (the session's token), and returns its JSON answer. */
    private String call(String method, String path, String json) throws IOException {
        // A null json gives a null body, which OkHttp accepts for GET; get() always passes null,
        // and every post() passes a JSON body.
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        // The path is joined after a slash, so callers pass it without a leading one, e.g.
        // "sales/customers".
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).method(method, body).build();
        // The session's Retrofit factory is used rather than a new OkHttpClient, so these requests
        // are built and sent the same way as the session's own.
        Call.Factory client = session.getRetrofit().callFactory();
        // try-with-resources closes the response, and with it the connection, even when the
        // assertion below fails.
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status fails the test here, with the path and the code as the message,
            // instead of failing later while parsing an error body.
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }

    private JSONObject get(String path) throws Exception {
        // The answer must be a JSON object at the top level; the lists come back wrapped, e.g.
        // {"customers":[...]}.
        return new JSONObject(call("GET", path, null));
    }

    private long post(String path, String json) throws Exception {
        // Returns the "id" from the server's answer; the seeded ids are spliced into later paths
        // such as sales/customers/{id}/pending-entries.
        return new JSONObject(call("POST", path, json)).getLong("id");
    }

    /**
     * Filled by seed(), so they hold real ids only in tests that call seed() first.
     */
    private long ravi, meena, rice, sugar, suresh, firstSale, secondSale;
    /**
     * LocalDate.toString gives ISO yyyy-MM-dd; it serves as both the sales' date and the
     * cycle-start in the report paths, so every seeded sale falls in the current cycle.
     */
    private final String today = java.time.LocalDate.now().toString();

    /** Two customers, two items, a salesperson, and two pakka sales to Ravi this month. */
    private void seed() throws Exception {
        ravi = post("sales/customers", "{\"name\":\"Ravi Kumar\",\"phone\":\"9812345670\"}");
        meena = post("sales/customers", "{\"name\":\"Meena Traders\",\"phone\":\"9812345671\"}");
        // 12000 paise is ₹120.00, taxed at 5%; sugar below is ₹45.00 with no tax.
        rice = post("sales/items", "{\"name\":\"Basmati Rice\",\"unitPrice\":12000,\"taxPercentage\":5}");
        sugar = post("sales/items", "{\"name\":\"Sugar\",\"unitPrice\":4500,\"taxPercentage\":0}");
        suresh = post("sales/salespersons", "{\"name\":\"Suresh\",\"phone\":\"9812345672\"}");
        // First sale: 10 rice with Suresh as salesperson, 10 × 12000 × 105 / 100 = 126000 paise
        // including tax.
        firstSale = post("sales/entries", "{\"date\":\"" + today + "\",\"customerId\":" + ravi + ",\"salespersonId\":" + suresh
                + ",\"isSameState\":true,\"items\":[{\"itemId\":" + rice + ",\"unitPrice\":12000,\"quantity\":10,\"taxPercentage\":5}]}");
        // Second sale, with no salesperson: 20 sugar at zero tax, 20 × 4500 = 90000 paise. Ravi
        // owes 126000 + 90000 = 216000 in all, and Meena owes nothing.
        secondSale = post("sales/entries", "{\"date\":\"" + today + "\",\"customerId\":" + ravi
                + ",\"isSameState\":true,\"items\":[{\"itemId\":" + sugar + ",\"unitPrice\":4500,\"quantity\":20,\"taxPercentage\":0}]}");
    }

    /** Home's Sales tab, then its customers list (the customers with their balances). */
    private Activity customersList() {
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        UserTaps.tapText(home.getString(R.string.label_customers));
        // The customers list is the screen opened by the last tap; callers read their own resource
        // strings from it.
        return UserTaps.nextScreen();
    }

    @Test
    public void addCustomerFromTheCustomersList() throws Exception {
        // Seeded first, so the list holds Ravi and Meena and the new customer becomes the third.
        seed();
        Activity customers = customersList();
        UserTaps.tapText(customers.getString(R.string.new_customer));
        Activity add = UserTaps.nextScreen();
        // Saving with no name: the server refuses it, and the app says so.
        UserTaps.tapText(add.getString(R.string.label_save));
        // An empty name is sent to the server, which refuses it; the app shows its generic error
        // rather than a field message.
        assertEquals(add.getString(R.string.generic_error_msg), UserTaps.awaitToast());
        // Clearing the recorded toasts keeps the next awaitToast from returning the refusal
        // message again.
        ShadowToast.reset();
        UserTaps.type(R.id.et_customer_name, "Lakshmi Stores");
        UserTaps.type(R.id.et_phone_number, "9845012345");
        UserTaps.type(R.id.et_customer_email, "lakshmi@example.com");
        UserTaps.tapText(add.getString(R.string.label_save));
        assertEquals("Sales customer added successfully", UserTaps.awaitToast());
        // The add screen finishes after a successful save, and the customers list then shows the
        // new row.
        UserTaps.closed(add);
        UserTaps.row(R.id.rv_customer_vendor_entries, "Lakshmi Stores");

        JSONArray stored = get("sales/customers").getJSONArray("customers");
        // The newest customer is expected last in the server's list.
        JSONObject added = stored.getJSONObject(stored.length() - 1);
        assertEquals("Lakshmi Stores", added.getString("name"));
        assertEquals("9845012345", added.getString("phone"));
        assertEquals("lakshmi@example.com", added.getString("email"));
        // Two seeded plus one added: the refused save stored nothing.
        assertEquals(3, stored.length());
    }

    /** Opens the item sheet by the label given, fills name and price (rupees), and saves with the button given. */
    private static void fillItemSheet(String name, String price, int button) {
        UserTaps.type(R.id.et_item_name, name);
        UserTaps.type(R.id.et_unit_price, price);
        // The sheet must already be open: this method only types into it and taps the given
        // button.
        UserTaps.tap(button);
    }

    @Test
    public void manageSalesItemsAddTwoEditOneDeleteOne() throws Exception {
        seed();
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        UserTaps.tapText(home.getString(R.string.label_items));
        Activity items = UserTaps.nextScreen();
        // Waiting for a seeded row makes sure the list has loaded before items are added.
        UserTaps.row(R.id.rv_items, "Sugar");

        UserTaps.tapText(items.getString(R.string.label_add_new_item));
        // Prices are typed in rupees; "140" is stored as 14000 paise, as the check at the end
        // shows.
        fillItemSheet("Toor Dal", "140", R.id.btn_add_item);
        assertEquals(items.getString(R.string.msg_item_created), UserTaps.awaitToast());
        UserTaps.row(R.id.rv_items, "Toor Dal");
        UserTaps.tapText(items.getString(R.string.label_add_new_item));
        // A decimal price is accepted. Chana Dal is deleted further down, so its stored price is
        // never checked.
        fillItemSheet("Chana Dal", "95.50", R.id.btn_add_item);
        UserTaps.row(R.id.rv_items, "Chana Dal");
        // The same name again: the server refuses it, and the app says so.
        ShadowToast.reset();
        UserTaps.tapText(items.getString(R.string.label_add_new_item));
        fillItemSheet("Toor Dal", "150", R.id.btn_add_item);
        assertEquals(items.getString(R.string.error_duplicate_item), UserTaps.awaitToast());
        // After the refusal the sheet closes on its own, so its Add label leaves the screen.
        UserTaps.waitFor("the sheet to close", () -> !UserTaps.shows(items.getString(R.string.label_add)));

        // Sugar's price goes up; Chana Dal goes, after the app asks.
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Sugar"));
        // 48 rupees becomes 4800 paise, shown in the list as "₹ 48.00".
        UserTaps.type(R.id.et_unit_price, "48");
        UserTaps.tap(R.id.btn_save_item);
        UserTaps.row(R.id.rv_items, "₹ 48.00");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Chana Dal"));
        UserTaps.tap(R.id.btn_delete_item);
        // Items are deleted only after a confirmation dialog; txt_delete is its button.
        UserTaps.tapText(items.getString(R.string.txt_delete));
        UserTaps.waitFor("Chana Dal to leave the list", () -> !UserTaps.shows("Chana Dal"));

        JSONArray stored = get("sales/items").getJSONArray("items");
        // Rice, Sugar and Toor Dal: Chana Dal was deleted and the second Toor Dal was refused.
        // Their order is the order they were added in, so Sugar is at index 1 and Toor Dal at
        // index 2.
        assertEquals(3, stored.length());
        assertEquals("Sugar", stored.getJSONObject(1).getString("name"));
        assertEquals(4800, stored.getJSONObject(1).getInt("unitPrice"));
        assertEquals("Toor Dal", stored.getJSONObject(2).getString("name"));
        assertEquals(14000, stored.getJSONObject(2).getInt("unitPrice"));
    }

    @Test
    public void manageSalespersonsAddEditDelete() throws Exception {
        seed();
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_settings));
        UserTaps.tapText(home.getString(R.string.text_salespersons));
        Activity manage = UserTaps.nextScreen();
        // Waits for the seeded salesperson, so the list has loaded before anything is added.
        UserTaps.row(R.id.rv_items, "Suresh");

        UserTaps.tapText(manage.getString(R.string.label_add_new_salesperson));
        UserTaps.type(R.id.et_name, "Kiran");
        // A phone that is too short: the sheet says so and nothing is sent.
        UserTaps.type(R.id.et_phone_number, "98111");
        // The add button shares its id with the item sheet's.
        UserTaps.tap(R.id.btn_add_item);
        // Five digits raise the phone error in the sheet; the ten-digit number typed next is
        // accepted.
        UserTaps.awaitText(manage.getString(R.string.error_valid_phone_number));
        UserTaps.type(R.id.et_phone_number, "9811122233");
        UserTaps.tap(R.id.btn_add_item);
        UserTaps.row(R.id.rv_items, "Kiran");

        // Suresh's phone changes; then Kiran goes.
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Suresh"));
        UserTaps.type(R.id.et_phone_number, "9822233344");
        UserTaps.tap(R.id.btn_save_item);
        // The row is found by its new phone, which shows the edit reached the list.
        UserTaps.row(R.id.rv_items, "9822233344");
        UserTaps.tap(UserTaps.row(R.id.rv_items, "Kiran"));
        // Unlike items, a salesperson goes with no confirmation tap.
        UserTaps.tap(R.id.btn_delete_item);
        UserTaps.waitFor("Kiran to leave the list", () -> !UserTaps.shows("Kiran"));

        JSONArray stored = get("sales/salespersons").getJSONArray("salespersons");
        // Kiran was deleted, so only the seeded Suresh is left.
        assertEquals(1, stored.length());
        assertEquals("Suresh", stored.getJSONObject(0).getString("name"));
        assertEquals("9822233344", stored.getJSONObject(0).getString("phone"));
    }

    private String rupees(int paise) {
        // Formats paise exactly as the app does, so looking rows up by amount matches the screen
        // whatever the currency format is.
        return AppUtils.formatPaiseAsCurrency(RuntimeEnvironment.getApplication(), (double) paise, false);
    }

    @Test
    public void paymentAgainstTwoEntriesFromTheSalesTab() throws Exception {
        seed();
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        UserTaps.tapText(home.getString(R.string.label_add_payment));
        Activity payment = UserTaps.nextScreen();
        UserTaps.tap(R.id.et_name);
        Activity search = UserTaps.nextScreen();
        // The payment's picker offers the customers and one row to add a new one, no retail customer.
        View ravisRow = UserTaps.row(R.id.rv_customers, "Ravi Kumar");
        // Exactly one row offers to add a new customer.
        assertEquals(1, UserTaps.shownTexts().stream().filter(search.getString(R.string.label_add_new_customer)::equals).count());
        assertTrue(!UserTaps.shows(search.getString(R.string.label_retail_customer)));
        UserTaps.tap(ravisRow);
        UserTaps.closed(search);
        // Ravi's two pending entries: the rice sale is paid in full, the sugar sale in part.
        View riceSale = UserTaps.row(R.id.rv_entries, rupees(10 * 12000 * 105 / 100));
        View sugarSale = UserTaps.row(R.id.rv_entries, rupees(20 * 4500));
        // Amounts are typed in rupees: 1260 clears the rice sale's 126000 paise, and 500 pays
        // 50000 of the sugar sale's 90000.
        UserTaps.type((EditText) UserTaps.await(riceSale, R.id.et_received_amount), "1260");
        UserTaps.type((EditText) UserTaps.await(sugarSale, R.id.et_received_amount), "500");
        // The form's total received: 126000 + 50000 = 176000 paise.
        UserTaps.awaitText(rupees(126000 + 50000));
        UserTaps.tapText(payment.getString(R.string.label_save));
        assertEquals(payment.getString(R.string.msg_sales_payment_added), UserTaps.awaitToast());

        JSONObject pending = get("sales/customers/" + ravi + "/pending-entries");
        // The rice sale is settled, so only the sugar sale stays pending, with 90000 − 50000 =
        // 40000 paise left on it.
        assertEquals(90000 - 50000, pending.getInt("balanceAmount"));
        assertEquals(1, pending.getJSONArray("entries").length());
        assertEquals(secondSale, pending.getJSONArray("entries").getJSONObject(0).getLong("id"));
        UserTaps.closed(payment);
        // Once the form closes, the Sales tab shows Ravi's new balance of 40000 paise.
        UserTaps.awaitText(rupees(90000 - 50000));
    }

    /** 9.2 a payment against the sugar sale, from the sale's details sheet. */
    @Test
    public void paymentAgainstOneSaleFromItsDetailsSheet() throws Exception {
        seed();
        // Ravi's seeded total: 126000 + 90000 = 216000 paise.
        int sales = 10 * 12000 * 105 / 100 + 20 * 4500;
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        // The sugar sale's row is found by its 90000 amount; tapping it opens its details sheet.
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, rupees(20 * 4500)));
        // Home is used only to look up the string; the tap lands on the details sheet's button.
        UserTaps.tapText(home.getString(R.string.label_add_payment));
        Activity pay = UserTaps.nextScreen();
        // 300 rupees, i.e. 30000 paise.
        UserTaps.type(R.id.et_payment_amount, "300");
        UserTaps.tapText(pay.getString(R.string.label_save));
        UserTaps.closed(pay);
        // The sale's own balance drops from 90000 to 60000.
        assertEquals(20 * 4500 - 30000, get("sales/entries/" + secondSale).getJSONObject("entry").getInt("balanceAmount"));
        // The total shown drops to 216000 − 30000 = 186000.
        UserTaps.awaitText(rupees(sales - 30000));
    }

    /** 9.3 a payment received on Ravi's balance gets another amount; 9.4 it is deleted; his balance follows each. */
    @Test
    public void editAndDeleteASalesPayment() throws Exception {
        seed();
        // A 50000-paise payment on Ravi's balance is seeded over HTTP before login, leaving him
        // owing 166000.
        post("sales/payments-balance", "{\"date\":\"" + today + "\",\"customerId\":" + ravi + ",\"amount\":50000,\"description\":\"Cash\"}");
        int sales = 10 * 12000 * 105 / 100 + 20 * 4500;
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        // The payment's row is found by its 50000 amount.
        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, rupees(50000)));
        Activity edit = UserTaps.nextScreen();
        // The amount becomes 750 rupees (75000 paise), so the balance is 216000 − 75000 = 141000.
        UserTaps.type(R.id.et_payment_amount, "750");
        UserTaps.tapText(edit.getString(R.string.label_save));
        UserTaps.closed(edit);
        assertEquals(sales - 75000, get("sales/customers/" + ravi + "/pending-entries").getInt("balanceAmount"));
        UserTaps.awaitText(rupees(sales - 75000));

        UserTaps.tap(UserTaps.row(R.id.rv_all_entries, rupees(75000)));
        Activity again = UserTaps.nextScreen();
        // Waits for the delete item to show before tapping it.
        UserTaps.awaitText(again.getString(R.string.menu_delete_payment));
        UserTaps.tapText(again.getString(R.string.menu_delete_payment));
        UserTaps.closed(again);
        // With the payment gone, Ravi owes the full 216000 again.
        assertEquals(sales, get("sales/customers/" + ravi + "/pending-entries").getInt("balanceAmount"));
        UserTaps.awaitText(rupees(sales));
    }

    /** Types the quantity into the item's quantity sheet and saves it there. */
    private static void pickQuantity(String quantity) {
        // The field is kept before typing so that its root view and its visibility can be used
        // below.
        View field = UserTaps.await(R.id.et_quantity);
        UserTaps.type(R.id.et_quantity, quantity);
        // The search for btn_add_item stays under the quantity field's root view, so the button
        // tapped is in the same window as the field.
        UserTaps.tap(UserTaps.await(field.getRootView(), R.id.btn_add_item));
        // Waits for the sheet to close, so the next item's checkbox is tapped on the picker, not
        // on the sheet.
        UserTaps.waitFor("the quantity sheet to close", () -> !field.isShown());
    }

    /** 10.2 pick a customer for a sale; 12.2 pick its salesperson; 11.2 pick two items with their quantities: the form's total. */
    @Test
    public void aSaleEntryPicksItsCustomerSalespersonAndItems() throws Exception {
        seed();
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        UserTaps.tapText(home.getString(R.string.label_add_sales));
        UserTaps.tapText(home.getString(R.string.label_wholesale_entry));
        Activity form = UserTaps.nextScreen();

        // The retail customer, picked by its label; then Meena Traders in its place.
        UserTaps.tapText(form.getString(R.string.label_customer));
        Activity customers = UserTaps.nextScreen();
        // The sale's picker offers the retail customer, which the payment's picker does not.
        UserTaps.tapText(form.getString(R.string.label_retail_customer));
        UserTaps.closed(customers);
        UserTaps.awaitText(form.getString(R.string.label_retail_customer));
        // Once a customer is set the label shows that customer, so the picker is reopened through
        // its view id instead.
        UserTaps.tap(R.id.tv_label_customer_vendor);
        customers = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.row(R.id.rv_customers, "Meena Traders"));
        UserTaps.closed(customers);
        UserTaps.awaitText("Meena Traders");

        UserTaps.tapText(form.getString(R.string.label_salesperson));
        Activity salespersons = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.row(R.id.rv_salesperson, "Suresh"));
        UserTaps.closed(salespersons);
        UserTaps.awaitText("Suresh");

        UserTaps.tapText(form.getString(R.string.label_add_item));
        Activity picker = UserTaps.nextScreen();
        View rice = UserTaps.row(R.id.rv_items, "Basmati Rice");
        // An item not yet picked shows no quantity; a picked one asks for its quantity.
        assertTrue(UserTaps.shownTexts().stream().noneMatch(text -> text.startsWith(picker.getString(R.string.label_quantity))));
        UserTaps.tap(UserTaps.await(rice, R.id.cb_item_name));
        pickQuantity("4");
        UserTaps.tap(UserTaps.await(UserTaps.row(R.id.rv_items, "Sugar"), R.id.cb_item_name));
        pickQuantity("6");
        // The quantity line appears with the formatted value "6".
        UserTaps.awaitTextContaining(picker.getString(R.string.value_with_prefix_quantity, "6"));
        UserTaps.tapText(picker.getString(R.string.label_save));
        UserTaps.closed(picker);
        // 4 rice at 12000 with 5% tax gives 50400, and 6 sugar at 4500 gives 27000, so the form's
        // total is 77400 paise.
        UserTaps.awaitText(rupees(4 * 12000 * 105 / 100 + 6 * 4500));

        // Saved, the server holds the sale with what was picked.
        UserTaps.tapText(form.getString(R.string.label_save));
        UserTaps.closed(form);
        // Meena Traders is expected at index 1 of the overview, after Ravi.
        JSONObject sale = get("sales/overview/customers").getJSONArray("customers").getJSONObject(1);
        assertEquals("Meena Traders", sale.getString("name"));
        assertEquals(4 * 12000 * 105 / 100 + 6 * 4500, sale.getInt("salesAmount"));
        // Suresh now has this sale besides the seeded one.
        assertEquals(2, get("sales/overview/report/salesperson/cycle-start/" + today).getJSONArray("data").getJSONObject(0).getInt("entryCount"));
    }

    /** 10.3 a customer's profile from the customers list; 10.4 edit the customer's email; 10.5 delete (refused with entries, done without). */
    @Test
    public void customerProfileEditAndDelete() throws Exception {
        seed();
        Activity customers = customersList();
        UserTaps.tap(UserTaps.row(R.id.rv_customer_vendor_entries, "Ravi Kumar"));
        Activity profile = UserTaps.nextScreen();
        // Ravi's balance, and this month with its two entries (10 rice at 120 + 5% GST, 20 sugar at 45).
        int total = 10 * 12000 * 105 / 100 + 20 * 4500;
        UserTaps.awaitText(rupees(total));
        // The month header uses the pattern "MMM yyyy" with the default locale, for the current
        // month.
        UserTaps.row(R.id.rv_customer_vendor_entries, java.time.format.DateTimeFormatter.ofPattern("MMM yyyy").format(java.time.LocalDate.now()));
        UserTaps.row(R.id.rv_customer_vendor_entries, rupees(10 * 12000 * 105 / 100));
        UserTaps.row(R.id.rv_customer_vendor_entries, rupees(20 * 4500));
        // The server's summary balance agrees with the screen.
        assertEquals(total, get("sales/customers/" + ravi + "/overview").getJSONObject("salesSummary").getInt("balanceAmount"));

        UserTaps.tapText(profile.getString(R.string.title_settings));
        Activity settings = UserTaps.nextScreen();
        UserTaps.tapText(settings.getString(R.string.label_email));
        UserTaps.type(R.id.et_email, "ravi.kumar@example.com");
        // The Add button in the email dialog saves the address.
        UserTaps.tapText(settings.getString(R.string.label_add));
        UserTaps.awaitText("ravi.kumar@example.com");
        assertEquals("ravi.kumar@example.com", get("sales/customers/" + ravi).getString("email"));

        // Ravi has entries: the confirmation says such a customer can't go, and the server refuses.
        UserTaps.tapText(settings.getString(R.string.label_delete));
        UserTaps.awaitText(settings.getString(R.string.desc_delete_customer));
        UserTaps.tapText(settings.getString(R.string.label_yes));
        // The toast carries the server's refusal text.
        assertEquals("Customer Ravi Kumar has entries or payments", UserTaps.awaitToast());
        // Ravi is still stored after the refusal.
        assertEquals("Ravi Kumar", get("sales/customers/" + ravi).getString("name"));
    }

    @Test
    public void aCustomerWithoutEntriesIsDeleted() throws Exception {
        seed();
        Activity customers = customersList();
        UserTaps.tap(UserTaps.row(R.id.rv_customer_vendor_entries, "Meena Traders"));
        Activity profile = UserTaps.nextScreen();
        UserTaps.tapText(profile.getString(R.string.title_settings));
        Activity settings = UserTaps.nextScreen();
        UserTaps.tapText(settings.getString(R.string.label_delete));
        UserTaps.tapText(settings.getString(R.string.label_yes));
        assertEquals("Customer deleted successfully", UserTaps.awaitToast());
        // Deleting a customer returns to the home screen.
        assertTrue(UserTaps.nextScreen() instanceof HomeActivity);
        // With Meena deleted, only Ravi remains.
        assertEquals(1, get("sales/customers").getJSONArray("customers").length());
    }

    /** 13.1 the month's report by items, salesperson and customers; 13.2 its customer report downloaded and opened. */
    @Test
    public void monthlySalesReportAndItsDownload() throws Exception {
        seed();
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_sales));
        UserTaps.tapText(home.getString(R.string.label_reports));
        Activity report = UserTaps.nextScreen();
        // The item report for the cycle starting today counts sales before tax: rice is 10 × 12000
        // = 120000, not 126000.
        JSONArray items = get("sales/overview/report/item/cycle-start/" + today).getJSONArray("data");
        assertEquals(10 * 12000, items.getJSONObject(0).getInt("salesAmount"));
        assertEquals(20 * 4500, items.getJSONObject(1).getInt("salesAmount"));
        UserTaps.row(R.id.rv_items, "Basmati Rice");
        UserTaps.row(R.id.rv_items, rupees(10 * 12000));
        UserTaps.row(R.id.rv_items, rupees(20 * 4500));
        UserTaps.tapText(report.getString(R.string.label_salesperson));
        // The salesperson tab counts only the rice sale, tax included (126000), since the sugar
        // sale has no salesperson.
        UserTaps.row(R.id.rv_items, rupees(10 * 12000 * 105 / 100));
        UserTaps.tapText(report.getString(R.string.label_customers));
        // The customers tab shows Ravi's 216000 with a "(-) " prefix.
        UserTaps.row(R.id.rv_items, "(-) " + rupees(10 * 12000 * 105 / 100 + 20 * 4500));

        // The user has allowed storage and has a spreadsheet app; the customer report is saved and handed to it.
        Application app = RuntimeEnvironment.getApplication();
        // A viewer activity registered with the shadow package manager, so an ACTION_VIEW for an
        // xlsx file resolves to something.
        ComponentName sheets = new ComponentName("com.example.sheets", "com.example.sheets.ViewActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sheets);
        IntentFilter spreadsheets = new IntentFilter(Intent.ACTION_VIEW);
        spreadsheets.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter's MIME type is the xlsx type, which the report's view intent has to match.
        spreadsheets.addDataType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sheets, spreadsheets);
        UserTaps.tapText(report.getString(R.string.label_download));
        // The sheet's Download waits until a report is chosen.
        UserTaps.awaitText(report.getString(R.string.title_download_sales_report));
        // Download stays disabled until a report type is chosen.
        assertFalse(UserTaps.awaitText(report.getString(R.string.label_download)).isEnabled());
        UserTaps.tapText(report.getString(R.string.label_customer_report));
        UserTaps.tapText(report.getString(R.string.label_download));
        UserTaps.allowPermissions(report); // storage, which the screen asks for now
        // waitFor keeps polling until an activity start is recorded, then returns that intent.
        Intent viewer = UserTaps.waitFor("the viewer intent", () -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The saved file is a workbook; its sheets hold the customer's name.
        java.io.File saved = java.io.File.createTempFile("report", ".xlsx");
        saved.deleteOnExit();
        try (java.io.InputStream in = app.getContentResolver().openInputStream(viewer.getData())) {
            java.nio.file.Files.copy(in, saved.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        StringBuilder workbook = new StringBuilder();
        // An xlsx is a zip archive; the text of all its entries is joined, so the name is found in
        // whichever part stores it.
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(saved)) {
            for (java.util.zip.ZipEntry entry : java.util.Collections.list(zip.entries())) {
                workbook.append(new String(zip.getInputStream(entry).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        // The customer report includes Ravi, the one seeded customer with sales.
        assertTrue(workbook.toString().contains("Ravi Kumar"));
    }
}
