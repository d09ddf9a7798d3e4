/*
 * Checks the exact messages the two null-check helpers throw. It also checks that putAttributes
 * copies a JSON object's entries into a Properties payload but leaves out a key made only of
 * whitespace.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.moengage.core.Properties;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.UninitializedPropertyAccessException;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NullChecksTest {

    @Test
    public void lateinitErrorNamesTheProperty() {
        try {
            NullChecks.throwUninitializedProperty("viewModel");
            // fail() runs only if no exception was thrown, so a helper that returns normally fails
            // the test.
            fail();
        } catch (UninitializedPropertyAccessException e) {
            assertEquals("lateinit property viewModel has not been initialized", e.getMessage());
        }
    }

    @Test
    public void nullExpressionErrorNamesTheExpression() {
        try {
            NullChecks.checkNotNullExpressionValue(null, "context.getString(id)");
            fail();
        } catch (NullPointerException e) {
            assertEquals("context.getString(id) must not be null", e.getMessage());
        }
    }

    @Test
    public void putAttributesAddsEveryNonBlankKey() throws Exception {
        Properties properties = new Properties();
        // The second key is a single space, which is blank but not empty. It must be absent
        // afterwards, while plan is copied.
        new NullChecks(0).putAttributes("{\"plan\":\"gold\",\" \":1}", properties);
        JSONObject attributes = properties.payloadBuilder.attributes;
        assertEquals("gold", attributes.get("plan"));
        assertFalse(attributes.has(" "));
    }
}
