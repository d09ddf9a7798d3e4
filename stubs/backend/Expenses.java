// Stand-in for the app's own REST backend, which can't be had here: the expense side. Vendors,
// categories, expense items, vendor and non-vendor expense entries, expense payments ("IxmeRen"),
// and what is computed from them: overviews, vendor profiles and reports.
package backend;

import static backend.Http.obj;
import static backend.Http.sum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;

final class Expenses {
    private final Store store;

    Expenses(Store store) {
        this.store = store;
    }

    void register(Http.Router r) {
        r.add("GET", "expense/vendors", q -> obj("vendors", q.book().vendors.values().stream().map(v -> Sales.party(q.business, v)).toList()));
        r.add("GET", "expense/vendors/{id}", q -> Sales.party(q.business, vendor(q.book(), q.id("id"))));
        r.add("POST", "expense/vendors", q -> Sales.party(q.business, Sales.saveParty(store, q.book().vendors, q.body(Store.Party.class), null, "vendor")));
        r.add("PUT", "expense/vendors/{id}", q -> Sales.party(q.business,
            Sales.saveParty(store, q.book().vendors, q.body(Store.Party.class), vendor(q.book(), q.id("id")).id, "vendor")));
        r.delete("expense/vendors/{id}", this::deleteVendor);
        r.add("GET", "expense/categories", q -> obj("categories", List.copyOf(q.book().categories.values())));
        r.add("POST", "expense/categories", q -> saveCategory(q, null));
        r.add("PUT", "expense/categories/{id}", q -> saveCategory(q, category(q, true)));
        r.delete("expense/categories/{id}", this::deleteCategory);
        r.add("GET", "expense/items", q -> obj("items", q.book().expenseItems.values().stream().map(Sales::item).toList()));
        r.add("POST", "expense/items", q -> Sales.item(Sales.saveItem(store, q.book().expenseItems, q.body(Store.Item.class), null)));
        r.add("PUT", "expense/items/{id}", q -> Sales.item(Sales.saveItem(store, q.book().expenseItems, q.body(Store.Item.class), expenseItem(q).id)));
        r.delete("expense/items/{id}", q -> q.book().expenseItems.remove(expenseItem(q).id));
        r.add("GET", "expense/non-vendor-entries/names", q -> obj("names", new TreeSet<>(q.book().expenses.values().stream()
            .filter(e -> e.vendorId == null).map(e -> e.expenseName).toList())));

        r.add("GET", "expense/entries/{id}", this::getEntry);
        r.add("POST", "expense/vendor-entries", q -> saveVendorEntry(q, null));
        r.add("PUT", "expense/vendor-entries/{id}", q -> saveVendorEntry(q, entry(q.book(), q.id("id"), true)));
        r.delete("expense/vendor-entries/{id}", q -> deleteEntry(q, true));
        r.add("POST", "expense/non-vendor-entries", q -> saveNonVendorEntry(q, null));
        r.add("PUT", "expense/non-vendor-entries/{id}", q -> saveNonVendorEntry(q, entry(q.book(), q.id("id"), false)));
        r.delete("expense/non-vendor-entries/{id}", q -> deleteEntry(q, false));

        r.add("GET", "expense/payments/{id}", q -> payment(payment(q.book(), q.id("id"))));
        r.add("POST", "expense/payments-balance", q -> savePayment(q, null));
        r.add("PUT", "expense/payments-balance/{id}", q -> savePayment(q, payment(q.book(), q.id("id"))));
        r.delete("expense/payments-balance/{id}", q -> q.book().expensePayments.remove(payment(q.book(), q.id("id")).id));
        r.add("POST", "expense/payments-entry", this::payAgainstEntries);

        r.add("GET", "expense/overview/cycle-start/{date}", this::overview);
        r.add("GET", "expense/overview/vendors", this::vendorsOverview);
        r.add("GET", "expense/vendors/{id}/overview", this::vendorProfile);
        r.add("GET", "expense/vendors/{id}/pending-entries", this::pendingEntries);
        r.add("GET", "expense/vendors/{id}/entries", this::vendorEntries);
        r.add("GET", "expense/overview/report/vendor/cycle-start/{date}", q -> detail(vendorReport(q.book(), month(q)), "items"));
        r.add("GET", "expense/overview/report/non-vendor/cycle-start/{date}", q -> detail(nonVendorReport(q.book(), month(q)), "items"));
        r.add("GET", "expense/overview/report/item/cycle-start/{date}", q -> detail(itemReport(q.book(), month(q)), "entries"));
        r.add("GET", "expense/overview/report/category/cycle-start/{date}", q -> detail(categoryReport(q.book(), month(q)), "entries"));
    }

    private static Http.Period month(Http.Req q) {
        return Http.Period.monthOf(q.param("date"));
    }

    // Look-ups that answer 404 for an unknown id.

    private static Store.Party vendor(Store.Book b, long id) {
        return Sales.found(b.vendors.get(id), "Vendor", id);
    }

    private static Store.Item expenseItem(Http.Req q) {
        return Sales.found(q.book().expenseItems.get(q.id("id")), "Item", q.id("id"));
    }

    private static Store.Paid payment(Store.Book b, long id) {
        return Sales.found(b.expensePayments.get(id), "Payment", id);
    }

    /** A vendor entry (vendor = true) or a non-vendor entry. */
    private static Store.Expense entry(Store.Book b, long id, boolean vendor) {
        Store.Expense e = b.expenses.get(id);
        return Sales.found(e == null || (e.vendorId != null) != vendor ? null : e, "Expense entry", id);
    }

    /** System-made categories can't be changed or removed. */
    private static Store.Category category(Http.Req q, boolean forChange) {
        Store.Category category = Sales.found(q.book().categories.get(q.id("id")), "Category", q.id("id"));
        if (forChange && category.isSystemGenerated) {
            throw Http.forbidden("Category " + category.name + " is built in");
        }
        return category;
    }

    private void deleteVendor(Http.Req q) {
        Store.Book b = q.book();
        Store.Party vendor = vendor(b, q.id("id"));
        boolean used = b.expenses.values().stream().anyMatch(e -> vendor.id.equals(e.vendorId))
            || b.expensePayments.values().stream().anyMatch(p -> vendor.id.equals(p.partyId));
        if (used) {
            throw Http.conflict("Vendor " + vendor.name + " has entries or payments");
        }
        b.vendors.remove(vendor.id);
    }

    private Object saveCategory(Http.Req q, Store.Category old) {
        Store.Category body = q.body(Store.Category.class);
        String name = Http.required(body.name, "name").trim();
        for (Store.Category other : q.book().categories.values()) {
            if (other.name.equalsIgnoreCase(name) && other != old) {
                throw Http.conflict("A category named " + name + " already exists");
            }
        }
        Store.Category category = old != null ? old : new Store.Category();
        category.id = old != null ? old.id : store.nextId();
        category.name = name;
        category.description = body.description;
        q.book().categories.put(category.id, category);
        return category;
    }

    private void deleteCategory(Http.Req q) {
        Store.Category category = category(q, true);
        // Its entries lose their category: the app shows them under Miscellaneous.
        q.book().expenses.values().stream().filter(e -> category.id.equals(e.categoryId)).forEach(e -> e.categoryId = null);
        q.book().categories.remove(category.id);
    }

    // Expense entries. A non-vendor entry is paid when it is made; a vendor entry is paid by payments.

    static int total(Store.Expense e) {
        return e.vendorId == null ? e.amount : Store.totals(e.items, e.isSameState, e.discount, e.additionalCharge).totalAmount();
    }

    private static int paidOn(Store.Book b, Store.Expense e, boolean inlineOnly) {
        return e.vendorId == null ? e.amount : Payments.paidOn(b.expensePayments, e.id, inlineOnly);
    }

    private static String name(Map<Long, ? extends Object> map, Long id) {
        Object value = id == null ? null : map.get(id);
        return value instanceof Store.Party p ? p.name : value instanceof Store.Category c ? c.name : null;
    }

    /** Expense, with its totals, GST breakdown, payments and balance worked out. */
    private Map<String, Object> expenseJson(Http.Req q, Store.Book b, Store.Expense e) {
        Store.Totals t = e.vendorId == null ? new Store.Totals(e.amount, 0, List.of(), e.amount)
            : Store.totals(e.items, e.isSameState, e.discount, e.additionalCharge);
        List<Object> payments = e.vendorId == null ? List.of() : Payments.asEntryPayments(b.expensePayments, e.id);
        int paid = paidOn(b, e, false);
        return obj("id", e.id, "date", e.date, "dueDate", e.dueDate, "expenseName", e.expenseName,
            "vendorId", e.vendorId, "vendorName", name(b.vendors, e.vendorId),
            "categoryId", e.categoryId, "categoryName", name(b.categories, e.categoryId),
            "isSameState", e.isSameState, "items", e.items,
            "subtotal", t.subtotal(), "taxAmount", t.taxAmount(), "taxBreakdown", t.taxBreakdown(),
            "discount", e.discount, "discountDescription", e.discountDescription,
            "additionalCharge", e.additionalCharge, "additionalChargeDescription", e.additionalChargeDescription,
            "totalAmount", t.totalAmount(), "payments", payments, "amountPaid", paid, "balanceAmount", t.totalAmount() - paid,
            "note", e.note, "attachments", Documents.attachments(q, store, e.attachments));
    }

    private static List<Object> namedItems(Store.Book b, List<Store.Expense> entries) {
        return entries.stream().flatMap(e -> e.items.stream()).map(line -> line.itemId == null ? null : b.expenseItems.get(line.itemId))
            .filter(Objects::nonNull).distinct().map(i -> (Object) obj("id", i.id, "name", i.name)).toList();
    }

    private static Object idName(Long id, String name) {
        return id == null ? null : obj("id", id, "name", name);
    }

    /** ExpenseEntryResponse, for vendor and non-vendor entries alike. */
    private Object getEntry(Http.Req q) {
        Store.Book b = q.book();
        Store.Expense e = Sales.found(b.expenses.get(q.id("id")), "Expense entry", q.id("id"));
        return obj("date", e.date, "entry", expenseJson(q, b, e), "vendor", idName(e.vendorId, name(b.vendors, e.vendorId)),
            "category", idName(e.categoryId, name(b.categories, e.categoryId)), "expenseItems", namedItems(b, List.of(e)));
    }

    /** Date, category (the default one when none is given), attachments: what both kinds of entry check. */
    private Store.Expense common(Http.Req q, Store.Expense old) {
        Store.Book b = q.book();
        Store.Expense e = q.body(Store.Expense.class);
        e.id = old != null ? old.id : store.nextId();
        e.date = Http.day(e.date, "date", false);
        if (e.categoryId != null) {
            Sales.found(b.categories.get(e.categoryId), "Category", e.categoryId);
        } else {
            e.categoryId = b.categories.values().stream().filter(c -> c.isDefault).map(c -> c.id).findFirst().orElse(null);
        }
        for (Store.Attachment a : e.attachments == null ? List.<Store.Attachment>of() : e.attachments) {
            Http.required(a.key, "attachments.key");
        }
        return e;
    }

    private Object saveNonVendorEntry(Http.Req q, Store.Expense old) {
        Store.Expense e = common(q, old);
        e.expenseName = Http.required(e.expenseName, "expenseName").trim();
        if (Http.required(e.amount, "amount") <= 0) {
            throw Http.badRequest("amount must be positive");
        }
        e.vendorId = null;
        e.items = new ArrayList<>();
        e.payments = null;
        q.book().expenses.put(e.id, e);
        return expenseJson(q, q.book(), e);
    }

    private Object saveVendorEntry(Http.Req q, Store.Expense old) {
        Store.Book b = q.book();
        Store.Expense e = common(q, old);
        e.vendorId = vendor(b, Http.required(e.vendorId, "vendorId")).id;
        e.dueDate = Http.day(e.dueDate, "dueDate", true);
        Sales.checkLines(store, e.items, old == null ? null : old.items, b.expenseItems, Set.of());
        Http.paise(e.discount, "discount");
        Http.paise(e.additionalCharge, "additionalCharge");
        e.amount = null;
        Payments.sync(store, b.expensePayments, e.id, e.vendorId, e.payments, e.date);
        e.payments = null;
        b.expenses.put(e.id, e);
        return expenseJson(q, b, e);
    }

    private void deleteEntry(Http.Req q, boolean vendor) {
        Store.Book b = q.book();
        Store.Expense e = entry(b, q.id("id"), vendor);
        Payments.detach(b.expensePayments, e.id);
        b.expenses.remove(e.id);
    }

    // Expense payments (IxmeRen), on the balance or against vendor entries.

    /** IxmeRen. */
    private static Map<String, Object> payment(Store.Paid p) {
        return obj("id", p.id, "date", p.date, "vendorId", p.partyId, "expenseEntryId", p.entryId, "amount", p.amount, "description", p.description);
    }

    private Object savePayment(Http.Req q, Store.Paid old) {
        Payments.Request body = q.body(Payments.Request.class);
        long vendorId = vendor(q.book(), Http.required(body.vendorId, "vendorId")).id;
        return payment(Payments.save(store, q.book().expensePayments, old, vendorId, body));
    }

    private Object payAgainstEntries(Http.Req q) {
        Store.Book b = q.book();
        Payments.EntryRequest body = q.body(Payments.EntryRequest.class);
        long vendorId = vendor(b, Http.required(body.vendorId, "vendorId")).id;
        List<Store.Paid> made = Payments.payAgainst(store, b.expensePayments, vendorId, body.date, body.expenseEntries, "expenseEntries", id -> {
            Store.Expense e = entry(b, id, true);
            if (!e.vendorId.equals(vendorId)) {
                throw Http.badRequest("Expense entry " + id + " is not from vendor " + vendorId);
            }
            return total(e) - paidOn(b, e, false);
        });
        return obj("payments", made.stream().map(Expenses::payment).toList());
    }

    // What is computed from the entries and payments.

    /** What is owed to vendors (or one vendor): their entries less payments, dated up to the end of the period. */
    static int payable(Store.Book b, Long vendorId, Http.Period upTo) {
        int owed = b.expenses.values().stream().filter(e -> e.vendorId != null && (vendorId == null || vendorId.equals(e.vendorId)))
            .filter(e -> upTo == null || upTo.upToEnd(e.date)).mapToInt(Expenses::total).sum();
        int paid = b.expensePayments.values().stream().filter(p -> vendorId == null || vendorId.equals(p.partyId))
            .filter(p -> upTo == null || upTo.upToEnd(p.date)).mapToInt(p -> p.amount).sum();
        return owed - paid;
    }

    /** All expenses dated in the period. */
    static int spent(Store.Book b, Http.Period period) {
        return b.expenses.values().stream().filter(e -> period.contains(e.date)).mapToInt(Expenses::total).sum();
    }

    /** Payments dated in the period, with non-vendor expenses (paid when made). */
    static int paid(Store.Book b, Http.Period period) {
        return b.expensePayments.values().stream().filter(p -> period.contains(p.date)).mapToInt(p -> p.amount).sum()
            + b.expenses.values().stream().filter(e -> e.vendorId == null && period.contains(e.date)).mapToInt(e -> e.amount).sum();
    }

    /** ExpenseEntryOverview2 rows: entries and the payments made on their own. */
    private static List<Map<String, Object>> rows(Store.Book b, Long vendorId, Http.Period period) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Expense e : b.expenses.values()) {
            if ((vendorId == null || vendorId.equals(e.vendorId)) && (period == null || period.contains(e.date))) {
                rows.add(obj("id", e.id, "vendorName", name(b.vendors, e.vendorId), "expenseName", e.vendorId == null ? e.expenseName : null,
                    "expenseAmount", total(e), "amountPaid", paidOn(b, e, true), "date", e.date));
            }
        }
        for (Store.Paid p : b.expensePayments.values()) {
            if (!p.inline && (vendorId == null || vendorId.equals(p.partyId)) && (period == null || period.contains(p.date))) {
                rows.add(obj("vendorName", name(b.vendors, p.partyId), "paymentId", p.id, "expenseAmount", 0, "amountPaid", p.amount, "date", p.date));
            }
        }
        return rows;
    }

    /** ExpenseEntryOverview for the month of {date}; ?onlyPayments and ?query filter it. */
    private Object overview(Http.Req q) {
        Store.Book b = q.book();
        Http.Period month = month(q);
        String query = q.query("query") == null ? "" : q.query("query").toLowerCase();
        List<Map<String, Object>> rows = rows(b, null, month).stream()
            .filter(row -> !q.flag("onlyPayments") || (Integer) row.get("amountPaid") > 0)
            .filter(row -> (Objects.toString(row.get("vendorName"), "") + " " + Objects.toString(row.get("expenseName"), ""))
                .toLowerCase().contains(query))
            .toList();
        return obj("balanceAmount", payable(b, null, month), "overview", Http.byDate(rows, "expenseAmount", "amountPaid"));
    }

    private static Map<String, Object> summary(Store.Book b, Store.Party v) {
        int spent = b.expenses.values().stream().filter(e -> v.id.equals(e.vendorId)).mapToInt(Expenses::total).sum();
        int paid = b.expensePayments.values().stream().filter(p -> v.id.equals(p.partyId)).mapToInt(p -> p.amount).sum();
        return obj("id", v.id, "name", v.name, "expenseAmount", spent, "amountPaid", paid, "balanceAmount", spent - paid);
    }

    /** VendorsExpenseOverview. */
    private Object vendorsOverview(Http.Req q) {
        List<Map<String, Object>> vendors = q.book().vendors.values().stream().map(v -> summary(q.book(), v)).toList();
        return obj("balanceAmount", sum(vendors, "balanceAmount"), "vendors", vendors);
    }

    /** VendorProfile. */
    private Object vendorProfile(Http.Req q) {
        Store.Book b = q.book();
        Store.Party v = vendor(b, q.id("id"));
        Map<String, Object> summary = summary(b, v);
        summary.remove("id");
        summary.remove("name");
        return obj("name", v.name, "expenseSummary", summary, "overview", Http.byDate(rows(b, v.id, null), "expenseAmount", "amountPaid"));
    }

    /** VendorPendingEntries: the vendor's entries with something still unpaid, oldest first. */
    private Object pendingEntries(Http.Req q) {
        Store.Book b = q.book();
        Store.Party v = vendor(b, q.id("id"));
        List<Object> entries = new ArrayList<>();
        b.expenses.values().stream().filter(e -> v.id.equals(e.vendorId)).sorted(Comparator.comparing((Store.Expense e) -> e.date))
            .forEach(e -> {
                int due = total(e) - paidOn(b, e, false);
                if (due > 0) {
                    entries.add(obj("id", e.id, "date", e.date, "expenseAmount", total(e), "balanceAmount", due, "items", e.items));
                }
            });
        return obj("balanceAmount", payable(b, v.id, null), "entries", entries);
    }

    /** ExpenseEntriesResponse: the vendor's entries and payments on ?date=. */
    private Object vendorEntries(Http.Req q) {
        Store.Book b = q.book();
        Store.Party v = vendor(b, q.id("id"));
        String day = Http.day(q.query("date"), "date", false);
        List<Store.Expense> expenses = b.expenses.values().stream().filter(e -> v.id.equals(e.vendorId) && day.equals(e.date)).toList();
        List<Object> entries = new ArrayList<>();
        expenses.forEach(e -> entries.add(obj("date", day, "vendorId", v.id, "expenseAmount", total(e),
            "amountPaid", paidOn(b, e, true), "entry", expenseJson(q, b, e))));
        b.expensePayments.values().stream().filter(p -> !p.inline && v.id.equals(p.partyId) && day.equals(p.date))
            .forEach(p -> entries.add(obj("date", day, "vendorId", v.id, "paymentId", p.id, "expenseAmount", 0, "amountPaid", p.amount)));
        List<Object> categories = expenses.stream().map(e -> e.categoryId).filter(Objects::nonNull).distinct()
            .map(id -> idName(id, name(b.categories, id))).toList();
        return obj("date", day, "vendors", List.of(idName(v.id, v.name)), "categories", categories, "entries", entries,
            "items", namedItems(b, expenses));
    }

    // Reports over a period: the month of the cycle-start date, or any span for downloads.

    private static Object detail(List<Map<String, Object>> rows, String listKey) {
        return obj("total", sum(rows, "expenseAmount"), listKey, rows);
    }

    static List<Map<String, Object>> vendorReport(Store.Book b, Http.Period period) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Party v : b.vendors.values()) {
            int spent = b.expenses.values().stream().filter(e -> v.id.equals(e.vendorId) && period.contains(e.date)).mapToInt(Expenses::total).sum();
            int paid = b.expensePayments.values().stream().filter(p -> v.id.equals(p.partyId) && period.contains(p.date)).mapToInt(p -> p.amount).sum();
            if (spent != 0 || paid != 0) {
                rows.add(obj("name", v.name, "expenseAmount", spent, "amountPaid", paid, "balanceAmount", payable(b, v.id, period)));
            }
        }
        return rows;
    }

    /** The period's entries that pass the filter, summed by a name, with their count. */
    private static List<Map<String, Object>> grouped(Store.Book b, Http.Period period, Predicate<Store.Expense> filter,
                                                     Function<Store.Expense, String> key) {
        Map<String, int[]> groups = new TreeMap<>();
        b.expenses.values().stream().filter(e -> period.contains(e.date) && filter.test(e)).forEach(e -> {
            int[] sums = groups.computeIfAbsent(key.apply(e), k -> new int[2]);
            sums[0] += total(e);
            sums[1]++;
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        groups.forEach((name, sums) -> rows.add(obj("name", name, "expenseAmount", sums[0], "entryCount", sums[1])));
        return rows;
    }

    static List<Map<String, Object>> nonVendorReport(Store.Book b, Http.Period period) {
        return grouped(b, period, e -> e.vendorId == null, e -> e.expenseName);
    }

    static List<Map<String, Object>> categoryReport(Store.Book b, Http.Period period) {
        return grouped(b, period, e -> true, e -> Objects.toString(name(b.categories, e.categoryId), "No category"));
    }

    static List<Map<String, Object>> itemReport(Store.Book b, Http.Period period) {
        return Store.itemTotals(b.expenses.values().stream().filter(e -> e.vendorId != null && period.contains(e.date))
            .flatMap(e -> e.items.stream()), "expenseAmount");
    }
}
