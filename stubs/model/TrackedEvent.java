// Stands in for the engagement SDK's (MoEngage) tracked event: its name, its attributes, and
// whether it counts as user interaction; the SDK is not served here.
package model;

import org.json.JSONObject;

public final class TrackedEvent {
    public final String name;
    public final JSONObject attributes;
    public final boolean isInteractive;
    public final String details;

    public TrackedEvent(String name, JSONObject attributes) {
        this(name, attributes, true);
    }

    public TrackedEvent(String name, JSONObject attributes, boolean isInteractive) {
        this.name = name;
        this.attributes = attributes;
        this.isInteractive = isInteractive;
        this.details = attributes == null ? null : attributes.toString();
    }

    @Override
    public String toString() {
        return "TrackedEvent(name=" + name + ", attributes=" + details + ')';
    }
}
