/*
 * Holds one ApiClient in a final field for later access.
 */
package app.di2;

public final class ApiHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ApiClient api;

    public ApiHolder(ApiClient api) {
        this.api = api;
    }
}
