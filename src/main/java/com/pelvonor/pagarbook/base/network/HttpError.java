/*
 * Checked exception that carries an HTTP status code, a non-null message and an optional request
 * URL. Equality and hashing use those three fields, so two instances with the same values compare
 * equal whatever their stack traces.
 */
package com.pelvonor.pagarbook.base.network;

import app.util2.NullChecks;

public final class HttpError extends Exception {
    public final int code;
    public final String message;
    public final String requestUrl;

    public HttpError(int code, String msg, String requestUrl) {
        // The Throwable message reads, for example, HttpError:404(Not Found) - /users for code
        // 404, msg Not Found and URL /users.
        super("HttpError:" + code + "(" + msg + ") - " + requestUrl);
        NullChecks.checkParameterNotNull(msg, "msg");
        this.code = code;
        this.message = msg;
        this.requestUrl = requestUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpError)) {
            return false;
        }
        HttpError httpError = (HttpError) obj;
        // message and requestUrl are compared null-safely through NullChecks.areEqual.
        if (this.code != httpError.code || !NullChecks.areEqual(this.message, httpError.message) || !NullChecks.areEqual(this.requestUrl, httpError.requestUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // message.hashCode has no null guard and relies on the constructor's check; a null
        // requestUrl adds 0. Example: code 1 gives (31 + message hash) * 31 + URL hash.
        int iCombineHash = (this.code * 31 + this.message.hashCode()) * 31;
        String str = this.requestUrl;
        return iCombineHash + (str == null ? 0 : str.hashCode());
    }

    /**
     * Builds the form HttpError(code=404, msg=Not Found, requestUrl=/users) instead of Throwable's
     * default text.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("HttpError(code=");
        builder.append(this.code);
        builder.append(", msg=");
        builder.append(this.message);
        builder.append(", requestUrl=");
        return builder.append(this.requestUrl).append(')').toString();
    }
}
