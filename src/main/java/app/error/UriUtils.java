package app.error;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import kotlin.text.StringsKt;


public final class UriUtils {

    /**
     * For content URIs the provider is asked for its display-name column. Other schemes, an empty
     * cursor or a failed query fall back to the URI path.
     */
    public static final String getFileName(ContentResolver contentResolver, Uri uri) {
        qb.a_2.m(contentResolver, "contentResolver");
        qb.a_2.m(uri, "uri");
        String displayName = null;
        boolean isContentScheme = qb.a_2.f(uri.getScheme(), "content");
        if (isContentScheme) {
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }

        if (displayName == null) {
            displayName = uri.getPath();
            qb.a_2.k(displayName);

            String separator = File.separator;
            qb.a_2.l(separator, "separator");
            // Only the text after the separator is kept. When no separator is found the whole path
            // is returned.
            int lastIndexOfSeparator = StringsKt.lastIndexOf(displayName, separator, StringsKt.getLastIndex(displayName), false);
            if (lastIndexOfSeparator != -1) {
                displayName = displayName.substring(lastIndexOfSeparator + 1);
                qb.a_2.l(displayName, "this as java.lang.String).substring(startIndex)");
            }
        }
        return displayName;
    }

    /**
     * Returns {base, extension} with the dot kept on the extension: "report.pdf" gives {"report",
     * ".pdf"}. With no dot the extension is empty.
     */
    public static final String[] splitExtension(String fileName) {
        String baseName, extension;
        int lastIndexOfDot = StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false);
        if (lastIndexOfDot != -1) {
            baseName = fileName.substring(0, lastIndexOfDot);
            qb.a_2.l(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            extension = fileName.substring(lastIndexOfDot);
            qb.a_2.l(extension, "this as java.lang.String).substring(startIndex)");
            fileName = baseName;
        } else {
            extension = "";
        }
        return new String[]{fileName, extension};
    }

}
