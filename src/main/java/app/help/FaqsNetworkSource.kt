package app.help

/**
 * The FAQ data source behind FaqsViewModel's ApiManager: holds the Retrofit HelpApi that
 * getAllFaqs calls.
 */
class FaqsNetworkSource(val helpApi: HelpApi)
