/*
 * Checks CounterTextInputLayout's minus and plus buttons by clicking them and reading the edit
 * text. The layout holds them in its second child once an edit text is added. The expected strings
 * fix the formatting: plus from an empty field gives "1.0", and plus from a typed "3" gives two
 * decimals. Minus from 0 or from 0.5 gives "0.0".
 */
package com.pelvonor.pagarbook.baseui.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The views need only a themed context, not the app's start
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounterTextInputLayoutTest {

    @Test
    public void plusAndMinusStepTheCountByOne() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CounterTextInputLayout layout = new CounterTextInputLayout(context, null);
        TextInputEditText editText = new TextInputEditText(context);
        layout.addView(editText);
        // the buttons sit in the input frame: minus first, then plus
        ViewGroup frame = (ViewGroup) layout.getChildAt(1);
        List<View> buttons = new ArrayList<>();
        // Only ImageButtons are kept, so other views in the frame don't shift the indexes used for
        // minus and plus.
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof ImageButton) {
                buttons.add(frame.getChildAt(i));
            }
        }
        View minus = buttons.get(0);
        View plus = buttons.get(1);

        // The field starts empty, and the test expects plus to count that as 0 and write 1.0.
        plus.performClick();
        assertEquals("1.0", editText.getText().toString());
        editText.setText("3");
        plus.performClick();
        // 3 plus one comes back as "4.00", with two decimals where the step from empty gave one.
        assertEquals("4.00", editText.getText().toString());
        minus.performClick();
        assertEquals("3.00", editText.getText().toString());
        editText.setText("0");
        minus.performClick();
        // From 0, minus stays at 0, written as "0.0".
        assertEquals("0.0", editText.getText().toString());
        // below one, minus stops at zero rather than going negative
        editText.setText("0.5");
        minus.performClick();
        assertEquals("0.0", editText.getText().toString());
    }
}
