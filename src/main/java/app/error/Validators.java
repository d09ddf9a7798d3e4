/*
 * Checks phone numbers, email addresses and GSTIN strings against fixed regular expressions,
 * treating null or blank input as invalid.
 */
package app.error;

import android.util.Patterns;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


public final class Validators {

    public static final Validators INSTANCE = null;
    @NotNull
    public static final Pattern PHONE_PATTERN;
    public static final Pattern DIGITS_PATTERN = Pattern.compile("^[0-9]");
    @NotNull
    public static final Pattern GSTIN_PATTERN;

    static {
        // Ten digits, the first from 6 to 9; matches() needs the whole string, so a "+91" prefix
        // or spaces fail.
        Pattern compile = Pattern.compile("^[6-9][0-9]{9}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\"^[6-9][0-9]{9}$\")");
        PHONE_PATTERN = compile;
        // Fifteen characters: two digits, five uppercase letters, four digits, a letter, a
        // character from 1-9 or A-Z, a literal Z, then a digit or letter; lowercase input fails.
        GSTIN_PATTERN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$");
    }

    public static final boolean isValidPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "text");
        return !StringsKt.isBlank(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    public static final boolean isValidEmail(@Nullable CharSequence email) {
        return !(email == null || email.length() == 0) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static final boolean isValidGstin(@Nullable CharSequence gstNumber) {
    return !(gstNumber == null || StringsKt.isBlank(gstNumber)) && GSTIN_PATTERN.matcher(gstNumber).matches();
}
}
