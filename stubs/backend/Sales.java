// Stand-in for the app's own REST backend, which can't be had here: the sales side. Customers,
// salespersons, items and their config, sale entries (pakka) and kaccha entries, invoices, sales
// payments, and what is computed from them: overviews, customer profiles, the dashboard, reports.
package backend;

import static backend.Http.obj;
import static backend.Http.sum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Sales {
    private final Store store;

    Sales(Store store) {
        this.store = store;
    }

    static final class ItemConfig {
        List<String> kacchaEntryItemOptEnabledFields;
    }

    static final class InvoiceConfig {
        KacchaInvoice kacchaInvoice;
    }

    static final class KacchaInvoice {
        Boolean includeBusinessNameAndAddress;
    }

    static final class InvoiceNumber {
        String invoiceNumber;
    }

    static final class ShareRequest {
        Long customerId;
        String customerPhoneNumber;
    }

    void register(Http.Router r) {
        r.add("GET", "sales/customers", q -> obj("customers", q.book().customers.values().stream().map(c -> party(q.business, c)).toList()));
        r.add("GET", "sales/customers/{id}", q -> party(q.business, customer(q.book(), q.id("id"))));
        r.add("POST", "sales/customers", q -> party(q.business, saveParty(store, q.book().customers, q.body(Store.Party.class), null, "customer")));
        r.add("PUT", "sales/customers/{id}", q -> party(q.business,
            saveParty(store, q.book().customers, q.body(Store.Party.class), customer(q.book(), q.id("id")).id, "customer")));
        r.delete("sales/customers/{id}", this::deleteCustomer);
        r.add("GET", "sales/salespersons", q -> obj("salespersons", List.copyOf(q.book().salespersons.values())));
        r.add("POST", "sales/salespersons", q -> saveSalesperson(q, null));
        r.add("PUT", "sales/salespersons/{id}", q -> saveSalesperson(q, salesperson(q.book(), q.id("id")).id));
        r.delete("sales/salespersons/{id}", q -> q.book().salespersons.remove(salesperson(q.book(), q.id("id")).id));
        r.add("GET", "sales/items", q -> obj("items", q.book().salesItems.values().stream().map(Sales::item).toList()));
        r.add("GET", "sales/kaccha-items", q -> obj("items", kacchaItems(q.book())));
        r.add("POST", "sales/items", q -> item(saveItem(store, q.book().salesItems, q.body(Store.Item.class), null)));
        r.add("PUT", "sales/items/{id}", q -> item(saveItem(store, q.book().salesItems, q.body(Store.Item.class), salesItem(q.book(), q.id("id")).id)));
        r.delete("sales/items/{id}", q -> q.book().salesItems.remove(salesItem(q.book(), q.id("id")).id));
        r.add("GET", "sales/items/config", q -> obj("kacchaEntryItemOptEnabledFields", q.book().kacchaEntryItemOptEnabledFields));
        r.add("PUT", "sales/items/config", this::putItemConfig);
        r.add("GET", "sales/invoices/config", q -> invoiceConfig(q.book()));
        r.add("PUT", "sales/invoices/config", this::putInvoiceConfig);

        r.add("GET", "sales/entries/{id}", this::getEntry);
        r.add("POST", "sales/entries", q -> saveEntry(q, "PAKKA", null));
        r.add("PUT", "sales/entries/{id}", q -> saveEntry(q, "PAKKA", q.id("id")));
        r.delete("sales/entries/{id}", q -> deleteEntry(q, "PAKKA"));
        r.add("POST", "sales/kaccha-entries", q -> saveEntry(q, "KACCHA", null));
        r.add("PUT", "sales/kaccha-entries/{id}", q -> saveEntry(q, "KACCHA", q.id("id")));
        r.delete("sales/kaccha-entries/{id}", q -> deleteEntry(q, "KACCHA"));

        r.add("GET", "sales/invoices/generate-number", q -> obj(
            "kacchaInvoiceNumber", nextInvoiceNumber(q.book(), "KACCHA"), "pakkaInvoiceNumber", nextInvoiceNumber(q.book(), "PAKKA")));
        r.add("PUT", "sales/invoices/pakka-invoice-number", this::setPakkaNumber);
        r.add("GET", "sales/invoices/{entryId}", q -> invoice(q, null));
        r.add("POST", "sales/invoices/{entryId}/share", q -> invoice(q, q.body(ShareRequest.class)));

        r.add("GET", "sales/payments/{id}", q -> payment(payment(q.book(), q.id("id"))));
        r.add("POST", "sales/payments-balance", q -> savePayment(q, null));
        r.add("PUT", "sales/payments-balance/{id}", q -> savePayment(q, payment(q.book(), q.id("id"))));
        r.delete("sales/payments-balance/{id}", q -> q.book().salePayments.remove(payment(q.book(), q.id("id")).id));
        r.add("POST", "sales/payments-entry", this::payAgainstEntries);

        r.add("GET", "dashboard/cycle-start/{date}", this::dashboard);
        r.add("GET", "sales/overview/cycle-start/{date}", this::overview);
        r.add("GET", "sales/overview/customers", this::customersOverview);
        r.add("GET", "sales/customers/{id}/overview", this::customerProfile);
        r.add("GET", "sales/customers/{id}/pending-entries", this::pendingEntries);
        r.add("GET", "sales/customers/{id}/entries", this::customerEntries);
        r.add("GET", "sales/overview/report/customer/cycle-start/{date}",
            q -> obj("data", customerReport(q.book(), Http.Period.monthOf(q.param("date")))));
        r.add("GET", "sales/overview/report/item/cycle-start/{date}",
            q -> obj("data", itemReport(q.book(), Http.Period.monthOf(q.param("date")))));
        r.add("GET", "sales/overview/report/salesperson/cycle-start/{date}",
            q -> obj("data", salespersonReport(q.book(), Http.Period.monthOf(q.param("date")))));
    }

    // Look-ups that answer 404 for an unknown id.

    static Store.Party customer(Store.Book b, long id) {
        return found(b.customers.get(id), "Customer", id);
    }

    static <T> T found(T value, String what, long id) {
        if (value == null) {
            throw Http.notFound(what, id);
        }
        return value;
    }

    private static Store.Salesperson salesperson(Store.Book b, long id) {
        return found(b.salespersons.get(id), "Salesperson", id);
    }

    private static Store.Item salesItem(Store.Book b, long id) {
        return found(b.salesItems.get(id), "Item", id);
    }

    private static Store.Paid payment(Store.Book b, long id) {
        return found(b.salePayments.get(id), "Payment", id);
    }

    private static Store.SaleEntry entry(Store.Book b, long id, String type) {
        Store.SaleEntry entry = b.sales.get(id);
        return found(entry == null || (type != null && !type.equals(entry.type)) ? null : entry, "Sale entry", id);
    }

    // Customers and vendors (shared with Expenses), salespersons, items.

    /** CustomerVendor; isSameState compares the GSTIN state codes, else the address states (same when unknown). */
    static Map<String, Object> party(Store.Business b, Store.Party p) {
        boolean sameState = true;
        if (b.gstin != null && p.gstin != null) {
            sameState = b.gstin.substring(0, 2).equals(p.gstin.substring(0, 2));
        } else if (b.address != null && p.address != null && b.address.state != null && p.address.state != null) {
            sameState = b.address.state.trim().equalsIgnoreCase(p.address.state.trim());
        }
        return obj("id", p.id, "name", p.name, "phone", p.phone, "email", p.email, "description", p.description,
            "gstin", p.gstin, "address", p.address, "isSameState", sameState);
    }

    /** Saves a customer or vendor; one with the same phone (or, without a phone, the same name) is a CONFLICT. */
    static Store.Party saveParty(Store store, Map<Long, Store.Party> parties, Store.Party body, Long id, String kind) {
        body.name = Http.required(body.name, "name").trim();
        body.phone = Store.optionalPhone(body.phone);
        if (body.gstin != null) {
            body.gstin = body.gstin.isBlank() ? null : body.gstin.trim().toUpperCase();
            if (body.gstin != null && body.gstin.length() != 15) {
                throw Http.badRequest("A GSTIN has 15 characters: " + body.gstin);
            }
        }
        for (Store.Party other : parties.values()) {
            boolean same = body.phone != null ? body.phone.equals(other.phone) : body.name.equalsIgnoreCase(other.name);
            if (same && !other.id.equals(id)) {
                throw Http.conflict("A " + kind + " with this " + (body.phone != null ? "phone" : "name") + " already exists");
            }
        }
        body.id = id != null ? id : store.nextId();
        parties.put(body.id, body);
        return body;
    }

    private void deleteCustomer(Http.Req q) {
        Store.Book b = q.book();
        Store.Party customer = customer(b, q.id("id"));
        boolean used = b.sales.values().stream().anyMatch(e -> customer.id.equals(e.customerId))
            || b.salePayments.values().stream().anyMatch(p -> customer.id.equals(p.partyId));
        if (used) {
            throw Http.conflict("Customer " + customer.name + " has entries or payments");
        }
        b.customers.remove(customer.id);
    }

    private Object saveSalesperson(Http.Req q, Long id) {
        Store.Salesperson body = q.body(Store.Salesperson.class);
        body.name = Http.required(body.name, "name").trim();
        body.phone = Store.optionalPhone(body.phone);
        body.id = id != null ? id : store.nextId();
        q.book().salespersons.put(body.id, body);
        return body;
    }

    /** SaleExpenseItem; amount is the unit price with its GST. */
    static Map<String, Object> item(Store.Item i) {
        double tax = i.taxPercentage == null ? 0 : i.taxPercentage;
        return obj("id", i.id, "name", i.name, "description", i.description, "unitPrice", i.unitPrice, "itemCode", i.itemCode,
            "taxPercentage", tax, "amount", (int) Math.round(i.unitPrice * (100 + tax) / 100));
    }

    static Store.Item saveItem(Store store, Map<Long, Store.Item> items, Store.Item body, Long id) {
        body.name = Http.required(body.name, "name").trim();
        Http.paise(Http.required(body.unitPrice, "unitPrice"), "unitPrice");
        if (body.taxPercentage != null && (body.taxPercentage < 0 || body.taxPercentage > 100)) {
            throw Http.badRequest("taxPercentage out of range: " + body.taxPercentage);
        }
        for (Store.Item other : items.values()) {
            if (other.name.equalsIgnoreCase(body.name) && !other.id.equals(id)) {
                throw Http.conflict("An item named " + body.name + " already exists");
            }
        }
        body.id = id != null ? id : store.nextId();
        items.put(body.id, body);
        return body;
    }

    /** Items typed straight into kaccha entries (not from the item list): the latest use of each name. */
    private static List<Map<String, Object>> kacchaItems(Store.Book b) {
        Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
        for (Store.SaleEntry e : b.sales.values()) {
            for (Store.Line line : "KACCHA".equals(e.type) ? e.items : List.<Store.Line>of()) {
                if (line.name != null && (line.itemId == null || !b.salesItems.containsKey(line.itemId))) {
                    byName.put(line.name.toLowerCase(), obj("id", line.id, "name", line.name, "unitPrice", line.unitPrice,
                        "taxPercentage", line.taxPercentage == null ? 0.0 : line.taxPercentage, "amount", Store.lineAmount(line)));
                }
            }
        }
        return new ArrayList<>(byName.values());
    }

    private Object putItemConfig(Http.Req q) {
        List<String> fields = Http.required(q.body(ItemConfig.class).kacchaEntryItemOptEnabledFields, "kacchaEntryItemOptEnabledFields");
        for (String field : fields) {
            if (!Set.of("QUANTITY", "UNIT_PRICE").contains(field)) {
                throw Http.badRequest("Unknown item field: " + field);
            }
        }
        q.book().kacchaEntryItemOptEnabledFields = List.copyOf(fields);
        return obj("kacchaEntryItemOptEnabledFields", fields);
    }

    private static Object invoiceConfig(Store.Book b) {
        return obj("kacchaInvoice", obj("includeBusinessNameAndAddress", b.includeBusinessNameAndAddress));
    }

    private Object putInvoiceConfig(Http.Req q) {
        KacchaInvoice kaccha = Http.required(q.body(InvoiceConfig.class).kacchaInvoice, "kacchaInvoice");
        q.book().includeBusinessNameAndAddress = Http.required(kaccha.includeBusinessNameAndAddress, "kacchaInvoice.includeBusinessNameAndAddress");
        return invoiceConfig(q.book());
    }

    // Sale entries. Payments sent with an entry are stored as sales payments made against it.

    static int total(Store.SaleEntry e) {
        return Store.totals(e.items, e.isSameState, e.discount, e.additionalCharge).totalAmount();
    }

    private static int received(Store.Book b, long entryId, boolean inlineOnly) {
        return Payments.paidOn(b.salePayments, entryId, inlineOnly);
    }

    private static String customerName(Store.Book b, Long customerId, String fallback) {
        Store.Party customer = customerId == null ? null : b.customers.get(customerId);
        return customer != null ? customer.name : fallback;
    }

    /** EntrySale, with its totals, GST breakdown, payments and balance worked out. */
    Map<String, Object> entryJson(Http.Req q, Store.Book b, Store.SaleEntry e) {
        Store.Totals t = Store.totals(e.items, e.isSameState, e.discount, e.additionalCharge);
        int received = received(b, e.id, false);
        Store.Salesperson salesperson = e.salespersonId == null ? null : b.salespersons.get(e.salespersonId);
        return obj("id", e.id, "type", e.type, "date", e.date, "dueDate", e.dueDate,
            "customerId", e.customerId, "customerName", customerName(b, e.customerId, e.customerName),
            "salespersonId", e.salespersonId, "salesPersonName", salesperson == null ? null : salesperson.name,
            "isSameState", e.isSameState, "items", e.items,
            "discount", e.discount, "discountDescription", e.discountDescription,
            "additionalCharge", e.additionalCharge, "additionalChargeDescription", e.additionalChargeDescription,
            "note", e.note, "attachments", Documents.attachments(q, store, e.attachments),
            "invoiceNumber", e.invoiceNumber, "isInvoiceGenerated", e.isInvoiceGenerated,
            "subtotal", t.subtotal(), "taxAmount", t.taxAmount(), "taxBreakdown", t.taxBreakdown(), "totalAmount", t.totalAmount(),
            "payments", Payments.asEntryPayments(b.salePayments, e.id),
            "amountReceived", received, "balanceAmount", t.totalAmount() - received);
    }

    /** SaleEntryResponse. */
    private Object getEntry(Http.Req q) {
        Store.Book b = q.book();
        Store.SaleEntry e = entry(b, q.id("id"), null);
        Store.Party c = e.customerId == null ? null : b.customers.get(e.customerId);
        Store.Salesperson s = e.salespersonId == null ? null : b.salespersons.get(e.salespersonId);
        return obj("customer", c == null ? null : obj("id", c.id, "name", c.name, "phone", c.phone), "date", e.date,
            "entry", entryJson(q, b, e), "salesItems", namedItems(b, List.of(e)),
            "salesperson", s == null ? null : obj("id", s.id, "name", s.name));
    }

    /** The catalogue items the entries name, as {id, name}. */
    private static List<Object> namedItems(Store.Book b, List<Store.SaleEntry> entries) {
        return entries.stream().flatMap(e -> e.items.stream()).map(line -> line.itemId == null ? null : b.salesItems.get(line.itemId))
            .filter(Objects::nonNull).distinct().map(i -> (Object) obj("id", i.id, "name", i.name)).toList();
    }

    /** Checks the lines of an entry: known items, amounts present and not negative; fills names and ids. */
    static void checkLines(Store store, List<Store.Line> lines, List<Store.Line> oldLines, Map<Long, Store.Item> catalogue, Set<Long> otherIds) {
        if (Http.required(lines, "items").isEmpty()) {
            throw Http.missing("items");
        }
        Set<Long> oldIds = oldLines == null ? Set.of() : oldLines.stream().map(l -> l.id).collect(Collectors.toSet());
        for (Store.Line line : lines) {
            Store.Item item = line.itemId == null ? null : catalogue.get(line.itemId);
            if (line.itemId != null && item == null && !otherIds.contains(line.itemId)) {
                throw Http.notFound("Item", line.itemId);
            }
            if (line.name == null) {
                line.name = item != null ? item.name : Http.required(line.name, "items.name");
            }
            if (line.unitPrice == null && line.amount == null) {
                throw Http.missing("items.unitPrice");
            }
            Http.paise(line.unitPrice, "items.unitPrice");
            Http.paise(line.amount, "items.amount");
            if (line.quantity != null && line.quantity < 0) {
                throw Http.badRequest("items.quantity must not be negative");
            }
            if (line.id == null || !oldIds.contains(line.id)) {
                line.id = store.nextId();
            }
            line.amount = Store.lineAmount(line);
        }
    }

    private Object saveEntry(Http.Req q, String type, Long id) {
        Store.Book b = q.book();
        Store.SaleEntry old = id == null ? null : entry(b, id, type);
        Store.SaleEntry e = q.body(Store.SaleEntry.class);
        e.id = old != null ? old.id : store.nextId();
        e.type = type;
        e.date = Http.day(e.date, "date", false);
        e.dueDate = Http.day(e.dueDate, "dueDate", true);
        if (e.customerId != null) {
            e.customerName = customer(b, e.customerId).name;
        }
        if (e.salespersonId != null) {
            salesperson(b, e.salespersonId);
        }
        Set<Long> kacchaIds = "KACCHA".equals(type)
            ? kacchaItems(b).stream().map(i -> (Long) i.get("id")).collect(Collectors.toSet()) : Set.of();
        checkLines(store, e.items, old == null ? null : old.items, b.salesItems, kacchaIds);
        Http.paise(e.discount, "discount");
        Http.paise(e.additionalCharge, "additionalCharge");
        for (Store.Attachment a : e.attachments == null ? List.<Store.Attachment>of() : e.attachments) {
            Http.required(a.key, "attachments.key");
        }
        e.invoiceNumber = e.invoiceNumber == null || e.invoiceNumber.isBlank() ? null : e.invoiceNumber.trim();
        if (e.isInvoiceGenerated && e.invoiceNumber == null) {
            e.invoiceNumber = nextInvoiceNumber(b, type);
        }
        if (e.invoiceNumber != null && invoiceNumberUsed(b, type, e.invoiceNumber, e.id)) {
            throw Http.conflict("Invoice number " + e.invoiceNumber + " is already used");
        }
        Payments.sync(store, b.salePayments, e.id, e.customerId, e.payments, e.date);
        e.payments = null;
        if (e.invoiceNumber != null && e.invoiceNumber.equals(b.nextPakkaInvoiceNumber)) {
            b.nextPakkaInvoiceNumber = null;
        }
        b.sales.put(e.id, e);
        return entryJson(q, b, e);
    }

    private void deleteEntry(Http.Req q, String type) {
        Store.Book b = q.book();
        Store.SaleEntry e = entry(b, q.id("id"), type);
        Payments.detach(b.salePayments, e.id);
        b.sales.remove(e.id);
    }

    // Invoice numbers: the last one of the entry type, counted up; a pakka number set by hand goes first.

    private static boolean invoiceNumberUsed(Store.Book b, String type, String number, Long exceptId) {
        return b.sales.values().stream().anyMatch(e -> type.equals(e.type) && number.equals(e.invoiceNumber) && !e.id.equals(exceptId));
    }

    static String nextInvoiceNumber(Store.Book b, String type) {
        if ("PAKKA".equals(type) && b.nextPakkaInvoiceNumber != null && !invoiceNumberUsed(b, type, b.nextPakkaInvoiceNumber, null)) {
            return b.nextPakkaInvoiceNumber;
        }
        String last = "KACCHA".equals(type) ? "K-0" : "INV-0";
        for (Store.SaleEntry e : b.sales.values()) {
            if (type.equals(e.type) && e.invoiceNumber != null) {
                last = e.invoiceNumber;
            }
        }
        String next = last;
        do {
            Matcher m = Pattern.compile("^(.*?)(\\d+)$").matcher(next);
            if (m.matches()) {
                String count = String.valueOf(Long.parseLong(m.group(2)) + 1);
                next = m.group(1) + "0".repeat(Math.max(0, m.group(2).length() - count.length())) + count;
            } else {
                next = next + "-1";
            }
        } while (invoiceNumberUsed(b, type, next, null));
        return next;
    }

    private Object setPakkaNumber(Http.Req q) {
        String number = Http.required(q.body(InvoiceNumber.class).invoiceNumber, "invoiceNumber").trim();
        if (invoiceNumberUsed(q.book(), "PAKKA", number, null)) {
            throw Http.conflict("Invoice number " + number + " is already used");
        }
        q.book().nextPakkaInvoiceNumber = number;
        return Map.of();
    }

    /** InvoiceUrlResponse: a PDF made from the stored entry, and a message with its link; sharing sends that to the customer's phone. */
    private Object invoice(Http.Req q, ShareRequest share) {
        Store.Book b = q.book();
        Store.SaleEntry e = entry(b, q.id("entryId"), null);
        String phone = null;
        if (share != null) {
            Store.Party customer = share.customerId != null ? customer(b, share.customerId) : null;
            phone = Store.phone(share.customerPhoneNumber != null ? share.customerPhoneNumber : customer == null ? null : customer.phone);
            if (phone == null) {
                throw Http.missing("customerPhoneNumber");
            }
        }
        if (e.invoiceNumber == null) {
            e.invoiceNumber = nextInvoiceNumber(b, e.type);
            if (e.invoiceNumber.equals(b.nextPakkaInvoiceNumber)) {
                b.nextPakkaInvoiceNumber = null;
            }
        }
        e.isInvoiceGenerated = true;
        Map<String, Object> json = entryJson(q, b, e);
        String url = Documents.publish(q, store, "invoice-" + e.invoiceNumber + ".pdf", "application/pdf",
            Documents.invoicePdf(q.business, json, "PAKKA".equals(e.type) || b.includeBusinessNameAndAddress));
        String message = "Invoice " + e.invoiceNumber + " for " + Documents.rupees((Integer) json.get("totalAmount")) + ": " + url;
        if (phone != null) {
            System.out.println("[stub] SMS to " + phone + ": " + message);
            message += " shared with " + phone;
        }
        return obj("url", url, "message", message);
    }

    // Sales payments, on the balance or against entries.

    /** SalesPayment. */
    private static Map<String, Object> payment(Store.Paid p) {
        return obj("id", p.id, "date", p.date, "customerId", p.partyId, "zalraTroId", p.entryId, "amount", p.amount, "description", p.description);
    }

    private Object savePayment(Http.Req q, Store.Paid old) {
        Payments.Request body = q.body(Payments.Request.class);
        long customerId = customer(q.book(), Http.required(body.customerId, "customerId")).id;
        return payment(Payments.save(store, q.book().salePayments, old, customerId, body));
    }

    private Object payAgainstEntries(Http.Req q) {
        Store.Book b = q.book();
        Payments.EntryRequest body = q.body(Payments.EntryRequest.class);
        long customerId = customer(b, Http.required(body.customerId, "customerId")).id;
        List<Store.Paid> made = Payments.payAgainst(store, b.salePayments, customerId, body.date, body.salesEntries, "salesEntries", id -> {
            Store.SaleEntry e = entry(b, id, null);
            if (!Objects.equals(e.customerId, customerId)) {
                throw Http.badRequest("Sale entry " + id + " is not for customer " + customerId);
            }
            return total(e) - received(b, id, false);
        });
        return obj("payments", made.stream().map(Sales::payment).toList());
    }

    // What is computed from the entries and payments.

    /** Sales less payments, over all entries (or one customer's) dated up to the end of the period. */
    static int receivable(Store.Book b, Long customerId, Http.Period upTo) {
        int sales = b.sales.values().stream()
            .filter(e -> upTo == null || upTo.upToEnd(e.date)).filter(e -> customerId == null || customerId.equals(e.customerId))
            .mapToInt(Sales::total).sum();
        int paid = b.salePayments.values().stream()
            .filter(p -> upTo == null || upTo.upToEnd(p.date)).filter(p -> customerId == null || customerId.equals(p.partyId))
            .mapToInt(p -> p.amount).sum();
        return sales - paid;
    }

    /** EntryOverview for an entry: its total, what was paid with it, and what is still due on it. */
    private static Map<String, Object> row(Store.Book b, Store.SaleEntry e) {
        int total = total(e);
        return obj("id", e.id, "customerName", customerName(b, e.customerId, e.customerName), "salesAmount", total,
            "amountReceived", received(b, e.id, true), "date", e.date, "invoiceNumber", e.invoiceNumber,
            "isInvoiceGenerated", e.isInvoiceGenerated, "dueDate", e.dueDate, "balanceAmount", total - received(b, e.id, false));
    }

    /** EntryOverview for a payment made on its own (not sent with an entry). */
    private static Map<String, Object> row(Store.Book b, Store.Paid p) {
        return obj("customerName", customerName(b, p.partyId, null), "paymentId", p.id, "salesAmount", 0, "amountReceived", p.amount, "date", p.date);
    }

    private static List<Map<String, Object>> rows(Store.Book b, Long customerId, Http.Period period) {
        List<Map<String, Object>> rows = new ArrayList<>();
        b.sales.values().stream().filter(e -> customerId == null || customerId.equals(e.customerId))
            .filter(e -> period == null || period.contains(e.date)).forEach(e -> rows.add(row(b, e)));
        b.salePayments.values().stream().filter(p -> !p.inline).filter(p -> customerId == null || customerId.equals(p.partyId))
            .filter(p -> period == null || period.contains(p.date)).forEach(p -> rows.add(row(b, p)));
        return rows;
    }

    /** SaleEntryOverviewResponse for the month of {date}; ?onlyPayments, ?onlyInvoices and ?query filter it. */
    private Object overview(Http.Req q) {
        Store.Book b = q.book();
        Http.Period month = Http.Period.monthOf(q.param("date"));
        String query = q.query("query") == null ? "" : q.query("query").toLowerCase();
        List<Map<String, Object>> rows = rows(b, null, month).stream()
            .filter(row -> !q.flag("onlyPayments") || (Integer) row.get("amountReceived") > 0)
            .filter(row -> !q.flag("onlyInvoices") || Boolean.TRUE.equals(row.get("isInvoiceGenerated")))
            .filter(row -> (Objects.toString(row.get("customerName"), "") + " " + Objects.toString(row.get("invoiceNumber"), ""))
                .toLowerCase().contains(query))
            .toList();
        return obj("balanceAmount", receivable(b, null, month), "overview", Http.byDate(rows, "salesAmount", "amountReceived"));
    }

    private static Map<String, Object> summary(Store.Book b, Store.Party c) {
        int sales = b.sales.values().stream().filter(e -> c.id.equals(e.customerId)).mapToInt(Sales::total).sum();
        int received = b.salePayments.values().stream().filter(p -> c.id.equals(p.partyId)).mapToInt(p -> p.amount).sum();
        return obj("id", c.id, "name", c.name, "salesAmount", sales, "amountReceived", received, "balanceAmount", sales - received);
    }

    /** CustomersSaleOverview: every customer's sales, payments and balance. */
    private Object customersOverview(Http.Req q) {
        List<Map<String, Object>> customers = q.book().customers.values().stream().map(c -> summary(q.book(), c)).toList();
        return obj("balanceAmount", sum(customers, "balanceAmount"), "customers", customers);
    }

    /** CustomerProfile. */
    private Object customerProfile(Http.Req q) {
        Store.Book b = q.book();
        Store.Party c = customer(b, q.id("id"));
        Map<String, Object> summary = summary(b, c);
        summary.remove("id");
        summary.remove("name");
        return obj("name", c.name, "salesSummary", summary, "overview", Http.byDate(rows(b, c.id, null), "salesAmount", "amountReceived"));
    }

    /** CustomerPendingEntries: the customer's entries with something still due, oldest first. */
    private Object pendingEntries(Http.Req q) {
        Store.Book b = q.book();
        Store.Party c = customer(b, q.id("id"));
        List<Object> entries = new ArrayList<>();
        b.sales.values().stream().filter(e -> c.id.equals(e.customerId)).sorted(Comparator.comparing((Store.SaleEntry e) -> e.date))
            .forEach(e -> {
                int due = total(e) - received(b, e.id, false);
                if (due > 0) {
                    entries.add(obj("id", e.id, "date", e.date, "salesAmount", total(e), "balanceAmount", due, "items", e.items));
                }
            });
        return obj("balanceAmount", receivable(b, c.id, null), "entries", entries);
    }

    /** SaleEntriesResponse: the customer's entries and payments on ?date=. */
    private Object customerEntries(Http.Req q) {
        Store.Book b = q.book();
        Store.Party c = customer(b, q.id("id"));
        String day = Http.day(q.query("date"), "date", false);
        List<Store.SaleEntry> sales = b.sales.values().stream().filter(e -> c.id.equals(e.customerId) && day.equals(e.date)).toList();
        List<Object> entries = new ArrayList<>();
        sales.forEach(e -> entries.add(obj("amountReceived", received(b, e.id, true), "customerId", c.id, "date", day,
            "entry", entryJson(q, b, e), "salesAmount", total(e))));
        b.salePayments.values().stream().filter(p -> !p.inline && c.id.equals(p.partyId) && day.equals(p.date))
            .forEach(p -> entries.add(obj("amountReceived", p.amount, "customerId", c.id, "date", day, "paymentId", p.id, "salesAmount", 0)));
        List<Object> salespersons = sales.stream().map(e -> e.salespersonId == null ? null : b.salespersons.get(e.salespersonId))
            .filter(Objects::nonNull).distinct().map(s -> (Object) obj("id", s.id, "name", s.name)).toList();
        return obj("customers", List.of(obj("id", c.id, "name", c.name, "phone", c.phone)), "date", day, "entries", entries,
            "items", namedItems(b, sales), "salespersons", salespersons);
    }

    /** DashboardResponse for the month of {date}: that month's sales, receipts, expenses and payments, and the balances at its end. */
    private Object dashboard(Http.Req q) {
        Store.Book b = q.book();
        Http.Period month = Http.Period.monthOf(q.param("date"));
        int sales = b.sales.values().stream().filter(e -> month.contains(e.date)).mapToInt(Sales::total).sum();
        int received = b.salePayments.values().stream().filter(p -> month.contains(p.date)).mapToInt(p -> p.amount).sum();
        return obj("summary", obj(
            "sales", obj("balanceAmount", receivable(b, null, month),
                "cycleSummary", obj("salesAmount", sales, "amountReceived", received)),
            "expense", obj("balanceAmount", Expenses.payable(b, null, month),
                "cycleSummary", obj("expenseAmount", Expenses.spent(b, month), "amountPaid", Expenses.paid(b, month)))));
    }

    // Reports over a period: the month of the cycle-start date, or any span for downloads.

    static List<Map<String, Object>> customerReport(Store.Book b, Http.Period period) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Party c : b.customers.values()) {
            int sales = b.sales.values().stream().filter(e -> c.id.equals(e.customerId) && period.contains(e.date)).mapToInt(Sales::total).sum();
            int received = b.salePayments.values().stream().filter(p -> c.id.equals(p.partyId) && period.contains(p.date)).mapToInt(p -> p.amount).sum();
            if (sales != 0 || received != 0) {
                rows.add(obj("name", c.name, "salesAmount", sales, "amountReceived", received, "balanceAmount", receivable(b, c.id, period)));
            }
        }
        return rows;
    }

    static List<Map<String, Object>> itemReport(Store.Book b, Http.Period period) {
        return Store.itemTotals(b.sales.values().stream().filter(e -> period.contains(e.date)).flatMap(e -> e.items.stream()), "salesAmount");
    }

    static List<Map<String, Object>> salespersonReport(Store.Book b, Http.Period period) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Salesperson s : b.salespersons.values()) {
            List<Store.SaleEntry> sales = b.sales.values().stream().filter(e -> s.id.equals(e.salespersonId) && period.contains(e.date)).toList();
            if (!sales.isEmpty()) {
                rows.add(obj("name", s.name, "entryCount", sales.size(), "salesAmount", sales.stream().mapToInt(Sales::total).sum()));
            }
        }
        return rows;
    }
}
