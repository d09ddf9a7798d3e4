/*
 * User input action pairing a rating type and a widget id with a nested list of BaseAction
 * objects, so one action can hold further actions.
 */
package ui.action;

import java.util.List;

import action.BaseAction;
import enums.ActionType;

/**
 * Holds the input type, the widget and the actions of a user input action.
 */
public class UserInputAction extends BaseAction {

    public final campaign.RatingType userInputType;
    public final int widgetId;
    /**
     * Nested actions tied to this input, stored as the list given to the constructor.
     */
    public final List<BaseAction> actionList;

    public UserInputAction(
            ActionType actionType,
            campaign.RatingType userInputType,
            int widgetId, List<BaseAction> actionList
    ) {
        super(actionType);
        this.userInputType = userInputType;
        this.widgetId = widgetId;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        // Each nested action prints through its own toString inside the list text, while the outer
        // action type is left out.
        return "UserInputAction{" +
                "userInputType=" + userInputType +
                ", widgetId=" + widgetId +
                ", actionList=" + actionList +
                '}';
    }
}
