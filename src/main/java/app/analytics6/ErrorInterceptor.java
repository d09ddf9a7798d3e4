package app.analytics6;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelvonor.quatedex.MainApplication;
import com.pelvonor.quatedex.components.ApiError;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.pagarbook.base.network.HttpError;

import app.async.IntentRunnable;

import eh.a0_2;
import eh.i0_2;
import eh.j0_2;
import eh.z_2;

import fh.c_2;

import jh.g_2;

import r2.v_2;

import sh.f_2;
import sh.i_2;

import java.io.EOFException;
import java.nio.charset.Charset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;

public final class ErrorInterceptor implements z_2 {
    public final Lazy gsonProvider = LazyKt.lazy(GsonFactory.INSTANCE);

    @Override
    public i0_2 a(z_2.a_2 chain) {
        try {
            g_2 realInterceptorChain = (g_2) chain;
            // Proceeds with the original request, chain.f.
            i0_2 proceed = realInterceptorChain.c(realInterceptorChain.f);
            // Only the first 422 or 401 response is handled.
            if (SessionState.unauthorized || !(proceed.i == 422 || proceed.i == 401)) {
                return proceed;
            }
            // Set before the body is read, so later 422 or 401 responses skip this handling even
            // if parsing below fails.
            SessionState.unauthorized = true;
            j0_2 body = proceed.l;
            if (body == null) {
                qb.a_2.B();
                throw null;
            }
            // Copies the whole body from a peeked source, leaving the response readable.
            i_2 source = body.m().q0();
            f_2 buffer = new f_2();
            source.z(Long.MAX_VALUE);
            long read;
            // Copies until the byte count from source.b().f is used up. A -1 before then means the
            // body ended early and raises EOFException.
            for (long remaining = Math.min(Long.MAX_VALUE, source.b().f); remaining > 0L; remaining -= read) {
                read = source.A0(buffer, remaining);
                if (read == -1L) {
                    throw new EOFException();
                }
            }
            a0_2 mediaType = proceed.l.j();
            String bodyText;
            try {
                Charset charset;
                // Falls back to Charsets.UTF_8 when there is no media type or it names no charset.
                if (mediaType == null || (charset = mediaType.a(Charsets.UTF_8)) == null) {
                    charset = Charsets.UTF_8;
                }
                bodyText = buffer.G0(c_2.r(buffer, charset));
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    ag.a_2.f(buffer, th);
                }
            }
            // Closes the buffer on success. The catch path above closes it together with the
            // error.
            ag.a_2.f(buffer, null);
            ApiError apiError = null;
            try {
                // If parsing fails, apiError stays null and the response is still returned.
                apiError = (ApiError) v_2.O(ApiError.class).cast(((Gson) this.gsonProvider.getValue()).e(bodyText, ApiError.class));
            } catch (Exception e) {
                // A body that is not an ApiError is ignored.
            }
            if (apiError != null) {
                int i = proceed.i;
                apiError.setHttpError(new HttpError(i, proceed.h, null));
            }
            // Only a 401 restarts HomeActivity. A 422 just sets the flag. The new task clears the
            // back stack and starts on the main looper about one second later.
            if (proceed.i == 401) {
                Intent intent = new Intent(MainApplication.getInstance(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // apiError may be null here when the body did not parse.
                intent.putExtra("KEY_API_ERROR", apiError);
                new Handler(Looper.getMainLooper()).postDelayed(new IntentRunnable(intent), 1000L);
            }
            return proceed;
        } catch (Throwable thrown) {
            // The throw is never reached because sneakyThrow throws itself. It lets checked
            // exceptions from the chain pass through a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class GsonFactory extends Lambda implements Function0 {
        public static final GsonFactory INSTANCE = new GsonFactory();

        public GsonFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Each call creates a new Gson instance.
            return new Gson();
        }
    }
}
