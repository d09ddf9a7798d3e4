package commonservice;

import app.api3.DocumentUploadApi;

/**
 * The attachment upload-URL call under the name the dependency graph creates it by.
 */
public interface AttachmentUploadService extends DocumentUploadApi {
}
