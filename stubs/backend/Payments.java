// Stand-in for the app's own REST backend, which can't be had here: payments of both ledgers.
// A sales payment (SalesPayment: customer, sale entry "zalraTroId") and an expense payment
// (IxmeRen: vendor, expense entry) are kept alike, as Store.Paid: a party, maybe an entry.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.ToIntFunction;

final class Payments {
    private Payments() {
    }

    /** SalesPaymentBalanceRequest and IxmeRenBalanceRequest. */
    static final class Request {
        String date, description;
        Long customerId, vendorId;
        Integer amount;
    }

    /** SalesPaymentEntryRequest and IxmeRenEntryRequest: one amount per entry paid. */
    static final class EntryRequest {
        String date;
        Long customerId, vendorId;
        List<Store.Payment> salesEntries, expenseEntries;
    }

    static List<Store.Paid> of(Map<Long, Store.Paid> all, long entryId) {
        return all.values().stream().filter(p -> Objects.equals(p.entryId, entryId)).toList();
    }

    /** What was paid against an entry; inlineOnly counts just the payments sent with it. */
    static int paidOn(Map<Long, Store.Paid> all, long entryId, boolean inlineOnly) {
        return of(all, entryId).stream().filter(p -> p.inline || !inlineOnly).mapToInt(p -> p.amount).sum();
    }

    /** The payments as an entry shows them (Payment). */
    static List<Object> asEntryPayments(Map<Long, Store.Paid> all, long entryId) {
        return of(all, entryId).stream()
            .map(p -> (Object) Http.obj("id", p.id, "amount", p.amount, "date", p.date, "description", p.description)).toList();
    }

    /** Stores the payments sent with an entry: known ids are updated, new ones added, ones left out dropped. */
    static void sync(Store store, Map<Long, Store.Paid> all, long entryId, Long partyId, List<Store.Payment> sent, String entryDate) {
        List<Store.Payment> payments = sent == null ? List.of() : sent;
        for (Store.Payment p : payments) {
            if (Http.required(p.amount, "payments.amount") <= 0) {
                throw Http.badRequest("payments.amount must be positive");
            }
            p.date = p.date == null ? entryDate : Http.day(p.date, "payments.date", false);
        }
        Map<Long, Store.Paid> linked = new HashMap<>();
        of(all, entryId).forEach(p -> linked.put(p.id, p));
        for (Store.Payment p : payments) {
            Store.Paid paid = p.id == null ? null : linked.remove(p.id);
            if (paid == null) {
                paid = new Store.Paid();
                paid.id = store.nextId();
                paid.inline = true;
            }
            paid.entryId = entryId;
            paid.partyId = partyId;
            paid.amount = p.amount;
            paid.date = p.date;
            paid.description = p.description;
            all.put(paid.id, paid);
        }
        linked.keySet().forEach(all::remove);
    }

    /** An entry is deleted: payments sent with it go, payments made against it later stay on the balance. */
    static void detach(Map<Long, Store.Paid> all, long entryId) {
        for (Store.Paid p : of(all, entryId)) {
            if (p.inline) {
                all.remove(p.id);
            } else {
                p.entryId = null;
            }
        }
    }

    /** A payment on the party's balance, new or changed; moving it to another party unlinks it from its entry. */
    static Store.Paid save(Store store, Map<Long, Store.Paid> all, Store.Paid old, long partyId, Request body) {
        if (Http.required(body.amount, "amount") <= 0) {
            throw Http.badRequest("amount must be positive");
        }
        Store.Paid p = old != null ? old : new Store.Paid();
        p.date = Http.day(body.date, "date", false);
        if (p.entryId != null && !Objects.equals(p.partyId, partyId)) {
            p.entryId = null;
        }
        p.id = old != null ? old.id : store.nextId();
        p.partyId = partyId;
        p.amount = body.amount;
        p.description = body.description;
        all.put(p.id, p);
        return p;
    }

    /** Payments against entries; due(entryId) checks the entry is the party's and gives what is still due on it. */
    static List<Store.Paid> payAgainst(Store store, Map<Long, Store.Paid> all, long partyId, String date,
                                       List<Store.Payment> parts, String field, ToIntFunction<Long> due) {
        String day = Http.day(date, "date", false);
        if (Http.required(parts, field).isEmpty()) {
            throw Http.missing(field);
        }
        for (Store.Payment part : parts) {
            int amount = Http.required(part.amount, field + ".amount");
            if (amount <= 0 || amount > due.applyAsInt(Http.required(part.id, field + ".id"))) {
                throw Http.badRequest("Amount for entry " + part.id + " must be between 1 and its balance");
            }
        }
        List<Store.Paid> made = new ArrayList<>();
        for (Store.Payment part : parts) {
            Store.Paid p = new Store.Paid();
            p.id = store.nextId();
            p.partyId = partyId;
            p.entryId = part.id;
            p.amount = part.amount;
            p.date = day;
            p.description = part.description;
            all.put(p.id, p);
            made.add(p);
        }
        return made;
    }
}
