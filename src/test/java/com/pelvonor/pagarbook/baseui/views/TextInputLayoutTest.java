/*
 * Checks two parts of a TextInputLayout built in code from a themed context. setError writes its
 * text into the helper line and shows it, and null hides that line. setHint fills a visible label
 * view that is the layout's first child.
 */
package com.pelvonor.pagarbook.baseui.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The views need only a themed context, not the app's start
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextInputLayoutTest {

    @Test
    public void errorShowsOnTheHelperLineAndClearingHidesIt() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(context, null);
        layout.addView(new TextInputEditText(context));
        // The helper line is found by its id inside the layout, so the test reads the view that is
        // shown.
        TextView helper = layout.findViewById(R.id.helper_tv);

        layout.setError("Enter a valid email");
        assertEquals(View.VISIBLE, helper.getVisibility());
        assertEquals("Enter a valid email", helper.getText().toString());
        layout.setError(null);
        assertEquals(View.GONE, helper.getVisibility());
    }

    @Test
    public void hintShowsAsALabelAboveTheBox() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(context, null);
        // No edit text is added here, so the label is expected to work without one.
        layout.setHint("Business name");
        TextView hint = layout.findViewById(R.id.hint_tv);

        assertEquals("Business name", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Index 0 among the layout's children is what puts the label above the box.
        assertEquals(0, layout.indexOfChild(hint));
    }
}
