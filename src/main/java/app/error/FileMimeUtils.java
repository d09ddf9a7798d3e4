/*
 * Derives a MIME type string from a file's name alone. The extension is the text from the last dot
 * onward. A lowercased ".pdf" gives application/pdf; anything else becomes an image type built
 * from the extension with its dots removed.
 */
package app.error;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


public final class FileMimeUtils {

    @NotNull
    public static final String getMimeType(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");

        String fileName = file.getName();
        Intrinsics.checkNotNull(fileName);

        String extension;
        // Searches backward from the last character, so only the final dot counts: "a.b.pdf"
        // splits into "a.b" and ".pdf". A leading dot, as in ".nomedia", makes the whole name the
        // extension.
        int lastIndexOfDot = StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false);
        if (lastIndexOfDot != -1) {
            String baseName = fileName.substring(0, lastIndexOfDot);
            Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String extension2 = fileName.substring(lastIndexOfDot);
            Intrinsics.checkNotNullExpressionValue(extension2, "this as java.lang.String).substring(startIndex)");
            extension = extension2;
            fileName = baseName;
        } else {
            extension = "";
        }
        // Index 1 picks the extension, dot included, or "" when the name has no dot.
        String extension3 = new String[]{fileName, extension}[1];

        String lowerExtension;
        if (extension3 == null) {
            lowerExtension = null;
        } else {
            lowerExtension = extension3.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerExtension, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }

        // The test ignores case because of the lowercasing above, so "scan.PDF" also maps to
        // application/pdf.
        if (lowerExtension == null || !lowerExtension.equals(".pdf")) {
            String fileName1 = file.getName();
            Intrinsics.checkNotNull(fileName1);

            String extension1;
            int lastIndexOfDot1 = StringsKt.lastIndexOf(fileName1, ".", StringsKt.getLastIndex(fileName1), false);
            if (lastIndexOfDot1 != -1) {
                String baseName1 = fileName1.substring(0, lastIndexOfDot1);
                Intrinsics.checkNotNullExpressionValue(baseName1, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String extension4 = fileName1.substring(lastIndexOfDot1);
                Intrinsics.checkNotNullExpressionValue(extension4, "this as java.lang.String).substring(startIndex)");
                extension1 = extension4;
                fileName1 = baseName1;
            } else {
                extension1 = "";
            }
            String extension5 = new String[]{fileName1, extension1}[1];
            // Re-split from the name before lowercasing, so case is kept: "photo.JPG" gives
            // "image/JPG", and a name with no dot gives "image/".
            return ("image/" + (extension5 != null ? StringsKt.replace(extension5, ".", "", false) : null));
        } else {
            return "application/pdf";
        }
    }
}
