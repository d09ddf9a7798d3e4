/*
 * Copy action that keeps the text to copy apart from a separate message, both set once, with the
 * action type held by BaseAction.
 */
package ui.action;

import action.BaseAction;
import enums.ActionType;

/**
 * Holds a message and the text to copy for a copy action.
 */
public class CopyAction extends BaseAction {
    public final String message;
    public final String textToCopy;

    public CopyAction(ActionType actionType, String message, String textToCopy) {
        super(actionType);
        this.message = message;
        this.textToCopy = textToCopy;
    }

    @Override
    public String toString() {
        // Multi-line output of message, textToCopy and the inherited actionType, in the same
        // layout that ConditionalAction uses.
        return "{" +
                "\nmessage:" + message +
                "\n textToCopy:" + textToCopy +
                "\n actionType:" + actionType +
                "\n" +
                '}';
    }
}
