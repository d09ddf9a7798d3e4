/*
 * Checks ButtonTextInputLayout's suffix button under Robolectric. A click on the button reaches
 * the listener set on the layout. Disabling the layout disables the button, even though the button
 * itself was enabled just before.
 */
package com.pelvonor.pagarbook.baseui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The views need only a themed context, not the app's start
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButtonTextInputLayoutTest {

    @Test
    public void suffixButtonCallsBackAndFollowsTheLayoutsEnabledState() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ButtonTextInputLayout layout = new ButtonTextInputLayout(context, null);
        layout.addView(new TextInputEditText(context));
        // This is a one-slot array so the lambda can count clicks, since a local int can't be
        // changed from inside it.
        int[] clicks = {0};
        layout.setSuffixButtonOnClickListener(() -> {
            clicks[0]++;
            // The listener is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        View button = layout.findViewById(R.id.til_suffix_button);

        button.performClick();
        assertEquals(1, clicks[0]);
        // The button is enabled first, so a disabled button afterwards can only come from the
        // layout's setEnabled.
        layout.setSuffixButtonEnabled(true);
        layout.setEnabled(false);
        assertFalse(button.isEnabled());
    }
}
