// Stands in for the engagement SDK's (MoEngage) device attribute as it last sent it: a name and its
// value as text; the SDK is not served here.
package model;

import java.util.Objects;

public final class AttributeValue {
    public final String name;
    public final String value;

    public AttributeValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeValue && Objects.equals(name, ((AttributeValue) other).name)
                && Objects.equals(value, ((AttributeValue) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
