// Stands in for the engagement SDK's (MoEngage) stored inbox message: a push kept for the app's
// inbox until it expires; the SDK is not served here.
package inbox;

public final class InboxMessage {
    /** The row id; -1 for a message not stored yet. */
    public final long id;
    public final String campaignId;
    public final int isClicked;
    public final String tag;
    public final long receivedTime;
    public final long expiry;
    public final String payload;

    public InboxMessage(long id, String campaignId, int isClicked, String tag, long receivedTime, long expiry, String payload) {
        this.id = id;
        this.campaignId = campaignId;
        this.isClicked = isClicked;
        this.tag = tag;
        this.receivedTime = receivedTime;
        this.expiry = expiry;
        this.payload = payload;
    }
}
