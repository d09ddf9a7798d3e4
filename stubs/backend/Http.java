// Stand-in for the app's own REST backend, which can't be had here: the HTTP plumbing of the stub
// server (routing, request parsing, the error body that the app's ErrorInterceptor reads).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {
    }

    /** An error answered as {code, message, details}, the shape of the app's ApiError. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final Object details;

        Fail(int status, String code, String message, Object details) {
            super(message);
            this.status = status;
            this.code = code;
            this.details = details;
        }

        Map<String, Object> body() {
            return obj("code", code, "message", getMessage(), "details", details);
        }
    }

    static Fail badRequest(String message) {
        return new Fail(400, "BAD_REQUEST", message, null);
    }

    static Fail missing(String field) {
        return new Fail(400, "BAD_REQUEST", "Missing field: " + field, obj("field", field));
    }

    static Fail notFound(String what, Object id) {
        return new Fail(404, "NOT_FOUND", what + " " + id + " not found", obj("id", String.valueOf(id)));
    }

    static Fail conflict(String message) {
        return new Fail(409, "CONFLICT", message, null);
    }

    static Fail forbidden(String message) {
        return new Fail(403, "ACCESS_NOT_ALLOWED", message, null);
    }

    static Fail unauthorised(String message) {
        return new Fail(401, "UNAUTHORISED", message, null);
    }

    /** A non-JSON answer: a file, a PDF or a CSV. */
    record Raw(String contentType, byte[] bytes) {
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    interface Action {
        void run(Req req) throws Exception;
    }

    /** A route: method plus path pattern; {name} segments capture path parameters. */
    record Route(String method, String[] parts, boolean open, Handler handler) {
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static final class Router {
        final List<Route> routes = new ArrayList<>();

        /** A route that needs a valid token. */
        void add(String method, String pattern, Handler handler) {
            routes.add(new Route(method, split(pattern), false, handler));
        }

        /** A DELETE (a Unit call in the app): answers {}. */
        void delete(String pattern, Action action) {
            add("DELETE", pattern, req -> {
                action.run(req);
                return Map.of();
            });
        }

        /** A route reachable without a token (login, OTP, signed file links). */
        void open(String method, String pattern, Handler handler) {
            routes.add(new Route(method, split(pattern), true, handler));
        }
    }

    static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    /** One request: path and query parameters, body, and the caller's session once authenticated. */
    static final class Req {
        final HttpExchange exchange;
        final Map<String, String> params;
        final Map<String, String> query;
        final byte[] body;
        Store.Session session;
        Store.Business business;

        Req(HttpExchange exchange, Map<String, String> params, byte[] body) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
        }

        String param(String name) {
            return params.get(name);
        }

        long id(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw badRequest("Not a numeric id: " + params.get(name));
            }
        }

        String query(String name) {
            return query.get(name);
        }

        boolean flag(String name) {
            return "true".equalsIgnoreCase(query.get(name));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as the given class; unknown fields are ignored. */
        <T> T body(Class<T> type) {
            T value;
            try {
                value = GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            } catch (JsonParseException e) {
                throw badRequest("Malformed JSON body: " + e.getMessage());
            }
            if (value == null) {
                throw badRequest("Request body missing");
            }
            return value;
        }

        /** Scheme and host the client used, so that links the server hands out point back at it. */
        String baseUrl() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }

        /** The books of the business this session is working in. */
        Store.Book book() {
            if (business == null) {
                throw forbidden("No business selected for this session");
            }
            return business.book;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** A JSON object from key/value pairs, in order; null values are left out by Gson. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static LocalDate date(String text, String field) {
        if (text == null || text.isBlank()) {
            throw missing(field);
        }
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw badRequest(field + " is not a yyyy-MM-dd date: " + text);
        }
    }

    /** A date normalised to yyyy-MM-dd; null stays null when the field is optional. */
    static String day(String text, String field, boolean optional) {
        return optional && (text == null || text.isBlank()) ? null : date(text, field).toString();
    }

    /** Overview rows grouped by day, newest first, with the day's count and sums (SalesOverview, ExpenseOverview). */
    static List<Object> byDate(List<Map<String, Object>> rows, String amountKey, String paidKey) {
        Map<String, List<Map<String, Object>>> days = new TreeMap<>(Comparator.reverseOrder());
        rows.forEach(row -> days.computeIfAbsent((String) row.get("date"), d -> new ArrayList<>()).add(row));
        List<Object> groups = new ArrayList<>();
        days.forEach((day, list) -> groups.add(obj("date", day, "entryCount", list.size(),
            amountKey, sum(list, amountKey), paidKey, sum(list, paidKey), "entries", list)));
        return groups;
    }

    static int sum(List<Map<String, Object>> rows, String key) {
        return rows.stream().mapToInt(row -> row.get(key) instanceof Number n ? n.intValue() : 0).sum();
    }

    /** A span of days; a month's cycle runs from its first to its last day. */
    record Period(LocalDate from, LocalDate to) {
        static Period monthOf(String date) {
            LocalDate day = date(date, "date");
            return new Period(day.withDayOfMonth(1), day.withDayOfMonth(day.lengthOfMonth()));
        }

        /** Stored dates are normalised yyyy-MM-dd strings, so they compare as text. */
        boolean contains(String date) {
            return date != null && date.compareTo(from.toString()) >= 0 && date.compareTo(to.toString()) <= 0;
        }

        boolean upToEnd(String date) {
            return date != null && date.compareTo(to.toString()) <= 0;
        }
    }

    static <T> T required(T value, String field) {
        if (value == null || (value instanceof String s && s.isBlank())) {
            throw missing(field);
        }
        return value;
    }

    static int paise(Integer value, String field) {
        if (value != null && value < 0) {
            throw badRequest(field + " must not be negative");
        }
        return value == null ? 0 : value;
    }
}
