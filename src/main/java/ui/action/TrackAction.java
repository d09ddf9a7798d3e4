/*
 * Track action made of a trigger type, a value, a name and an attribute map, all set once in the
 * constructor while BaseAction keeps the action type.
 */
package ui.action;

import java.util.Map;

import action.BaseAction;
import enums.ActionType;

/**
 * Holds the data of a track action.
 */
public class TrackAction extends BaseAction {

    public final campaign.TriggerType trackType;
    public final String value;
    public final String name;
    /**
     * The map is stored as passed, so later changes the caller makes to it show through this
     * field.
     */
    public final Map<String, Object> attributes;

    public TrackAction(
            ActionType actionType,
            campaign.TriggerType trackType,
            String value, String name, Map<String, Object> attributes
    ) {
        super(actionType);
        this.trackType = trackType;
        this.value = value;
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        // Lists trackType, value, name and attributes, with both strings quoted; the action type
        // is omitted.
        return "TrackAction{" +
                "trackType=" + trackType +
                ", value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", attributes=" + attributes +
                '}';
    }
}
