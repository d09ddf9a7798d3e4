// Stands in for the engagement SDK's (MoEngage) stored state of a campaign: how often and when it
// was last shown, whether it was clicked, and when it was last updated. The SDK is not served here.
package campaign;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignState {
    public long showCount;
    public long lastShowTime;
    public final boolean isClicked;
    public long lastUpdatedTime;

    public CampaignState(long showCount, long lastShowTime, boolean isClicked) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.isClicked = isClicked;
    }

    /** In the keys app/inapp2/InAppMarshallingHelper.cursorToCampaignState reads back. */
    /** The in-app store's marshalling calls it without handling org.json's checked exception. */
    public static JSONObject toJson(CampaignState state) {
        try {
            return json(state);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject json(CampaignState state) throws JSONException {
        return new JSONObject().put("show_count", state.showCount).put("last_show_time", state.lastShowTime)
                .put("is_clicked", state.isClicked);
    }

    @Override
    public String toString() {
        return "CampaignState(showCount=" + showCount + ", lastShowTime=" + lastShowTime + ", isClicked=" + isClicked + ')';
    }
}
