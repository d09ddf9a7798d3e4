/*
 * Base for actions that carry a required, non-null action type fixed at construction.
 */
package action;

import enums.ActionType;

import app.util2.NullChecks;

public abstract class BaseAction {

    public final ActionType actionType;

    public BaseAction(ActionType actionType) {
        NullChecks.checkParameterNotNull(actionType, "actionType");
        this.actionType = actionType;
    }
}
