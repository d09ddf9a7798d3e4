/*
 * Performs one HTTPS GET. appendQuery adds queryParams to the base url, any headers put in the
 * headers map before execute are sent, and the status code and UTF-8 body come back inside an
 * ActivityLifecycleHandler. The stream and connection are closed in finally whether reading
 * succeeds or throws.
 */
package network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> queryParams)
    {
        this.url = url;
        this.queryParams = queryParams;
        // The map starts empty, and callers fill it through the public field before calling
        // execute.
        headers = new HashMap<>();
    }

    /**
     * The map needs at least one entry, because the first next() runs before any hasNext() check
     * and throws on an empty map. Null values become empty text: {a=1, b=null} on /path gives
     * /path?a=1&b=, and on /path?x=2 gives /path?x=2&a=1&b=.
     */
    public final String appendQuery(String url, Map<String, String> query) {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = query.entrySet().iterator();
        Map.Entry<String, String> param = iterator.next();
        builder.append(param.getKey() + "=" + (param.getValue() != null ? param.getValue() : ""));
        while (iterator.hasNext()) {
            param = iterator.next();
            builder.append("&" + param.getKey() + "=" + (param.getValue() != null ? param.getValue() : ""));
        }
        String q = builder.toString();
        String _url = url;
        if (q.isEmpty()) {
            return url;
        }
        if (url.contains("?")) {
            // A url that already ends in & takes the query as is, so no doubled separator appears.
            if (!url.endsWith("&")) {
                q = "&" + q;
            }
            _url = url + q;
        } else {
            _url = url + "?" + q;
        }
        return _url;
    }

    public ActivityLifecycleHandler execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream stream = null;
        try {
            String url = appendQuery(this.url, queryParams);
            // The result of the log level check is not used.
            Log.isLoggable("FirebaseCrashlytics", 2);
            URL endpoint = new URL(url);
            // The cast requires an https url, because other schemes yield a connection type that
            // does not cast.
            connection = (HttpsURLConnection) endpoint.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();

            // getInputStream below throws IOException for error status codes, so an error response
            // leaves execute by exception rather than by returning its code.
            int responseCode = connection.getResponseCode();

            String responseBody = null;

            stream = connection.getInputStream();
            if (stream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                char[] rawBuffer = new char[8192];
                StringBuilder buffer = new StringBuilder();
                int readSize;
                while ((readSize = reader.read(rawBuffer)) != -1) {
                    buffer.append(rawBuffer, 0, readSize);
                }
                responseBody = buffer.toString();
            }

            return new ActivityLifecycleHandler(responseCode, responseBody);

        } finally {
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
