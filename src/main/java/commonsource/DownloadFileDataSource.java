package commonsource;

import android.content.Context;

import app.messaging.holder.DownloadFileNetworkSource;

import commonservice.DownloadFileService;

/**
 * The file download data source the dependency graph builds; attachment, invoice and report
 * downloads run on it.
 */
public final class DownloadFileDataSource extends DownloadFileNetworkSource {

    public DownloadFileDataSource(Context context, DownloadFileService service) {
        super(context, service);
    }
}
