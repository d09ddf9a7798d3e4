/*
 * OkHttp interceptor that watches responses for status 422 or 401 and, the first time one arrives,
 * parses its body as an ApiError. The shared SessionState.unauthorized flag is raised before
 * parsing, so later 422 or 401 responses pass straight through while it stays set. For a 401 it
 * also schedules HomeActivity on the main looper one second later, with the ApiError as an extra
 * and the task stack cleared. When no exception is thrown, the response is returned unchanged.
 */
package app.analytics6;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelvonor.quatedex.components.ApiError;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.pagarbook.base.network.HttpError;

import app.async.IntentRunnable;

import java.io.EOFException;
import java.nio.charset.Charset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

public final class ErrorInterceptor implements Interceptor {
    /**
     * Gson is built lazily by GsonFactory the first time an error body is parsed; the Gson passed
     * to the constructor is not stored.
     */
    public final Lazy gsonProvider = LazyKt.lazy(GsonFactory.INSTANCE);
    public final Context context;

    public ErrorInterceptor(Context context, Gson mGson) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            // Proceeds with the original request.
            Response proceed = chain.proceed(chain.request());
            // Only the first 422 or 401 response is handled.
            if (SessionState.unauthorized || !(proceed.code() == 422 || proceed.code() == 401)) {
                return proceed;
            }
            // The flag is raised before the body is read, so it stays set even if reading or
            // parsing throws afterwards.
            SessionState.unauthorized = true;
            ResponseBody body = proceed.body();
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Copies the whole body from a peeked source, leaving the response readable.
            BufferedSource source = body.source().peek();
            Buffer buffer = new Buffer();
            // Asks the peeked source to buffer the whole body. The loop below then moves that many
            // bytes into buffer and ends when remaining reaches 0.
            source.request(Long.MAX_VALUE);
            long read;
            // Copies until the byte count buffered in source is used up. A -1 before then means the
            // body ended early and raises EOFException.
            for (long remaining = Math.min(Long.MAX_VALUE, source.getBuffer().size()); remaining > 0L; remaining -= read) {
                read = source.read(buffer, remaining);
                if (read == -1L) {
                    throw new EOFException();
                }
            }
            MediaType mediaType = proceed.body().contentType();
            String bodyText;
            try {
                Charset charset;
                // Falls back to Charsets.UTF_8 when there is no media type or it names no charset.
                if (mediaType == null || (charset = mediaType.charset(Charsets.UTF_8)) == null) {
                    charset = Charsets.UTF_8;
                }
                // readBomAsCharset lets a byte-order mark at the start of the buffer override the
                // chosen charset.
                bodyText = buffer.readString(Util.readBomAsCharset(buffer, charset));
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the buffer and attaches any close failure to th before th propagates.
                    CloseableKt.closeFinally(buffer, th);
                }
            }
            CloseableKt.closeFinally(buffer, null);
            ApiError apiError = null;
            try {
                // A null or unparsable body leaves apiError null; for JSON bodies Gson fills the
                // ApiError fields.
                apiError = ((Gson) this.gsonProvider.getValue()).fromJson(bodyText, ApiError.class);
            } catch (Exception e) {
                // A body that is not an ApiError is ignored.
            }
            if (apiError != null) {
                int i = proceed.code();
                // Records the status code and message on the parsed error, so the object put into
                // the intent carries both.
                apiError.setHttpError(new HttpError(i, proceed.message(), null));
            }
            if (proceed.code() == 401) {
                Intent intent = new Intent(this.context, HomeActivity.class);
                // NEW_TASK is needed because the launch uses a plain Context rather than an
                // Activity; CLEAR_TASK drops the existing back stack so HomeActivity starts fresh.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("KEY_API_ERROR", apiError);
                // The launch is posted to the main thread with a 1000 ms delay, so intercept
                // returns without waiting for it; apiError may be null here when the body did not
                // parse.
                new Handler(Looper.getMainLooper()).postDelayed(new IntentRunnable(this.context, intent), 1000L);
            }
            return proceed;
        } catch (Throwable thrown) {
            // Any Throwable, including an IOException from proceed, is rethrown as it is; the
            // return type of sneakyThrow exists only so this line compiles as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }

    /**
     * Function0 passed to LazyKt.lazy; it returns a new Gson on each invoke, and the Lazy calls it
     * once.
     */
    public static final class GsonFactory extends Lambda implements Function0 {
        public static final GsonFactory INSTANCE = new GsonFactory();

        public GsonFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new Gson();
        }
    }
}
