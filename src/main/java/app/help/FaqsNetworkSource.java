package app.help;

/**
 * Holds the help API, fixed at construction.
 */
public class FaqsNetworkSource {
    public final HelpApi helpApi;

    public FaqsNetworkSource(HelpApi helpApi) {
        this.helpApi = helpApi;
    }
}
