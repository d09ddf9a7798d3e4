/*
 * Links a widget id with a list of Condition objects, each pairing a JSON condition with the
 * actions to run for it.
 */
package ui.action;

import java.util.List;

import action.BaseAction;
import enums.ActionType;

/**
 * Holds the conditions of a widget and the actions that belong to them.
 */
public class ConditionalAction extends BaseAction {

    public final List<Condition> conditionList;
    public final int widgetId;

    public ConditionalAction(ActionType actionType, List<Condition> conditionList, int widgetId) {
        super(actionType);
        this.conditionList = conditionList;
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // Builds multi-line text of the conditions, the widget id and the inherited action type,
        // with each Condition printed through its own toString.
        return "{" +
                "\nconditionList:" + conditionList +
                "\n widgetId:" + widgetId +
                "\n actionType:" + actionType +
                "\n" +
                '}';
    }
}
