/*
 * Maps a Throwable to a user-facing message or an ErrorCode. An HttpException's response is parsed
 * into an ApiError. Its code is tried as a string resource name, then the ApiError's own message,
 * then a generic text from getGenericErrorMessage. getErrorCode also accepts a Throwable that is
 * itself an ApiError.
 */
package app.error;

import android.content.Context;
import android.content.res.Resources;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ApiError;
import com.pelvonor.quatedex.components.ErrorCode;

import java.io.IOException;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

import admin.viewmodel.coroutines.NetworkMappingKt;
import retrofit2.HttpException;

public final class ErrorMessages {

    public static final ErrorMessages INSTANCE = new ErrorMessages();

    // defaultErrorMessage and errorResponseCode are not used.
    public static final String getErrorMessage(ErrorMessages errorMessages, Context context, Throwable th, String defaultErrorMessage, int errorResponseCode) {
        String errorMessage;
        String str = null;
        HttpException responseExc = th instanceof HttpException ? (HttpException) th : null;
        // Only HTTP failures are parsed; for any other Throwable apiError stays null and the
        // generic message is used.
        ApiError apiError = responseExc != null ? NetworkMappingKt.parseApiError(responseExc) : null;
        if (apiError != null) {
            Resources resources = context.getResources();
            // The code's string form, lowercased, is the resource name looked up below; a null
            // code becomes the text "null".
            String lowerCase = String.valueOf(apiError.getCode()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            int resourceId = resources.getIdentifier(lowerCase, "string", context.getPackageName());
            // getIdentifier returns 0 when no string resource of that name exists in the app
            // package.
            if (resourceId == 0) {
                // responseExc is never null here, since apiError only comes from it, so the
                // ApiError's own message is taken.
                errorMessage = responseExc == null && !(th instanceof ApiError) ? INSTANCE.getGenericErrorMessage(context, th) : apiError.getErrorMessage();
                if (errorMessage == null) errorMessage = INSTANCE.getGenericErrorMessage(context, th);
            } else {
                String string = context.getString(resourceId);
                errorMessage = string;
                Intrinsics.checkNotNullExpressionValue(string, "{\n                contex\u2026Identifier)\n            }");
            }
            str = errorMessage;
        }
        // When no message was found, both branches fall back to the same generic message.
        errorMessage = str != null ? str : (responseExc != null) ? errorMessages.getGenericErrorMessage(context, th) : errorMessages.getGenericErrorMessage(context, th);
        return errorMessage;
    }

    public final ErrorCode getErrorCode(Throwable th) {
        ErrorCode errorCode = null;
        HttpException responseExc = th instanceof HttpException ? (HttpException) th : null;
        ApiError apiError = responseExc != null ? NetworkMappingKt.parseApiError(responseExc) : null;
        if (apiError != null) {
            errorCode = apiError.getCode();
        }
        // The second source is a Throwable that is itself an ApiError; the result is null when
        // neither applies.
        if (errorCode == null) {
            ApiError apiError2 = th instanceof ApiError ? (ApiError) th : null;
            if (apiError2 != null) errorCode = apiError2.getCode();
        }
        return errorCode;
    }

    public final String getGenericErrorMessage(Context context, Throwable th) {
        String str;
        // IOException subclasses get the network-specific text; everything else, including
        // HttpException, gets the general one.
        if (th instanceof IOException) {
            str = context.getString(R.string.generic_network_error);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.generic_network_error)");
        } else {
            str = context.getString(R.string.generic_error_msg);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.generic_error_msg)");
        }
        return str;
    }
}
