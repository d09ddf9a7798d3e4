/*
 * OkHttp interceptor that adds app version and platform headers to every request. When
 * SharedPreferences "MyPREFERENCES" holds KEY_AUTH_TOKEN, it also adds an Authorization header,
 * except for amazonaws hosts. After proceeding, it decodes a copy of the buffered body of
 * successful responses and returns the response unchanged.
 */
package app.analytics6;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;

public final class HeaderInterceptor implements Interceptor {
    public final Context context;

    public HeaderInterceptor(Context context, Gson mGson) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE, and a missing key yields null, which skips the Authorization
        // header. The token is read on every request, so a newly saved token applies to the next
        // call.
        String string = context.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_AUTH_TOKEN", null);
        Intrinsics.checkParameterIsNotNull(request, "request");
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept and this
        // value is added alongside it.
        builder.addHeader("appversioncode", "1");
        builder.addHeader("clientplatform", "ANDROID");
        // The auth token is not sent to amazonaws hosts.
        if (string != null && !StringsKt.contains(request.url().host(), "amazonaws", false)) {
            builder.addHeader("Authorization", string);
        }
        Response response = chain.proceed(builder.build());
        // The body is decoded only when the response is successful and a body exists.
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // Decodes a copy of the buffered body; the text is not kept.
                Buffer buffer = responseBody.source().getBuffer().clone();
                try {
                    MediaType mediaType = responseBody.contentType();
                    Charset charset = mediaType != null ? mediaType.charset(Charsets.UTF_8) : null;
                    if (charset == null) {
                        charset = Charsets.UTF_8;
                    }
                    // The charset falls back to UTF_8 when the media type is absent or names none,
                    // and a byte-order mark overrides it.
                    buffer.readString(Util.readBomAsCharset(buffer, charset));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(buffer, th);
                    }
                }
                CloseableKt.closeFinally(buffer, null);
            }
        }
        return response;
    }
}
