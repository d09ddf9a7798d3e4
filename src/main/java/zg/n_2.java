package zg;

import kotlin.text.StringsKt;

/** Minified Kotlin string helpers in this code; each member hands on to StringsKt. */
public final class n_2 {
    private n_2() {
    }

    public static CharSequence t0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains$default: bit 2 of the mask leaves ignoreCase at its default, false. */
    public static boolean Z(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** lastIndexOf$default: bit 2 defaults startIndex to the last index, bit 4 ignoreCase to false. */
    public static int i0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        int start = (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex;
        return StringsKt.lastIndexOf(text, string, start, (mask & 4) == 0 && ignoreCase);
    }

    public static int a0(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    public static String m0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
