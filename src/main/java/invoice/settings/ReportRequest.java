/*
 * Immutable bundle of the values one report request carries: account name and id, token, endpoint,
 * a Crashlytics InstallIdProvider, locale, region, device id and an int version. The constructor
 * copies each argument straight into its public final field without checks, so null arguments stay
 * null.
 */
package invoice.settings;

import com.google.firebase.crashlytics.internal.common.InstallIdProvider;

public class ReportRequest {
        public final String accountName;
        public final String accountId;
        public final String token;
        public final String endpoint;
        /**
         * Holds the provider object itself rather than an id string read from it.
         */
        public final InstallIdProvider session;
        public final String locale;
        public final String region;
        public final String deviceId;
        public final int version;

        public ReportRequest(String accountName, String accountId, String token, String endpoint, InstallIdProvider session, String locale, String region, String deviceId, int version) {
            this.accountName = accountName;
            this.accountId = accountId;
            this.token = token;
            this.endpoint = endpoint;
            this.session = session;
            this.locale = locale;
            this.region = region;
            this.deviceId = deviceId;
            this.version = version;
        }
    }
