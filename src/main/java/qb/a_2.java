package qb;

import kotlin.jvm.internal.Intrinsics;

/** The minified name of Kotlin's Intrinsics in this code; each member hands on to it. */
public final class a_2 {
    private a_2() {
    }

    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void C(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean d(Double first, double second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String A(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void n(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void B() {
        Intrinsics.throwNpe();
    }
}
