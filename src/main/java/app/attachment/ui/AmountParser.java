/*
 * Parses the field text as a double, then converts it with AppUtils.rupeesToPaise; empty text
 * throws NumberFormatException.
 */
package app.attachment.ui;

import app.util.AppUtils;
import com.google.android.material.textfield.TextInputEditText;

public final class AmountParser {
    public static int parseAmount(TextInputEditText textInputEditText) {
        return AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(textInputEditText.getText())));
    }
}
