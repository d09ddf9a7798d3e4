package zg;

import kotlin.text.StringsKt;

/** Minified Kotlin string helpers in this code; each member hands on to StringsKt. */
public final class j_2 {
    private j_2() {
    }

    public static boolean Q(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** replace$default: bit 4 of the mask leaves ignoreCase at its default, false. */
    public static String S(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
