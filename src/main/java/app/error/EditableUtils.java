/*
 * Turns an Editable into its text, returning null when it is null, empty or only whitespace.
 */
package app.error;

import android.text.Editable;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;


public final class EditableUtils {

    @Nullable
    public static final String toNonBlankString(@Nullable Editable editable) {
        return !(editable == null || StringsKt.isBlank(editable)) ? editable.toString() : null;
    }

}
