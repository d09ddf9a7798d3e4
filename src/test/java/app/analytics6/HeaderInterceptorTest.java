/*
 * Tests the header interceptor on its own. A second interceptor records each request after the
 * headers are added and answers with a canned 200, so no network is used. One ordinary URL and one
 * amazonaws URL are sent, and their recorded headers are compared.
 */
package app.analytics6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every API call carries the client headers and the signed-in user's token; uploads to the
 * attachment store (amazonaws hosts) get the client headers only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderInterceptorTest {

    @Test
    public void addsClientHeadersAndTheStoredTokenExceptForAmazonaws() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE. The assertion on Authorization below holds only if the
        // interceptor reads the token from this file and key.
        context.getSharedPreferences("MyPREFERENCES", 0).edit().putString("KEY_AUTH_TOKEN", "token-1").commit();
        List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(context, new Gson()))
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();

        client.newCall(new Request.Builder().url("http://127.0.0.1/sales/entries").build()).execute().close();
        client.newCall(new Request.Builder().url("https://bucket.s3.amazonaws.com/bill.jpg").build()).execute().close();

        // Index 0 is the ordinary API call and index 1 the amazonaws upload, in the order of the
        // two execute() calls.
        assertEquals("1", sent.get(0).header("appversioncode"));
        assertEquals("ANDROID", sent.get(0).header("clientplatform"));
        assertEquals("token-1", sent.get(0).header("Authorization"));
        assertEquals("ANDROID", sent.get(1).header("clientplatform"));
        assertNull(sent.get(1).header("Authorization"));
    }
}
