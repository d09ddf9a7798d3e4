// Stands in for MoEngage's cached user attribute (a row of its attribute cache table); the
// engagement SDK is not served here.
package models;

public final class TrackedAttribute {
    public final String name;
    public final String value;
    public final long lastTrackedTime;
    public final String datatype;

    public TrackedAttribute(String name, String value, long lastTrackedTime, String datatype) {
        this.name = name;
        this.value = value;
        this.lastTrackedTime = lastTrackedTime;
        this.datatype = datatype;
    }
}
