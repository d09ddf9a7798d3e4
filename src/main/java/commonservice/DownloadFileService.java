package commonservice;

import app.api3.UrlFetchApi;

/**
 * The file download call (a GET of the file's own URL) under the name the dependency graph creates
 * it by.
 */
public interface DownloadFileService extends UrlFetchApi {
}
