// Stands in for the engagement SDK's (MoEngage) user or device attribute to track; the SDK is not
// served here.
package model;

public final class Attribute {
    public final String name;
    public final Object value;
    public final AttributeType type;

    public Attribute(String name, Object value, AttributeType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Attribute(name=" + name + ", value=" + value + ", type=" + type + ')';
    }
}
