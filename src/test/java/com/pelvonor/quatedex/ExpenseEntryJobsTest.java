/*
 * Runs Robolectric tests of the Expenses tab: each test seeds vendors, items, entries or payments
 * on a fresh stub server over HTTP, logs in, drives the screens with UserTaps, then checks both
 * what the screens show and what the server holds afterwards. Expected figures are mostly read
 * back from the server's own JSON (overviews, pending entries, entry details) rather than
 * hard-coded, so the UI is compared against the same data it loaded. All money is handled as
 * integer paise, typed into the app in rupees and formatted back through rupees(). Each test
 * depends on setup having run first, because the seeded ids live in fields.
 */
package com.pelvonor.quatedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.StubServer;
import backend.StubSession;


import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Expense entries and expense payments from the start, through the Expenses tab (jobs 14-16), with
 * two vendors and two expense items on the stub server beforehand. Amounts are in paise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackStarts.class, qualifiers = "w411dp-h891dp") // a phone's screen
public class ExpenseEntryJobsTest {
    /**
     * The number every test logs in with; the server answers for whatever account this phone maps
     * to.
     */
    private static final String PHONE = "9876543210";
    /**
     * Fixed once when the class loads, so a test that runs across midnight would still date its
     * entries and queries by the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private StubServer server;
    private StubSession session;
    /**
     * Ids of the two vendors and two items that setup creates; they change with every test because
     * each test gets a new server.
     */
    private long kumar;
    private long sharma;
    private long cement;
    private long rod;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps the data of one test out of the others; the session must be
        // built on it before any send(), which uses the session's client and base URL.
        server = AppLauncher.startHost();
        session = new StubSession(server);
        kumar = send("POST", "expense/vendors", "{\"name\":\"Kumar Traders\",\"phone\":\"9811100001\"}").getLong("id");
        sharma = send("POST", "expense/vendors", "{\"name\":\"Sharma Hardware\",\"phone\":\"9811100002\"}").getLong("id");
        // Prices are in paise, so 35000 is ₹ 350.00 at 18% tax and 52000 is ₹ 520.00 at 12%;
        // vendorEntry() repeats these exact values for each line it builds.
        cement = send("POST", "expense/items", "{\"name\":\"Cement bag\",\"unitPrice\":35000,\"taxPercentage\":18}").getLong("id");
        rod = send("POST", "expense/items", "{\"name\":\"Steel rod\",\"unitPrice\":52000,\"taxPercentage\":12}").getLong("id");
    }

    @After
    public void stopServer() {
        // Runs after each test, even a failing one, so the next setup can start a new server.
        server.stop();
    }

    /** Sends JSON to the stub server as the session's owner, and returns its answer. */
    private JSONObject send(String method, String path, String json) throws IOException, JSONException {
        // Borrows the session's Retrofit call factory, so the request goes out through the same
        // client the session uses; the cast assumes that factory is an OkHttpClient.
        OkHttpClient client = (OkHttpClient) session.getRetrofit().callFactory();
        // A null json means no body at all, which is what GET needs; OkHttp rejects a body on GET.
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        // The path is appended to the base URL as written, so callers pass it without a leading
        // slash.
        Request request = new Request.Builder().url(session.getRetrofit().baseUrl() + path).method(method, body).build();
        // try-with-resources closes the response, which releases its connection even when the
        // assertion below fails.
        try (Response response = client.newCall(request).execute()) {
            String text = response.body().string();
            // Any non-2xx answer fails the test at once, with the path, status code and body in
            // the message.
            assertTrue(path + ": " + response.code() + " " + text, response.isSuccessful());
            // An empty body becomes an empty object so calls made only for their effect still
            // return something; a body that is not a JSON object would throw JSONException here.
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        }
    }

    private JSONObject get(String path) throws IOException, JSONException {
        return send("GET", path, null);
    }

    /** A vendor entry of the given lines ({itemId, quantity}), with a payment made with it (0 for none). */
    private long vendorEntry(long vendor, LocalDate date, int paid, long[]... lines) throws Exception {
        // Each line is {itemId, quantity}; the price, tax and name are picked by comparing the id
        // with cement, so any id other than cement gets the steel rod's values.
        JSONArray items = new JSONArray();
        for (long[] line : lines) {
            // For example {cement, 10} becomes quantity 10, unitPrice 35000, taxPercentage 18,
            // name "Cement bag".
            items.put(new JSONObject().put("itemId", line[0]).put("quantity", line[1])
                    .put("unitPrice", line[0] == cement ? 35000 : 52000).put("taxPercentage", line[0] == cement ? 18 : 12)
                    .put("name", line[0] == cement ? "Cement bag" : "Steel rod"));
        }
        // LocalDate.toString() gives the ISO form yyyy-MM-dd, which the same tests also use in
        // query strings.
        JSONObject entry = new JSONObject().put("vendorId", vendor).put("date", date.toString()).put("items", items);
        // Zero or a negative amount leaves the payments array out entirely; the payment takes the
        // entry's own date.
        if (paid > 0) {
            entry.put("payments", new JSONArray().put(new JSONObject().put("amount", paid).put("date", date.toString())));
        }
        // Returns the new entry's id, which tests use to read the entry back through
        // expense/entries/{id}.
        return send("POST", "expense/vendor-entries", entry.toString()).getLong("id");
    }

    private static String rupees(int paise) {
        // Divides paise by 100.0 and groups thousands with English separators, so 185050 gives "₹
        // 1,850.50" and 200000 gives "₹ 2,000.00"; the result must match the app's own formatting
        // character for character.
        return String.format(Locale.ENGLISH, "₹ %,.2f", paise / 100.0);
    }

    /** 14.1: the month's entries with their vendors and amounts under the day's totals, the previous month, payments only. */
    @Test
    public void browseAMonthsExpenseEntries() throws Exception {
        // Two entries today (one with a payment of ₹ 1,000.00), one for Kumar last month, and a
        // balance payment to Sharma last month, so each month has something to show.
        vendorEntry(kumar, TODAY, 0, new long[] {cement, 10}, new long[] {rod, 2});
        vendorEntry(sharma, TODAY, 100000, new long[] {rod, 3});
        vendorEntry(kumar, TODAY.minusMonths(1), 0, new long[] {cement, 4});
        send("POST", "expense/payments-balance", "{\"vendorId\":" + sharma + ",\"amount\":50000,\"date\":\"" + TODAY.minusMonths(1) + "\"}");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        // The view pager only appears once the month's data is in; reading the overview before
        // this could race the tab's own load.
        UserTaps.await(R.id.view_pager); // the month has loaded

        // The first element of the overview array is taken as the day group that holds all of
        // today's entries.
        JSONObject day = get("expense/overview/cycle-start/" + TODAY).getJSONArray("overview").getJSONObject(0);
        JSONArray entries = day.getJSONArray("entries");
        // The day header shows the count as "N entries", for example "2 entries" here.
        UserTaps.awaitText(day.getInt("entryCount") + " entries");
        UserTaps.awaitText(rupees(day.getInt("expenseAmount")));
        UserTaps.awaitText(rupees(day.getInt("amountPaid")));
        assertRows(entries);

        // The previous month.
        UserTaps.tap(R.id.iv_left);
        // The header shows the month as "MMM yyyy" in English, so this wait confirms the tab moved
        // back one month.
        UserTaps.awaitText(TODAY.minusMonths(1).format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)));
        JSONArray previous = get("expense/overview/cycle-start/" + TODAY.minusMonths(1)).getJSONArray("overview");
        assertRows(previous.getJSONObject(0).getJSONArray("entries"));

        // Only the payments of that month: the payment to Sharma Hardware, not the entry of Kumar Traders.
        View filter = UserTaps.scrollToRow(R.id.rv_all_entries, home.getString(R.string.label_only_payment_entries));
        UserTaps.tap(filter.findViewById(R.id.switch_only_payment));
        // The server's answer to the same filter gives the expected rows.
        JSONArray payments = get("expense/overview/cycle-start/" + TODAY.minusMonths(1) + "?onlyPayments=true").getJSONArray("overview");
        assertEquals(1, payments.getJSONObject(0).getJSONArray("entries").length());
        assertRows(payments.getJSONObject(0).getJSONArray("entries"));
        // Kumar's entry of last month is not a payment, so its row must disappear once the filter
        // applies.
        UserTaps.waitFor("the entry to leave", () -> !UserTaps.shows("Kumar Traders"));
    }

    /** 14.2: the vendors with their balances. */
    @Test
    public void browseVendorsWithTheirBalances() throws Exception {
        vendorEntry(kumar, TODAY, 0, new long[] {cement, 10}, new long[] {rod, 2});
        vendorEntry(sharma, TODAY, 100000, new long[] {rod, 3});
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.await(R.id.view_pager); // the month has loaded
        UserTaps.tapText("Vendors");
        JSONArray vendors = get("expense/overview/vendors").getJSONArray("vendors");
        for (int i = 0; i < vendors.length(); i++) {
            JSONObject vendor = vendors.getJSONObject(i);
            View row = UserTaps.scrollToRow(R.id.rv_customer_vendor_entries, vendor.getString("name"));
            // Each vendor's balance is shown as owed, with a "(-) " prefix before the formatted
            // amount.
            assertEquals("(-) " + rupees(vendor.getInt("balanceAmount")), text(row, R.id.tv_amount));
        }
    }

    /** 16.1: a vendor paid against two of its entries, another against its total balance; the balances on the server follow. */
    @Test
    public void payAVendorAgainstItsEntriesAndItsTotalBalance() throws Exception {
        // By the arithmetic spelled out in addAVendorEntry, big is 10 × 350.00 + 18% plus 2 ×
        // 520.00 + 12%, that is 4,130.00 + 1,164.80 = ₹ 5,294.80, and small is 4 × 350.00 + 18% =
        // ₹ 1,652.00.
        long big = vendorEntry(kumar, TODAY, 0, new long[] {cement, 10}, new long[] {rod, 2});
        long small = vendorEntry(kumar, TODAY, 0, new long[] {cement, 4});
        vendorEntry(sharma, TODAY, 0, new long[] {rod, 3});
        // Balances are read before any payment so the later checks can subtract from them.
        int kumarOwes = get("expense/vendors/" + kumar + "/pending-entries").getInt("balanceAmount");
        int sharmaOwes = get("expense/vendors/" + sharma + "/pending-entries").getInt("balanceAmount");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));

        // Against entries: part of the bigger entry, all of the smaller one.
        Activity pay = payScreenFor(home, "Kumar Traders");
        UserTaps.awaitText("(-) " + rupees(kumarOwes));
        // Rows of the entry list are found by the entry's total, which is why the two Kumar
        // entries need different totals.
        View bigRow = UserTaps.scrollToRow(R.id.rv_entries, rupees(entryTotal(big)));
        View smallRow = UserTaps.scrollToRow(R.id.rv_entries, rupees(entryTotal(small)));
        // Typed in rupees: 2000 means 200000 paise, part of the bigger entry.
        UserTaps.type((EditText) bigRow.findViewById(R.id.et_received_amount), "2000");
        // More than the entry's balance is refused.
        UserTaps.type((EditText) smallRow.findViewById(R.id.et_received_amount), "1700");
        UserTaps.awaitText(pay.getString(R.string.msg_incorrect_expense_payment));
        // Typing the total divided by 100.0 (for example "1652.0") pays that entry in full.
        UserTaps.type((EditText) smallRow.findViewById(R.id.et_received_amount), String.valueOf(entryTotal(small) / 100.0));
        // The screen's running total of what is being paid: 200000 + 165200 = 365200, shown as "₹
        // 3,652.00".
        UserTaps.awaitText(rupees(200000 + entryTotal(small)));
        UserTaps.tapText(pay.getString(R.string.label_save));
        assertEquals("Expense Payment Added Successfully", UserTaps.awaitToast());
        UserTaps.closed(pay);
        JSONObject pending = get("expense/vendors/" + kumar + "/pending-entries");
        assertEquals(kumarOwes - 200000 - entryTotal(small), pending.getInt("balanceAmount"));
        // The fully paid small entry drops out of the pending list, leaving only the bigger one
        // with 2,000.00 less to pay.
        assertEquals(1, pending.getJSONArray("entries").length());
        assertEquals(entryTotal(big) - 200000, pending.getJSONArray("entries").getJSONObject(0).getInt("balanceAmount"));

        // Against the other vendor's total balance.
        pay = payScreenFor(home, "Sharma Hardware");
        // Switches the screen from paying per entry to paying against the vendor's whole balance.
        UserTaps.tapText(pay.getString(R.string.label_against_total_balance));
        // 500 rupees, so the balance checked below falls by 50000 paise.
        UserTaps.type(R.id.et_paid_amount, "500");
        UserTaps.type(R.id.et_description, "Cash at the shop");
        UserTaps.tapText(pay.getString(R.string.label_save));
        UserTaps.closed(pay);
        assertEquals(sharmaOwes - 50000, get("expense/vendors/" + sharma + "/pending-entries").getInt("balanceAmount"));
        // Takes the second row of the first day group in Sharma's overview as the new payment and
        // reads its paymentId.
        long paymentId = get("expense/vendors/" + sharma + "/overview").getJSONArray("overview").getJSONObject(0)
                .getJSONArray("entries").getJSONObject(1).getLong("paymentId");
        JSONObject payment = get("expense/payments/" + paymentId);
        assertEquals(50000, payment.getInt("amount"));
        assertEquals("Cash at the shop", payment.getString("description"));
    }

    /** 14.3: an entry's details sheet and its actions; 16.2: its Add payment pays against that entry. */
    @Test
    public void anEntrysDetailsSheetPaysAgainstTheEntry() throws Exception {
        // An entry of ₹ 5,294.80 with ₹ 1,000.00 already paid, so its sheet shows a subtotal, tax,
        // total, paid amount and a balance.
        long entry = vendorEntry(kumar, TODAY, 100000, new long[] {cement, 10}, new long[] {rod, 2});
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        // Tapping an entry's row in the tab opens its details sheet on the same screen.
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_all_entries, "Kumar Traders"));

        // The sheet shows the entry as the server holds it: its vendor, items and totals.
        JSONObject held = get("expense/entries/" + entry).getJSONObject("entry");
        UserTaps.awaitText("Kumar Traders");
        UserTaps.awaitText("Cement bag");
        UserTaps.awaitText("Steel rod");
        UserTaps.awaitText(rupees(held.getInt("subtotal")));
        // Tax and paid amounts carry a "(+) " prefix, unlike the subtotal and total.
        UserTaps.awaitText("(+) " + rupees(held.getInt("taxAmount")));
        UserTaps.awaitText(rupees(held.getInt("totalAmount")));
        UserTaps.awaitText("(+) " + rupees(held.getInt("amountPaid")));

        // Its Add payment pays against this entry.
        UserTaps.tapText(home.getString(R.string.label_add_payment));
        Activity pay = UserTaps.nextScreen();
        UserTaps.awaitText("(-) " + rupees(held.getInt("balanceAmount")));
        // 1500 rupees, which should lower the entry's balance by 150000 paise; the note goes into
        // the field with id et_discount_description.
        UserTaps.type(R.id.et_payment_amount, "1500");
        UserTaps.type(R.id.et_discount_description, "Part payment by UPI");
        UserTaps.tapText(pay.getString(R.string.label_save));
        UserTaps.closed(pay);
        JSONObject paid = get("expense/entries/" + entry).getJSONObject("entry");
        assertEquals(held.getInt("balanceAmount") - 150000, paid.getInt("balanceAmount"));
        JSONArray payments = paid.getJSONArray("payments");
        // The newest payment is expected at the end of the entry's payments list.
        assertEquals("Part payment by UPI", payments.getJSONObject(payments.length() - 1).getString("description"));
    }

    /** 15.1: a vendor entry of two items (one picked by its row, one by its box), a category and a payment made with it. */
    @Test
    public void addAVendorEntry() throws Exception {
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_add_expense));
        Activity form = UserTaps.nextScreen();
        UserTaps.tapText(form.getString(R.string.label_vendor));
        pick(form, R.id.rv_vendors, "Kumar Traders");
        UserTaps.awaitText("Kumar Traders");
        UserTaps.tapText(form.getString(R.string.label_add_item));
        Activity picker = UserTaps.nextScreen();
        // Cement bag by tapping its row.
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_items, "Cement bag"));
        // The quantity dialog opens after the row tap; its own Save closes it, and the picker
        // stays open.
        UserTaps.type(R.id.et_quantity, "12");
        UserTaps.tapText(form.getString(R.string.label_save));
        // Steel rod by its box.
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_items, "Steel rod").findViewById(R.id.cb_item_name));
        UserTaps.type(R.id.et_quantity, "5");
        UserTaps.tapText(form.getString(R.string.label_save));
        // 12 + 5 items, shown by the picker with two decimals.
        UserTaps.awaitText("17.00"); // the picker's total quantity
        // This Save closes the picker and hands both items back to the form.
        UserTaps.tapText(form.getString(R.string.label_save));
        UserTaps.closed(picker);
        UserTaps.tapText(form.getString(R.string.label_expense_category));
        pick(form, R.id.rv_items, "Transport");
        UserTaps.awaitText("Transport");
        // 12 x 350.00 at 18% and 5 x 520.00 at 12%: 4,200.00 + 756.00 + 2,600.00 + 312.00.
        int total = 420000 + 75600 + 260000 + 31200;
        // 420000 + 75600 + 260000 + 31200 = 787800 paise, shown as "₹ 7,878.00".
        UserTaps.awaitText(rupees(total));
        UserTaps.tapText(form.getString(R.string.label_add_payment));
        // A payment above the total is refused with the app's message.
        UserTaps.type(R.id.et_received_amount, String.valueOf(total / 100 + 1));
        UserTaps.awaitText(form.getString(R.string.msg_incorrect_payment_received_value));
        // 2,000.00 paid today: the date from the picker, then Add.
        UserTaps.type(R.id.et_received_amount, "2000");
        // Opens the date picker; its OK keeps the date it opened on, and the entry is later looked
        // up under TODAY.
        UserTaps.tap(R.id.til_date); // the field labelled "Date"
        UserTaps.tapText(form.getString(android.R.string.ok));
        UserTaps.tapText(form.getString(R.string.label_add));
        // The added payment's row shows ₹ 2,000.00 on the form before the entry is created.
        UserTaps.awaitText(rupees(200000));
        UserTaps.tapText(form.getString(R.string.label_create_expense_entry));
        UserTaps.closed(form);

        // The entry is looked up through Kumar's entries for today; with no other entries seeded,
        // the first one is the new entry.
        JSONObject entries = get("expense/vendors/" + kumar + "/entries?date=" + TODAY);
        JSONObject saved = entries.getJSONArray("entries").getJSONObject(0).getJSONObject("entry");
        assertEquals(total, saved.getInt("totalAmount"));
        assertEquals(75600 + 31200, saved.getInt("taxAmount"));
        assertEquals(200000, saved.getInt("amountPaid"));
        assertEquals(total - 200000, saved.getInt("balanceAmount"));
        assertEquals("Transport", saved.getString("categoryName"));
        JSONArray items = saved.getJSONArray("items");
        // Items come back in the order they were picked, so index 0 is cement and index 1 is the
        // steel rod.
        assertEquals(12.0, items.getJSONObject(0).getDouble("quantity"), 0); // picked by its row
        assertEquals(5.0, items.getJSONObject(1).getDouble("quantity"), 0);
    }

    /** 15.2: a non-vendor entry: an expense name, an amount, a category. */
    @Test
    public void addANonVendorEntry() throws Exception {
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_add_expense));
        Activity form = UserTaps.nextScreen();
        UserTaps.tapText("Non-vendor entry");
        UserTaps.tapText("Expense name");
        Activity names = UserTaps.nextScreen();
        // Searching for a name the server was not seeded with; the tap takes a view whose text
        // contains the typed name.
        UserTaps.type(R.id.et_search, "Shop electricity bill");
        UserTaps.tap(UserTaps.awaitTextContaining("Shop electricity bill"));
        UserTaps.closed(names);
        UserTaps.awaitText("Shop electricity bill");
        UserTaps.tapText("Bill amount");
        // 1850.50 rupees, which the app should store as 185050 paise.
        UserTaps.type(R.id.et_bill_amount, "1850.50");
        UserTaps.tapText(form.getString(R.string.label_add));
        UserTaps.awaitText(rupees(185050));
        UserTaps.tapText(form.getString(R.string.label_expense_category));
        pick(form, R.id.rv_items, "Electricity");
        UserTaps.awaitText("Electricity");
        UserTaps.tapText(form.getString(R.string.label_create_expense_entry));
        UserTaps.closed(form);

        // Setup seeds no entries, so the first row of today's first day group is the one just
        // created.
        JSONObject row = get("expense/overview/cycle-start/" + TODAY).getJSONArray("overview").getJSONObject(0)
                .getJSONArray("entries").getJSONObject(0);
        assertEquals("Shop electricity bill", row.getString("expenseName"));
        assertEquals(185050, row.getInt("expenseAmount"));
        // The category is not part of the overview row, so it is read from the entry's details.
        assertEquals("Electricity", get("expense/entries/" + row.getLong("id")).getJSONObject("entry").getString("categoryName"));
    }

    /** 16.3: an expense payment edited from its row in the Expenses tab; 16.4: deleted from its menu. */
    @Test
    public void editAndDeleteAnExpensePayment() throws Exception {
        // Sharma's entry of 3 steel rods with ₹ 200.00 paid, then a separate ₹ 500.00 payment
        // against the total balance.
        vendorEntry(sharma, TODAY, 20000, new long[] {rod, 3});
        long payment = send("POST", "expense/payments-balance",
                "{\"vendorId\":" + sharma + ",\"amount\":50000,\"date\":\"" + TODAY + "\",\"description\":\"Cash\"}").getLong("id");
        // The balance with both payments applied, the base for the checks below.
        int owes = get("expense/vendors/" + sharma + "/pending-entries").getInt("balanceAmount");
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));

        // The payment's row is found by its amount, ₹ 500.00; no other row in the month shows that
        // figure.
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_all_entries, rupees(50000)));
        Activity edit = UserTaps.nextScreen();
        // 750 rupees replaces 500, so Sharma owes 25000 paise less than before.
        UserTaps.type(R.id.et_paid_amount, "750");
        UserTaps.type(R.id.et_description, "Cash and UPI");
        UserTaps.tapText(edit.getString(R.string.label_save));
        assertEquals(edit.getString(R.string.msg_payment_updated_succuessfully), UserTaps.awaitToast());
        UserTaps.closed(edit);
        JSONObject changed = get("expense/payments/" + payment);
        assertEquals(75000, changed.getInt("amount"));
        assertEquals("Cash and UPI", changed.getString("description"));
        assertEquals(owes - 25000, get("expense/vendors/" + sharma + "/pending-entries").getInt("balanceAmount"));

        // Back on the tab, which loads its list again as it resumes, the changed payment.
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_all_entries, rupees(75000)));
        edit = UserTaps.nextScreen();
        UserTaps.tapText(edit.getString(R.string.menu_delete_payment));
        String deleted = edit.getString(R.string.msg_payment_deleted_succuessfully);
        // Polls the latest toast until it has the deletion message.
        UserTaps.waitFor("the toast \"" + deleted + "\"", () -> deleted.equals(ShadowToast.getTextOfLatestToast()));
        UserTaps.closed(edit);
        // The base was measured with the 500-rupee payment in place; after deleting the payment
        // (by then 750), the balance is 50000 higher than that base.
        assertEquals(owes + 50000, get("expense/vendors/" + sharma + "/pending-entries").getInt("balanceAmount"));
    }

    /** 15.3: an entry edited from its details sheet (a quantity changed); 15.4: then deleted from the edit form. */
    @Test
    public void editAndDeleteAVendorEntry() throws Exception {
        // 10 × 350.00 + 18% plus 2 × 520.00 + 12% at first, ₹ 5,294.80 in all.
        long entry = vendorEntry(kumar, TODAY, 0, new long[] {cement, 10}, new long[] {rod, 2});
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_all_entries, "Kumar Traders"));
        UserTaps.awaitText("Cement bag");
        UserTaps.tapText(home.getString(R.string.label_edit_entry));
        Activity form = UserTaps.nextScreen();
        UserTaps.awaitText(form.getString(R.string.title_edit_expense_entry));

        // 10 cement bags become 14: 14 x 350.00 at 18% and 2 x 520.00 at 12%.
        UserTaps.tap(UserTaps.scrollToRow(R.id.rv_items, "Cement bag"));
        // 14 × 35000 = 490000 with 88200 tax, and 2 × 52000 = 104000 with 12480 tax, giving 694680
        // paise or "₹ 6,946.80".
        UserTaps.type(R.id.et_quantity, "14");
        // This Save only closes the quantity dialog; the form's own Save comes after the total
        // updates.
        UserTaps.tapText(form.getString(R.string.label_save));
        int tax = 88200 + 12480;
        int total = 490000 + 104000 + tax;
        UserTaps.awaitText(rupees(total));
        UserTaps.tapText(form.getString(R.string.label_save));
        UserTaps.closed(form);
        JSONObject saved = get("expense/entries/" + entry).getJSONObject("entry");
        assertEquals(total, saved.getInt("totalAmount"));
        assertEquals(tax, saved.getInt("taxAmount"));
        // Index 0 is the cement line, the one whose quantity changed.
        assertEquals(14.0, saved.getJSONArray("items").getJSONObject(0).getDouble("quantity"), 0);

        // Back on the tab, which loads its list again as it resumes, the entry is deleted from its edit form.
        View row = UserTaps.scrollToRow(R.id.rv_all_entries, "Kumar Traders");
        // The row's left value is the entry's total, so it must show the edited figure.
        assertEquals(rupees(total), text(row, R.id.tv_value_left));
        UserTaps.tap(row);
        UserTaps.tapText(home.getString(R.string.label_edit_entry));
        form = UserTaps.nextScreen();
        UserTaps.tapText(form.getString(R.string.label_delete));
        UserTaps.closed(form);
        JSONObject month = get("expense/overview/cycle-start/" + TODAY);
        // With the only entry of the month gone, the overview has no day groups left.
        assertEquals(0, month.getJSONArray("overview").length());
        // The month balance comes from the server; seeing it on screen shows the tab loaded again
        // after the delete.
        UserTaps.awaitText(rupees(month.getInt("balanceAmount"))); // the month has loaded again: nothing left to pay
        UserTaps.waitFor("the list without the entry", () -> !UserTaps.shows("Kumar Traders"));
    }

    /**
     * Reads an entry's total in paise from the server, used to find rows by amount and to build
     * expected figures.
     */
    private int entryTotal(long id) throws Exception {
        return get("expense/entries/" + id).getJSONObject("entry").getInt("totalAmount");
    }

    /** The tab's "Add payment" screen with the vendor picked from the vendor search. */
    private static Activity payScreenFor(Activity home, String vendor) {
        // Opens the tab's Add payment screen, which starts with no vendor chosen.
        UserTaps.tapText(home.getString(R.string.label_add_payment));
        Activity pay = UserTaps.nextScreen();
        // Tapping the vendor field opens the vendor picker that pick() then works in.
        UserTaps.tap(R.id.til_name); // the field labelled "Vendor name"
        pick(pay, R.id.rv_vendors, vendor);
        return pay;
    }

    /** In the picker the form opened, the row that shows the text; the pick comes back to the form. */
    private static void pick(Activity form, int listId, String text) {
        // The picker is the screen the form just started; pick() returns only once it has closed
        // and the form is back on top.
        Activity picker = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.scrollToRow(listId, text));
        UserTaps.closed(picker);
    }

    /** Each overview entry shows as a row with its vendor and its amount (or, for a payment, the amount paid). */
    private static void assertRows(JSONArray entries) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            // A row whose expenseAmount is 0 is taken as a payment; its paid amount is checked in
            // the right column, while an entry's amount is checked in the left.
            boolean payment = entry.getInt("expenseAmount") == 0;
            // Rows are located by vendor name, so each name is expected to match the row for this
            // entry.
            View row = UserTaps.scrollToRow(R.id.rv_all_entries, entry.getString("vendorName"));
            assertEquals(rupees(entry.getInt(payment ? "amountPaid" : "expenseAmount")), text(row, payment ? R.id.tv_value_right : R.id.tv_value_left));
        }
    }

    /**
     * Assumes the view with this id in the row is a TextView; the cast fails otherwise.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
