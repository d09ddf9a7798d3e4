// Stands in for the settings of Truecaller's sign-in SDK (not served here; see TruecallerSDK).
// The button and consent-screen options only style the SDK's own screens, so they are taken and
// not kept.
package com.truecaller.android.sdk;

import android.content.Context;

public final class TruecallerSdkScope {
    public final Context context;
    public final ITrueCallback callback;

    TruecallerSdkScope(Context context, ITrueCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static final class Builder {
        private final Context context;
        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder consentMode(int mode) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder loginTextSuffix(int suffix) {
            return this;
        }

        public Builder ctaTextPrefix(int prefix) {
            return this;
        }

        public Builder buttonShapeOptions(int options) {
            return this;
        }

        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public Builder footerType(int type) {
            return this;
        }

        public Builder consentTitleOption(int option) {
            return this;
        }

        /**
         * The options are dropped in this stub, unlike Truecaller's SDK, whose builder keeps them
         * to choose how users without the Truecaller app are verified.
         */
        public Builder sdkOptions(int options) {
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(context, callback);
        }
    }
}
