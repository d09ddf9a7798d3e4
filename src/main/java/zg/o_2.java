package zg;

import kotlin.text.StringsKt;

/** Minified Kotlin string helper in this code; hands on to StringsKt. */
public final class o_2 {
    private o_2() {
    }

    public static String u0(String text, int n) {
        return StringsKt.take(text, n);
    }
}
