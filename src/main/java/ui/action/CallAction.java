/*
 * Call action whose phone number is fixed at construction, while the action type is kept by
 * BaseAction.
 */
package ui.action;

import action.BaseAction;
import enums.ActionType;

/**
 * Holds the phone number of a call action.
 */
public class CallAction extends BaseAction {
    public final String phoneNumber;

    public CallAction(ActionType actionType, String phoneNumber) {
        super(actionType);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Prints only the quoted phone number; the action type is left out of the text.
        return "CallAction{" +
                "phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
