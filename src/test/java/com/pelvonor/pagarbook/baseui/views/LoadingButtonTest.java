/*
 * Drives LoadingButton through its three states and reads its inner button, progress view and
 * error line by id. LOADING blanks the text, disables the button and shows the progress view.
 * ERROR restores the text set earlier, re-enables the button, hides the progress view and shows
 * the given message. DEFAULT hides the error line again.
 */
package com.pelvonor.pagarbook.baseui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvonor.quatedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Unlike the other view tests, this one sets no application, so Robolectric starts the one the
 * manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingButtonTest {

    @Test
    public void loadingHidesTheTextUntilTheButtonIsBackAndAnErrorShowsItsLine() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LoadingButton loadingButton = new LoadingButton(context, null);
        // The text is set before loading so the ERROR state can be checked for bringing it back.
        loadingButton.setText("Get OTP");
        Button button = loadingButton.findViewById(R.id.loading_button);
        View progress = loadingButton.findViewById(R.id.loading_button_progress);
        TextView error = loadingButton.findViewById(R.id.loading_button_error_tv);

        loadingButton.setState(LoadingButton.ButtonState.LOADING, null);
        assertEquals("", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());

        loadingButton.setState(LoadingButton.ButtonState.ERROR, "No network");
        assertEquals("Get OTP", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("No network", error.getText().toString());

        loadingButton.setState(LoadingButton.ButtonState.DEFAULT, null);
        assertEquals(View.GONE, error.getVisibility());
    }
}
