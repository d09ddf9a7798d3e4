// Stands in for the engagement SDK's (MoEngage) user attribute as it last sent it: name, value, when
// (milliseconds) and a hash of the value; the SDK is not served here.
package model;

public final class CachedAttribute {
    public final String name;
    public String value;
    public final long timestamp;
    public final String hash;

    public CachedAttribute(String name, String value, long timestamp, String hash) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.hash = hash;
    }

    @Override
    public String toString() {
        return "CachedAttribute(name=" + name + ", value=" + value + ", timestamp=" + timestamp + ')';
    }
}
