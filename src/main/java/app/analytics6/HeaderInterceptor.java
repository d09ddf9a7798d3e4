package app.analytics6;

import android.content.Context;

import com.google.gson.Gson;

import eh.a0_2;
import eh.e0_2;
import eh.h0_2;
import eh.i0_2;
import eh.j0_2;
import eh.x_2;
import eh.y_2;
import eh.z_2;

import fh.c_2;

import jh.g_2;

import sh.f_2;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

/**
 * Rebuilds each request with fixed client headers and the stored auth token, then forwards it.
 */
public final class HeaderInterceptor implements z_2 {
    public final Context context;

    public HeaderInterceptor(Context context, Gson mGson) {
        this.context = context;
    }

    @Override
    public i0_2 a(z_2.a_2 chain) {
        g_2 chainImpl = (g_2) chain;
        e0_2 request = chainImpl.f;
        Context context = this.context;
        qb.a_2.m(context, "context");
        // The token is read on every request, so a changed value applies to the next call. A null
        // token means no Authorization header is added.
        String string = context.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_AUTH_TOKEN", null);
        qb.a_2.n(request, "request");
        new LinkedHashMap();
        y_2 url = request.b;
        String method = request.c;
        h0_2 requestBody = request.e;
        // An empty request.f becomes a fresh map. Otherwise it is copied before the request is
        // rebuilt.
        Map mutableMap = request.f.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(request.f);
        x_2.a_2 builder = request.d.c();
        // These two values are set on every request, whatever the host.
        builder.a("appversioncode", "1");
        builder.a("clientplatform", "ANDROID");
        // The auth token is not sent to amazonaws hosts.
        if (string != null && !zg.n_2.Z(request.b.e, "amazonaws", false, 2)) {
            builder.a("Authorization", string);
        }
        if (url != null) {
            x_2 headers = builder.d();
            byte[] emptyBytes = c_2.a;
            // An empty map reuses MapsKt.emptyMap(). Otherwise a read-only copy is made, so mutableMap
            // changes do not reach request2.
            Map unmodifiableMap = mutableMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(mutableMap));
            qb.a_2.j(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
            e0_2 request2 = new e0_2(url, method, headers, requestBody, unmodifiableMap);
            i0_2 response = chainImpl.c(request2);
            // The body is decoded only when response.e() is true and a body exists.
            if (response.e()) {
                j0_2 responseBody = response.l;
                if (responseBody != null) {
                    // Decodes a copy of the buffered body; the text is not kept.
                    f_2 buffer = responseBody.m().b().clone();
                    try {
                        a0_2 mediaType = responseBody.j();
                        Charset charset = mediaType != null ? mediaType.a(Charsets.UTF_8) : null;
                        if (charset == null) {
                            charset = Charsets.UTF_8;
                        }
                        buffer.G0(c_2.r(buffer, charset));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            ag.a_2.f(buffer, th);
                        }
                    }
                    // Closes the cloned buffer on success. The catch path closes it with the
                    // error.
                    ag.a_2.f(buffer, null);
                }
            }
            return response;
        }
        // Reached only when request.b is null.
        throw new IllegalStateException("url == null".toString());
    }
}
