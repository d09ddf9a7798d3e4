/*
 * Declares two constructors that take credential, endpoint, logging and timeout values; the class
 * has no fields or methods, so its instances hold none of these values.
 */
package invoice.settings;

public class ConfigParams {

    public ConfigParams(String apiKey, String clientId, String clientSecret, String baseUrl, String endpoint, String logLevel, boolean debugEnabled, int requestTimeout, int flags) {
        }

        public ConfigParams(String baseUrl, String clientId, String clientSecret, String logLevel, boolean debugEnabled) {
        }
    }
