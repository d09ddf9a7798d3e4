package filters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// An EditText needs only a context, not the app's start
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalRangeInputFilterTest {

    @Test
    public void amountFieldKeepsOnlyNumbersWithinTheRange() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new DecimalRangeInputFilter(0.0, 2.147483647E7)});

        field.append("21474836.4");
        assertEquals("21474836.4", field.getText().toString());
        // past the largest amount in paise, a letter, a second point: each keystroke is dropped
        field.append("8");
        field.append("a");
        field.append(".");
        assertEquals("21474836.4", field.getText().toString());
        // deleting everything is allowed
        field.getText().clear();
        assertEquals("", field.getText().toString());
    }
}
