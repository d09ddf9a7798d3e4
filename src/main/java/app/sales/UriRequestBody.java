/*
 * Provides an OkHttp request body whose bytes come from a content URI read through a
 * ContentResolver. contentLength reports the length stored in the UploadInfo, not a measured size,
 * and contentType parses the stored media type string on each call. writeTo opens the stream,
 * copies it into the sink and reports progress to the ProgressListener as it goes.
 */
package app.sales;

import android.content.ContentResolver;
import android.net.Uri;

import app.util2.NullChecks;

import java.io.InputStream;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Streams the content at info.uri in 8192-byte chunks and reports progress per chunk. info and the
 * listener are not null-checked, so a null one fails only in contentLength() or writeTo().
 */
public final class UriRequestBody extends RequestBody {
    public final ContentResolver contentResolver;
    public final UploadInfo info;
    public final ProgressListener progressListener;
    public final String mediaType;

    public UriRequestBody(String contentType, ContentResolver contentResolver, UploadInfo info, ProgressListener listener) {
        super();
        NullChecks.checkParameterNotNull(contentType, "contentType");
        NullChecks.checkParameterNotNull(contentResolver, "contentResolver");
        this.contentResolver = contentResolver;
        this.info = info;
        this.progressListener = listener;
        this.mediaType = contentType;
    }

    @Override
    public long contentLength() {
        // The length the caller supplied is reported as is; it is not checked against the bytes
        // writeTo actually sends.
        return info.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) {
        try {
            NullChecks.checkParameterNotNull(sink, "sink");
            long uploaded = 0L;
            long length = info.length;
            byte[] buf = new byte[8192];
            InputStream output = null;
            Uri uri = info.uri;
            try {
                if (uri != null) {
                    // A null uri leaves the stream null, so the loop below ends at once and an
                    // empty body is written.
                    output = contentResolver.openInputStream(uri);
                }
            } catch (Exception e) {
                // the content cannot be opened; nothing is read
                output = null;
            }
            int count = 0;
            try {
                while (true) {
                    Integer bytesRead = null;

                    if (output != null) {
                        bytesRead = output.read(buf);
                    }

                    if (bytesRead != null) {
                        count = bytesRead;
                    }
                    // a missing stream ends the body like the end of the data
                    if (bytesRead == null || bytesRead == -1) {
                        return;
                    }
                    // Progress is reported before the counter grows, so it shows the bytes sent
                    // before this chunk. For example, a 20000-byte stream read in full chunks
                    // reports 0, 8192 and 16384, but never 20000.
                    progressListener.onProgress(uploaded, length, info.uri);
                    uploaded += count;
                    // Only the count actually read is written, so a short final chunk does not
                    // send leftover bytes from the buffer.
                    sink.write(buf, 0, count);
                }
            } finally {
                try {
                    // The sink is flushed even on an early return or an error, and the nested
                    // finally closes the stream even if flushing throws.
                    sink.flush();
                } finally {
                    if (output != null) {
                        output.close();
                    }
                }
            }
        } catch (Throwable t) {
            // Read and write exceptions leave unchecked, since this writeTo declares none.
            throw sneakyThrow(t);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class UploadInfo {
        public Uri uri;
        public long length;

        public UploadInfo(Uri uri, long length) {
            this.uri = uri;
            this.length = length;
        }
    }

    public interface ProgressListener {
        void onProgress(long written, long contentLength, Uri uri);
    }
}
