package app.error;

import android.text.Editable;

import org.jetbrains.annotations.Nullable;

import zg.j_2;

public final class EditableUtils {

    @Nullable
    public static final String toNonBlankString(@Nullable Editable editable) {
        return !(editable == null || j_2.Q(editable)) ? editable.toString() : null;
    }

}
