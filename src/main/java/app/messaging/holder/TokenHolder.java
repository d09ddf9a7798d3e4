/*
 * Immutable wrapper that carries one DocumentUploadApi instance in its value field.
 */
package app.messaging.holder;

import app.api3.DocumentUploadApi;

public class TokenHolder {

    public final DocumentUploadApi value;

    public TokenHolder(DocumentUploadApi documentUploadApi) {
        this.value = documentUploadApi;
    }
}
