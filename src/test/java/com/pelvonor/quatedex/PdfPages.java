package com.pelvonor.quatedex;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part that Robolectric leaves out: PdfRenderer reads a document through Android's
 * native pdfium library, which Robolectric has not got. Here the document is read from the file
 * descriptor as pdfium reads it: a PDF has pages, each with its MediaBox (its size in points).
 * A page renders onto the bitmap as given (no rasteriser here).
 */
@Implements(value = PdfProcessor.class, isInAndroidSdk = false, minSdk = 35)
public class PdfPages {
    private static final Pattern PAGE = Pattern.compile(
            "/Type\\s*/Page\\b[^\\[]*/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*\\]");
    private List<int[]> pages;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Unable to create document");
        }
        pages = new ArrayList<>();
        for (Matcher page = PAGE.matcher(text); page.find(); ) {
            pages.add(new int[] {
                (int) (Double.parseDouble(page.group(3)) - Double.parseDouble(page.group(1))),
                (int) (Double.parseDouble(page.group(4)) - Double.parseDouble(page.group(2)))});
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int page) {
        return pages.get(page)[0];
    }

    @Implementation
    protected int getPageHeight(int page) {
        return pages.get(page)[1];
    }

    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
        pages = null;
    }
}
