package com.pelvonor.quatedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import backend.StubServer;
import backend.StubSession;


import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 24.1 by the camera, in a JVM of its own (surefire forks one a class): the camera choice makes
 * its capture file with File.createTempFile, which on a device lands in the app's cache, where the
 * file provider serves it, since Android points java.io.tmpdir there. The JVM fixes that folder at
 * its first temp file, so this class points it at the app's cache before anything makes one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackStarts.class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's thumbnail is decoded as on a device
public class CameraAttachmentJobsTest {
    private static final String PHONE = "9876543210";
    private StubServer server;
    private StubSession session;

    @Before
    public void startServer() {
        System.setProperty("java.io.tmpdir", RuntimeEnvironment.getApplication().getCacheDir().getPath());
        server = AppLauncher.startHost();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private byte[] get(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = ((OkHttpClient) session.getRetrofit().callFactory()).newCall(request).execute()) {
            assertTrue(url + ": " + response.code(), response.isSuccessful());
            return response.body().bytes();
        }
    }

    /**
     * 24.1: a photo taken with the camera choice, once the camera permission is granted, is
     * uploaded and shows on a non-vendor entry, which is saved with it; the server serves the
     * photo that the camera wrote.
     */
    @Test
    public void attachAPhotoTakenWithTheCamera() throws Exception {
        session = new StubSession(server);
        Request seed = new Request.Builder().url(session.getRetrofit().baseUrl() + "expense/non-vendor-entries")
                .post(RequestBody.create("{\"date\":\"" + LocalDate.now().minusMonths(1) + "\",\"expenseName\":\"Shop rent\",\"amount\":1500000}",
                        MediaType.get("application/json"))).build();
        ((OkHttpClient) session.getRetrofit().callFactory()).newCall(seed).execute().close();
        Activity home = UserTaps.logIn(server, PHONE);
        UserTaps.tapText(home.getString(R.string.title_expenses));
        UserTaps.tapText(home.getString(R.string.label_add_expense));
        Activity form = UserTaps.nextScreen();
        UserTaps.tapText(form.getString(R.string.label_non_vendor_entry));
        UserTaps.tapText(form.getString(R.string.label_expense_name));
        Activity names = UserTaps.nextScreen();
        UserTaps.tap(UserTaps.row(R.id.rv_expense_name, "Shop rent"));
        UserTaps.closed(names);
        UserTaps.awaitText("Shop rent");

        Application app = RuntimeEnvironment.getApplication();
        UserTaps.tapText(form.getString(R.string.title_add_attachment));
        UserTaps.tapText(form.getString(R.string.label_camera));
        UserTaps.allowPermissions(form);
        // The camera app writes its photo to the Uri that the app handed it, and answers OK.
        ShadowActivity.IntentForResult camera = UserTaps.waitFor("the camera", () -> shadowOf(form).getNextStartedActivityForResult());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(jpeg.toByteArray());
        }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        UserTaps.waitFor("the upload to finish", () -> !UserTaps.shows(form.getString(R.string.title_uploading_attachment)));
        UserTaps.rows(R.id.rv_uploads, 1);

        UserTaps.tapText(form.getString(R.string.label_bill_amount));
        UserTaps.type(R.id.et_bill_amount, "15000");
        UserTaps.tap(R.id.btn_add_item);
        int before = ShadowToast.shownToastCount();
        UserTaps.tapText(form.getString(R.string.label_create_expense_entry));
        UserTaps.waitFor("a new toast", () -> ShadowToast.shownToastCount() > before);
        assertEquals(form.getString(R.string.msg_expense_entry_created), ShadowToast.getTextOfLatestToast());
        String base = session.getRetrofit().baseUrl().toString();
        long id = new JSONObject(new String(get(base + "expense/overview/cycle-start/" + LocalDate.now())))
                .getJSONArray("overview").getJSONObject(0).getJSONArray("entries").getJSONObject(0).getLong("id");
        JSONArray attached = new JSONObject(new String(get(base + "expense/entries/" + id))).getJSONObject("entry").getJSONArray("attachments");
        assertEquals(1, attached.length());
        JSONObject photo = attached.getJSONObject(0);
        assertTrue(photo.toString(), photo.getString("fileName").startsWith("capture_") && photo.getString("fileName").endsWith(".jpg"));
        assertArrayEquals(jpeg.toByteArray(), get(photo.getString("url")));
    }
}
