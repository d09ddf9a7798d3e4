package notification;

import inbox.InboxManager;

/**
 * Shared by addToInbox and trackNotification, which fill it under this class's lock.
 */
public final class InboxManagerHolder {
    // Created lazily on first use.
    public static InboxManager inboxManager = null;
}
