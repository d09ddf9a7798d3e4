/*
 * Sms action with a fixed phone number and message, each stored once at construction.
 */
package ui.action;

import action.BaseAction;
import enums.ActionType;

/**
 * Holds the phone number and message of an sms action.
 */
public class SmsAction extends BaseAction {
    public final String phoneNumber;
    public final String message;

    public SmsAction(ActionType actionType, String phoneNumber, String message) {
        super(actionType);
        this.phoneNumber = phoneNumber;
        this.message = message;
    }

    @Override
    public String toString() {
        // Quotes both strings, so a null value prints as 'null' inside the quotes; the action type
        // is not included.
        return "SmsAction{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
