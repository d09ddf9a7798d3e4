// Stands in for the engagement SDK's (MoEngage) kind of in-app campaign, as its server names it in
// a campaign's "inapp_type"; the SDK is not served here.
package campaign;

public enum InAppType {
    HTML, NATIVE
}
