/*
 * Process-wide flag that ErrorInterceptor raises on the first 422 or 401 response.
 */
package app.analytics6;

public final class SessionState {
    /**
     * Starts false; while it is true, ErrorInterceptor passes every response through.
     */
    public static boolean unauthorized;
}
