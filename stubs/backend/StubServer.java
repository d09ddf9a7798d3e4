// Stand-in for the app's own REST backend, which can't be had here. A small HTTP server on
// 127.0.0.1 that keeps its data in memory and computes every answer from what it was sent.
// Run: java -cp <gson jar>:<classes> backend.StubServer [port]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final Store store = new Store();
    private final Http.Router router = new Http.Router();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private StubServer(HttpServer http) {
        this.http = http;
        new Accounts(store).register(router);
        new Sales(store).register(router);
        new Expenses(store).register(router);
        new Documents(store).register(router);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code "sent" by SMS to this phone (login or confirmation OTP), or null. */
    public String lastOtp(String phone) {
        String digits = Store.phone(phone);
        return store.lastOtp.get(digits != null ? digits : phone);
    }

    /** The last link "sent" by e-mail to this address (the business e-mail verification link), or null. */
    public String lastEmailLink(String address) {
        return store.lastLink.get(address);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on http://127.0.0.1:" + server.port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status;
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object result;
            synchronized (store) {
                result = dispatch(exchange, method, path, body);
            }
            status = 200;
            if (result instanceof Http.Raw raw) {
                contentType = raw.contentType();
                out = raw.bytes();
            } else {
                out = Http.GSON.toJson(result == null ? Map.of() : result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Http.Fail fail) {
            status = fail.status;
            out = Http.GSON.toJson(fail.body()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Http.GSON.toJson(Http.obj("code", "BAD_REQUEST", "message", "Server error: " + e))
                .getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[stub] " + method + " " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** Finds the route (literal segments beat {params}), checks the token (Authorization: raw token, or "Bearer token") and runs the handler. */
    private Object dispatch(HttpExchange exchange, String method, String path, byte[] body) throws Exception {
        String[] parts = Http.split(path);
        Http.Route best = null;
        Map<String, String> bestParams = null;
        for (Http.Route route : router.routes) {
            Map<String, String> params = route.method().equals(method) ? route.match(parts) : null;
            if (params != null && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best == null) {
            throw new Http.Fail(404, "NOT_FOUND", "No endpoint " + method + " " + path, null);
        }
        Http.Req req = new Http.Req(exchange, bestParams, body);
        String token = req.header("Authorization");
        if (token != null && token.startsWith("Bearer ")) {
            token = token.substring(7);
        }
        req.session = token == null ? null : store.sessions.get(token.trim());
        if (req.session == null && !best.open()) {
            throw Http.unauthorised(token == null ? "Authorization header missing" : "Invalid or expired token");
        }
        if (req.session != null) {
            req.business = store.current(req.session);
        }
        return best.handler().handle(req);
    }
}
