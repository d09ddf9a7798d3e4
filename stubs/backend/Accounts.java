// Stand-in for the app's own REST backend, which can't be had here: login by OTP, roles, user
// config and profile, employers, businesses, admins, GSTIN lookup and the help texts.
package backend;

import static backend.Http.obj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Serves the account endpoints from the shared in-memory Store. register wires each path to a
 * handler: open for login and the e-mail link, which run without a session, and add or delete for
 * the rest. Login takes two steps: sendOtp keeps a code per purpose and phone for ten minutes, and
 * checkOtp uses it up before a session token is issued for the user found by that phone. The
 * session's role, roleId and businessId, set by createEmployer, chooseRole and changeBusiness,
 * decide what store.accessible returns and whether employer() lets the caller manage businesses
 * and admins.
 */
final class Accounts {
    private static final Duration OTP_LIFETIME = Duration.ofMinutes(10);
    // Static reference data: the GST rates the app offers on items.
    private static final List<Double> GST_RATES = List.of(0.0, 5.0, 12.0, 18.0, 28.0);
    // Static reference data: the support numbers the app's help screens dial (placeholders here).
    private static final String SUPPORT_NUMBER = "+911800000000";
    private static final String WHATSAPP_NUMBER = "+911800000001";

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    static final class OtpRequest {
        String phone, otp;
    }

    static final class TruecallerRequest {
        String payload, signature;
    }

    static final class RoleRequest {
        Long businessId, roleId;
        String role;
    }

    static final class BusinessRequest {
        String name, email, gstin;
        Store.Address address;
    }

    static final class EmployerRequest {
        String name;
        BusinessRequest business;
    }

    static final class AdminRequest {
        String name, phone, email;
        List<Long> businessIds;
    }

    void register(Http.Router r) {
        r.open("POST", "auth/otp/request", this::requestOtp);
        r.open("POST", "auth/otp/verify", this::verifyOtp);
        r.open("POST", "auth/truecaller/verify", this::verifyTruecaller);
        r.add("POST", "auth/sessions/logout", q -> {
            store.sessions.remove(q.session.token);
            return Map.of();
        });
        r.add("POST", "auth/confirmation/otp/request", this::requestConfirmation);
        r.add("POST", "auth/confirmation/otp/verify", this::verifyConfirmation);
        r.add("GET", "user/roles", this::roles);
        r.add("PUT", "user/roles", this::chooseRole);
        r.add("PUT", "user/business", this::changeBusiness);
        r.add("GET", "config/user", this::userConfig);
        r.add("GET", "user/profile", this::profile);
        r.add("POST", "employers", this::createEmployer);
        r.add("PUT", "employers/{id}", this::updateEmployer);
        r.add("GET", "businesses", q -> obj("businesses", businessList(store.accessible(q.session))));
        r.add("POST", "businesses", this::createBusiness);
        r.add("PUT", "businesses/{id}", this::updateBusiness);
        r.delete("businesses/{id}", this::deleteBusiness);
        r.add("POST", "businesses/send/verification/email", this::sendVerificationEmail);
        r.open("GET", "businesses/verify-email/{token}", this::verifyEmail);
        r.add("GET", "admins", q -> obj("admins", adminsOf(employer(q))));
        r.add("POST", "admins", q -> saveAdmin(q, null));
        r.add("PUT", "admins/{id}", q -> saveAdmin(q, adminOf(q)));
        r.delete("admins/{id}", q -> store.admins.remove(adminOf(q).id));
        r.add("GET", "gstin/{gstin}", this::gstin);
        r.add("GET", "config/help", q -> helpConfig());
        r.add("GET", "config/help/faqs", q -> faqs());
    }

    // Login and OTPs. The SMS is the server's console; lastOtp() gives tests the same code.

    private String sendOtp(String purpose, String phone) {
        String code = store.otpCode();
        store.otps.put(purpose + ":" + phone, new Store.Otp(code, Instant.now().plus(OTP_LIFETIME)));
        store.lastOtp.put(phone, code);
        System.out.println("[stub] SMS to " + phone + ": your " + purpose + " OTP is " + code);
        return code;
    }

    private void checkOtp(String purpose, String phone, String code) {
        Store.Otp otp = store.otps.get(purpose + ":" + phone);
        // A missing, expired or wrong code gives the same INVALID_OTP error; a good code is
        // removed below, so each OTP passes once.
        if (otp == null || otp.expires().isBefore(Instant.now()) || !otp.code().equals(code)) {
            throw new Http.Fail(400, "INVALID_OTP", "Wrong or expired OTP", null);
        }
        store.otps.remove(purpose + ":" + phone);
    }

    private static String phoneOf(String text) {
        String phone = Store.phone(Http.required(text, "phone"));
        if (phone == null) {
            throw Http.badRequest("Not a 10-digit mobile number: " + text);
        }
        return phone;
    }

    private Object requestOtp(Http.Req q) {
        sendOtp("login", phoneOf(q.body(OtpRequest.class).phone));
        return Map.of();
    }

    private Object verifyOtp(Http.Req q) {
        OtpRequest body = q.body(OtpRequest.class);
        String phone = phoneOf(body.phone);
        checkOtp("login", phone, Http.required(body.otp, "otp"));
        return obj("token", store.newSession(store.userByPhone(phone)).token);
    }

    /**
     * The payload is Truecaller's base64 JSON profile. Its signature can't be checked here (that
     * needs Truecaller's key), so any non-empty signature is taken; the phone comes from the payload.
     */
    private Object verifyTruecaller(Http.Req q) {
        TruecallerRequest body = q.body(TruecallerRequest.class);
        Http.required(body.signature, "signature");
        String phone;
        try {
            String json = new String(Base64.getMimeDecoder().decode(Http.required(body.payload, "payload")), StandardCharsets.UTF_8);
            JsonObject profile = JsonParser.parseString(json).getAsJsonObject();
            phone = Store.phone(profile.get("phoneNumber").getAsString());
        } catch (RuntimeException e) {
            phone = null;
        }
        if (phone == null) {
            throw Http.unauthorised("Truecaller payload carries no phone number");
        }
        return obj("token", store.newSession(store.userByPhone(phone)).token);
    }

    private Object requestConfirmation(Http.Req q) {
        sendOtp("confirmation", store.users.get(q.session.userId).phone);
        return Map.of();
    }

    /** A confirmed session may delete a business within the next ten minutes. */
    private Object verifyConfirmation(Http.Req q) {
        checkOtp("confirmation", store.users.get(q.session.userId).phone, Http.required(q.body(OtpRequest.class).otp, "otp"));
        q.session.confirmedUntil = Instant.now().plus(OTP_LIFETIME);
        return Map.of();
    }

    // Roles and the user's config.

    private Object roles(Http.Req q) {
        Store.Employer employer = store.employerOf(q.session.userId);
        List<Object> admins = new ArrayList<>();
        for (Store.Admin admin : store.adminRolesOf(q.session.userId)) {
            admins.add(obj("id", admin.id, "businesses", businessList(store.businessesOf(admin))));
        }
        return obj("employer", employer == null ? null : obj("id", employer.id, "businesses", businessList(store.businessesOf(employer))),
            "admins", admins);
    }

    private Object chooseRole(Http.Req q) {
        RoleRequest body = q.body(RoleRequest.class);
        // A throwaway session carries the requested role so store.accessible can check it first; a
        // refused request leaves the caller's session unchanged.
        Store.Session trial = new Store.Session();
        trial.userId = q.session.userId;
        trial.role = Http.required(body.role, "role");
        trial.roleId = Http.required(body.roleId, "roleId");
        long businessId = Http.required(body.businessId, "businessId");
        if (store.accessible(trial).stream().noneMatch(b -> b.id == businessId)) {
            throw Http.forbidden("Role " + body.role + " " + body.roleId + " has no business " + businessId);
        }
        q.session.role = trial.role;
        q.session.roleId = trial.roleId;
        q.session.businessId = businessId;
        return Map.of();
    }

    private Object changeBusiness(Http.Req q) {
        long businessId = Http.required(q.body(RoleRequest.class).businessId, "businessId");
        if (store.accessible(q.session).stream().noneMatch(b -> b.id == businessId)) {
            throw Http.notFound("Business", businessId);
        }
        q.session.businessId = businessId;
        return Map.of();
    }

    private Object userConfig(Http.Req q) {
        Store.Book book = q.business == null ? null : q.business.book;
        String salesStart = book == null ? null : earliest(Stream.concat(
            book.sales.values().stream().map(e -> e.date), book.salePayments.values().stream().map(p -> p.date)));
        String expenseStart = book == null ? null : earliest(Stream.concat(
            book.expenses.values().stream().map(e -> e.date), book.expensePayments.values().stream().map(p -> p.date)));
        return obj(
            "modules", obj("sales", obj("minEntryDate", salesStart), "expense", obj("minEntryDate", expenseStart),
                "tax", obj("validTaxPercentages", GST_RATES)),
            "userInfo", obj("allBusinesses", businessList(store.accessible(q.session)),
                "business", q.business == null ? null : business(q.business), "user", user(q.session)));
    }

    /** The earliest date recorded in a module; null while it has no entries (the app then shows its empty state). */
    private static String earliest(Stream<String> dates) {
        return dates.filter(Objects::nonNull).min(String::compareTo).orElse(null);
    }

    private Map<String, Object> user(Store.Session session) {
        Store.User user = store.users.get(session.userId);
        Map<String, Object> json = obj("userId", user.userId, "phone", user.phone, "name", user.name, "email", user.email);
        if ("EMPLOYER".equals(session.role)) {
            Store.Employer employer = store.employers.get(session.roleId);
            json.putAll(obj("name", employer.name, "employerId", employer.id));
        } else if ("ADMIN".equals(session.role)) {
            Store.Admin admin = store.admins.get(session.roleId);
            if (admin != null) {
                json.putAll(obj("name", admin.name, "email", admin.email, "employerId", admin.employerId));
            }
        }
        json.put("role", session.role);
        json.put("roleId", session.role == null ? null : session.roleId);
        return json;
    }

    private Object profile(Http.Req q) {
        Map<String, Object> user = user(q.session);
        Store.Employer employer = store.employers.get(((Number) user.getOrDefault("employerId", -1L)).longValue());
        long admins = employer == null ? 0 : store.admins.values().stream().filter(a -> a.employerId == employer.id).count();
        return obj("name", user.get("name"), "phone", user.get("phone"),
            "business", q.business == null ? null : business(q.business),
            "totalAdmins", admins, "businessCount", store.accessible(q.session).size());
    }

    // Employers and businesses.

    private Map<String, Object> business(Store.Business b) {
        return obj("id", b.id, "name", b.name, "email", b.email, "emailStatus", b.emailStatus == null ? "UNVERIFIED" : b.emailStatus, "employerId", b.employerId,
            "gstin", b.gstin, "address", b.address, "salesPersonCount", b.book.salespersons.size());
    }

    private List<Object> businessList(List<Store.Business> list) {
        return list.stream().map(b -> (Object) business(b)).toList();
    }

    private static void apply(Store.Business b, BusinessRequest body) {
        String email = body.email == null || body.email.isBlank() ? null : body.email.trim();
        // Any change of address, clearing it included, resets emailStatus, so the new address
        // shows as UNVERIFIED until verified again.
        if (!Objects.equals(email, b.email)) {
            b.emailStatus = null;
        }
        b.name = Http.required(body.name, "business.name").trim();
        b.email = email;
        b.gstin = body.gstin == null || body.gstin.isBlank() ? null : body.gstin.trim().toUpperCase();
        b.address = body.address;
    }

    /** The employer of this session; only the owner may manage businesses and admins. */
    private Store.Employer employer(Http.Req q) {
        Store.Employer employer = "EMPLOYER".equals(q.session.role) ? store.employers.get(q.session.roleId) : null;
        if (employer == null) {
            throw Http.forbidden("Only the business owner may do this");
        }
        return employer;
    }

    private Object onboard(Store.Employer e, Store.Business b) {
        Store.User user = store.users.get(e.userId);
        return obj("id", e.id, "name", e.name, "phone", user.phone, "userId", e.userId, "business", business(b));
    }

    private Object createEmployer(Http.Req q) {
        EmployerRequest body = q.body(EmployerRequest.class);
        if (store.employerOf(q.session.userId) != null) {
            throw Http.conflict("This user is already an employer");
        }
        Store.Employer employer = new Store.Employer();
        employer.name = Http.required(body.name, "name").trim();
        Http.required(body.business, "business");
        employer.id = store.nextId();
        employer.userId = q.session.userId;
        Store.Business business = store.newBusiness(employer.id);
        apply(business, body.business);
        store.employers.put(employer.id, employer);
        store.users.get(employer.userId).name = employer.name;
        q.session.role = "EMPLOYER";
        q.session.roleId = employer.id;
        q.session.businessId = business.id;
        return onboard(employer, business);
    }

    /** Renames the employer and rewrites the details of the business the session works in. */
    private Object updateEmployer(Http.Req q) {
        Store.Employer employer = employer(q);
        if (employer.id != q.id("id")) {
            throw Http.notFound("Employer", q.id("id"));
        }
        EmployerRequest body = q.body(EmployerRequest.class);
        q.book();
        employer.name = Http.required(body.name, "name").trim();
        store.users.get(employer.userId).name = employer.name;
        if (body.business != null) {
            apply(ownBusiness(q, q.business.id), body.business);
        }
        return onboard(employer, q.business);
    }

    private Store.Business ownBusiness(Http.Req q, long id) {
        Store.Business business = store.businesses.get(id);
        if (business == null || business.employerId != employer(q).id) {
            throw Http.notFound("Business", id);
        }
        return business;
    }

    private Object createBusiness(Http.Req q) {
        Store.Business business = store.newBusiness(employer(q).id);
        apply(business, q.body(BusinessRequest.class));
        return business(business);
    }

    private Object updateBusiness(Http.Req q) {
        Store.Business business = ownBusiness(q, q.id("id"));
        apply(business, q.body(BusinessRequest.class));
        return business(business);
    }

    /** Needs a confirmation OTP verified in the last ten minutes (auth/confirmation/otp/*). */
    private void deleteBusiness(Http.Req q) {
        Store.Business business = ownBusiness(q, q.id("id"));
        if (q.session.confirmedUntil == null || q.session.confirmedUntil.isBefore(Instant.now())) {
            throw Http.forbidden("Confirm with the OTP sent to your phone first");
        }
        q.session.confirmedUntil = null;
        store.businesses.remove(business.id);
        store.admins.values().forEach(a -> a.businessIds.remove(business.id));
    }

    private Object sendVerificationEmail(Http.Req q) {
        Store.Business business = q.business;
        if (business == null || business.email == null) {
            throw Http.badRequest("The business has no e-mail address");
        }
        // The token is the business id plus a signature over id and address, so verifyEmail can
        // check it without stored state, and it stops matching once the e-mail changes.
        String token = business.id + "-" + store.sign("verify " + business.id + " " + business.email);
        String link = q.baseUrl() + "/businesses/verify-email/" + token;
        store.lastLink.put(business.email, link);
        System.out.println("[stub] E-mail to " + business.email + ": confirm it at " + link);
        return Map.of();
    }

    /** The link in the e-mail above (opened in a browser, not called by the app). */
    private Object verifyEmail(Http.Req q) {
        String[] parts = q.param("token").split("-", 2);
        Store.Business business = parts.length < 2 || !parts[0].matches("\\d+") ? null : store.businesses.get(Long.parseLong(parts[0]));
        if (business == null || business.email == null || !store.sign("verify " + business.id + " " + business.email).equals(parts[1])) {
            throw Http.notFound("Verification link", q.param("token"));
        }
        business.emailStatus = "VERIFIED";
        return new Http.Raw("text/plain; charset=utf-8", ("Verified " + business.email + "\n").getBytes(StandardCharsets.UTF_8));
    }

    // Admins of the employer's businesses.

    private List<Object> adminsOf(Store.Employer employer) {
        return store.admins.values().stream().filter(a -> a.employerId == employer.id).map(this::admin).toList();
    }

    private Object admin(Store.Admin a) {
        return obj("id", a.id, "name", a.name, "phone", a.phone, "email", a.email, "employerId", a.employerId,
            "userId", a.userId, "businesses", businessList(store.businessesOf(a)));
    }

    private Store.Admin adminOf(Http.Req q) {
        Store.Admin admin = store.admins.get(q.id("id"));
        if (admin == null || admin.employerId != employer(q).id) {
            throw Http.notFound("Admin", q.id("id"));
        }
        return admin;
    }

    private Object saveAdmin(Http.Req q, Store.Admin existing) {
        Store.Employer employer = employer(q);
        AdminRequest body = q.body(AdminRequest.class);
        String phone = phoneOf(body.phone);
        if (phone.equals(store.users.get(employer.userId).phone)) {
            throw Http.badRequest("The owner can't be their own admin");
        }
        boolean taken = store.admins.values().stream()
            .anyMatch(a -> a.employerId == employer.id && a.phone.equals(phone) && a != existing);
        if (taken) {
            throw Http.conflict("An admin with phone " + phone + " already exists");
        }
        List<Long> ids = Http.required(body.businessIds, "businessIds");
        if (ids.isEmpty()) {
            throw Http.missing("businessIds");
        }
        for (Long id : ids) {
            ownBusiness(q, id);
        }
        Store.Admin admin = existing != null ? existing : new Store.Admin();
        if (existing == null) {
            admin.id = store.nextId();
            admin.employerId = employer.id;
        }
        admin.name = Http.required(body.name, "name").trim();
        admin.phone = phone;
        admin.email = body.email;
        admin.userId = store.userByPhone(phone).userId;
        admin.businessIds = new ArrayList<>(ids);
        store.admins.put(admin.id, admin);
        return admin(admin);
    }

    /** Looks the GSTIN up among the businesses, customers and vendors this server knows. */
    private Object gstin(Http.Req q) {
        String gstin = q.param("gstin").toUpperCase();
        // Fifteen characters after upper-casing: two digits, five letters, four digits, a letter,
        // a character from 1-9 or A-Z, a literal Z and one letter or digit.
        if (!gstin.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
            throw Http.badRequest("Not a valid GSTIN: " + gstin);
        }
        for (Store.Business b : store.businesses.values()) {
            if (gstin.equals(b.gstin)) {
                return obj("businessName", b.name, "address", b.address);
            }
            for (Store.Party p : Stream.concat(b.book.customers.values().stream(), b.book.vendors.values().stream()).toList()) {
                if (gstin.equalsIgnoreCase(p.gstin)) {
                    return obj("businessName", p.name, "address", p.address);
                }
            }
        }
        throw Http.notFound("GSTIN", gstin);
    }

    // Static reference data: the help cards and FAQ texts the app shows, kept here as plain lists.

    private static Map<String, Object> card(String id, String module, String title, String... points) {
        return obj("id", id, "type", module, "title", title, "videoKey", videoKey(id), "points", List.of(points));
    }

    /** The key of the tutorial video that goes with a help text (its player loads it by this key). */
    private static String videoKey(Object id) {
        return "qdx-help-" + id;
    }

    private static Object helpConfig() {
        return obj("emptyStateFaqs", obj(
                "DASHBOARD", List.of(
                    card("dashboard-sales", "SALES", "Record your sales", "Add a sale entry from the Sales tab", "The dashboard sums each month's sales and payments"),
                    card("dashboard-expense", "EXPENSE", "Record your expenses", "Add an expense from the Expenses tab", "Money you owe vendors shows as the balance")),
                "SALES", List.of(card("sales", "SALES", "Your first sale", "Pick a customer and add items", "Payments received lower the customer's balance")),
                "EXPENSE", List.of(card("expense", "EXPENSE", "Your first expense", "Pick a vendor or just name the expense", "Payments made lower what you owe")),
                "ADMIN", List.of(card("admin", "SALES", "Add an admin", "Admins can record entries for the businesses you choose"))),
            "callSupportNumber", SUPPORT_NUMBER, "whatsappHelpNumber", WHATSAPP_NUMBER);
    }

    private static Map<String, Object> faq(long id, String title, String... points) {
        return obj("id", id, "title", title, "videoKey", videoKey(id), "points", List.of(points));
    }

    private static Object faqs() {
        return obj(
            "info", obj("category", "About", "videos", List.of(faq(1, "What the app does", "Keeps sales, expenses and balances for your shop"))),
            "learn", obj("category", "Learn", "videos", List.of(faq(2, "Adding a sale", "Open Sales, tap Add, choose the customer and items"))),
            "faqs", List.of(
                obj("category", "Sales", "videos", List.of(
                    faq(3, "How is a customer's balance worked out?", "Sales to the customer less the payments received"),
                    faq(4, "What is a kaccha entry?", "A quick sale without a GST invoice"))),
                obj("category", "Expenses", "videos", List.of(
                    faq(5, "How is a vendor's balance worked out?", "Expense entries from the vendor less the payments made")))));
    }
}
