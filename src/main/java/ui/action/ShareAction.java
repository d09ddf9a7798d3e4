/*
 * Share action holding one string, set once in the constructor alongside the action type given to
 * BaseAction.
 */
package ui.action;

import action.BaseAction;
import enums.ActionType;

/**
 * Holds the text of a share action.
 */
public class ShareAction extends BaseAction {
    public final String shareText;

    public ShareAction(ActionType actionType, String shareText) {
        super(actionType);
        this.shareText = shareText;
    }

    @Override
    public String toString() {
        // Prints the share text in quotes but leaves the action type out.
        return "ShareAction{" +
                "shareText='" + shareText + '\'' +
                '}';
    }
}
