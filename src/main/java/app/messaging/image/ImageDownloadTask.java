/*
 * Holds an image URL and its open input stream, and closes that stream when the task is closed.
 */
package app.messaging.image;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.internal.firebase_messaging.zzm;
import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloadTask implements Closeable {
    public Task<Bitmap> bitmapTask;
    /**
     * Volatile, so a stream assigned on another thread is seen by close.
     */
    public volatile InputStream stream;
    public final URL url;

    public ImageDownloadTask(URL url) {
        this.url = url;
    }

    @Override
    public void close() {
        // A NullPointerException while closing is logged under the FirebaseMessaging tag instead
        // of being thrown.
        try {
            zzm.zza(this.stream);
        } catch (NullPointerException e) {
            Log.e("FirebaseMessaging", "Failed to close the image download stream.", e);
        }
    }
}
