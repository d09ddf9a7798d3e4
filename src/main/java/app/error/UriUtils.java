/*
 * Resolves a display file name for a Uri and splits names into base and extension. A content Uri
 * is queried for its display-name column; if that yields nothing, the last path segment is used
 * instead.
 */
package app.error;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


public final class UriUtils {

    public static final String getFileName(ContentResolver contentResolver, Uri uri) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String displayName = null;
        boolean isContentScheme = Intrinsics.areEqual(uri.getScheme(), "content");
        if (isContentScheme) {
            // Only content Uris are queried; other schemes, such as file, go straight to the path
            // fallback.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Only the first row is read; a missing column makes getColumnIndexOrThrow
                        // throw, which is caught below and leaves displayName null for the
                        // fallback.
                        displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the cursor is released on both success and failure.
                    cursor.close();
                }
            }
        }

        if (displayName == null) {
            displayName = uri.getPath();
            // Throws if the Uri has no path.
            Intrinsics.checkNotNull(displayName);

            String separator = File.separator;
            Intrinsics.checkNotNullExpressionValue(separator, "separator");
            int lastIndexOfSeparator = StringsKt.lastIndexOf(displayName, separator, StringsKt.getLastIndex(displayName), false);
            if (lastIndexOfSeparator != -1) {
                // Keeps the text after the last separator: "/sdcard/Download/a.pdf" gives "a.pdf";
                // a path without a separator is returned whole.
                displayName = displayName.substring(lastIndexOfSeparator + 1);
                Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).substring(startIndex)");
            }
        }
        return displayName;
    }

    public static final String[] splitExtension(String fileName) {
        String baseName, extension;
        // Splits at the final dot only, keeping the dot on the extension: "a.b.pdf" gives "a.b"
        // and ".pdf", and "README" gives "README" and "".
        int lastIndexOfDot = StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false);
        if (lastIndexOfDot != -1) {
            baseName = fileName.substring(0, lastIndexOfDot);
            Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            extension = fileName.substring(lastIndexOfDot);
            Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
            fileName = baseName;
        } else {
            extension = "";
        }
        return new String[]{fileName, extension};
    }

}
