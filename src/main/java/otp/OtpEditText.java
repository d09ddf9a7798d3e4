/*
 * Numeric text field for OTP entry whose own text is transparent, with no cursor and no
 * background, and whose selection is always kept at the end.
 */
package otp;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;


import in.aabhasjindal.otptextview.R;
import androidx.appcompat.widget.AppCompatEditText;

public final class OtpEditText extends AppCompatEditText {

    public OtpEditText(Context context) {
        super(context, null);
        setCursorVisible(false);
        setTextColor(context.getResources().getColor(R.color.transparent));
        setBackgroundDrawable(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        // A selection anywhere else, such as 1 to 3 in a four-character text, is moved to 4,4.
        // setSelection calls this method again with an end selection, and that call reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
