/*
 * Loads a GIF file into an ImageView through Glide when run, using the context held by the given
 * ViewEngine, so a caller can post the load as a task. All state is fixed in the constructor, and
 * run reads the four fields and branches on mode. Mode 0 loads the GIF with no transformation, and
 * any other mode adds a center crop. Errors thrown during the load are logged and dropped, so run
 * returns normally even when the image never appears.
 */
package app.inapp3;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.util.Objects;

import logging.AppLogger;

public final class GifLoadRunnable implements Runnable {
    public final int mode;
    public final ViewEngine engine;
    public final File gifFile;
    public final ImageView imageView;

    @Override
    public final void run() {
        // Only 0 selects the plain load; every other value, including negatives, falls to the
        // cropped load.
        switch (this.mode) {
            case 0:
                ViewEngine engine = this.engine;
                File gifFile = this.gifFile;
                ImageView imageView = this.imageView;
                // This check sits outside the try, so a null engine ends run with a
                // NullPointerException instead of a log line.
                Objects.requireNonNull(engine);
                try {
                    RequestManager requestManager = Glide.with(engine.context);
                    Objects.requireNonNull(requestManager);
                    RequestBuilder<GifDrawable> gifBuilder = requestManager.asGif();
                    gifBuilder.load(gifFile).into(imageView);
                    return;
                } catch (Exception e) {
                    AppLogger.error("InApp_5.2.1_ViewEngine styleContainer() : ", (Throwable) e);
                    return;
                }
            default:
                ViewEngine engine2 = this.engine;
                File gifFile2 = this.gifFile;
                ImageView imageView2 = this.imageView;
                Objects.requireNonNull(engine2);
                try {
                    RequestManager requestManager2 = Glide.with(engine2.context);
                    Objects.requireNonNull(requestManager2);
                    RequestBuilder<GifDrawable> gifBuilder2 = requestManager2.asGif();
                    gifBuilder2.load(gifFile2).centerCrop().into(imageView2);
                    return;
                } catch (Exception e2) {
                    AppLogger.error("InApp_5.2.1_ViewEngine styleContainer() : ", (Throwable) e2);
                    return;
                }
        }
    }

    public GifLoadRunnable(ViewEngine engine, File gifFile, ImageView imageView, int mode) {
        this.mode = mode;
        this.engine = engine;
        this.gifFile = gifFile;
        this.imageView = imageView;
    }
}
