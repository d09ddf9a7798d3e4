package ui.action;

import java.util.List;

import org.json.JSONObject;

import action.BaseAction;

/**
 * This class will hold the information about what kind of action needs to be execute
 * when a particular condition is true.
 */
public class Condition {
    /**
     * The attribute object and action list are stored as passed, not copied, so later changes by
     * the caller show here.
     */
    public final JSONObject conditionAttribute;
    public final List<BaseAction> actionList;

    public Condition(JSONObject conditionAttribute, List<BaseAction> actionList) {
        this.conditionAttribute = conditionAttribute;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "conditionAttribute=" + conditionAttribute +
                ", actionList=" + actionList +
                '}';
    }
}
