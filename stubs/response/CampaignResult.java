// Stands in for the engagement SDK's (MoEngage) result of fetching an in-app campaign's content: the
// status, the body or error text, the parsed campaign, and whether parsing failed. The SDK is not
// served here.
package response;

import campaign.CampaignBase;

public final class CampaignResult {
    public final int statusCode;
    public final String body;
    public final CampaignBase campaign;
    public final boolean hasParsingError;

    public CampaignResult(int statusCode, String body) {
        this(statusCode, body, null, false);
    }

    public CampaignResult(int statusCode, String body, CampaignBase campaign, boolean hasParsingError) {
        this.statusCode = statusCode;
        this.body = body;
        this.campaign = campaign;
        this.hasParsingError = hasParsingError;
    }
}
