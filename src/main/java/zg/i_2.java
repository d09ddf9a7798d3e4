package zg;

import kotlin.text.StringsKt;

/** Minified Kotlin number parsing in this code; hands on to StringsKt. */
public final class i_2 {
    private i_2() {
    }

    public static Double L(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
