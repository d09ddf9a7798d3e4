// Stands in for MoEngage's user attribute (a row of its user attribute table); the engagement SDK
// is not served here.
package models;

public final class UserAttribute {
    public final String name;
    public final String value;

    public UserAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
