package commonsource;

import app.messaging.holder.TokenHolder;

import commonservice.AttachmentUploadService;

/**
 * The attachment upload data source the dependency graph builds; the upload-URL request runs on it.
 */
public final class AttachmentUploadDataSource extends TokenHolder {

    public AttachmentUploadDataSource(AttachmentUploadService service) {
        super(service);
    }
}
