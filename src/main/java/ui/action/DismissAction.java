/*
 * Dismiss action with no fields of its own; its only state is the action type passed to
 * BaseAction.
 */
package ui.action;

import action.BaseAction;
import enums.ActionType;

/**
 * Action that only carries its action type.
 */
public class DismissAction extends BaseAction {

    public DismissAction(ActionType actionType) {
        super(actionType);
    }

    @Override
    public String toString() {
        // The output shows nothing but the action type.
        return "DismissAction{" +
                "actionType=" + actionType +
                '}';
    }
}
