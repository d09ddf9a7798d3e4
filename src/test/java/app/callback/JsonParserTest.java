package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JsonParserTest {

    static final class Stored {
        String name;
    }

    @Test
    public void readsStoredJsonBackIntoItsModel() {
        assertEquals("Asha", JsonParser.fromJson("{\"name\":\"Asha\"}", Stored.class).name);
    }

    @Test
    public void nothingStoredGivesNull() {
        assertNull(JsonParser.fromJson(null, Stored.class));
    }
}
