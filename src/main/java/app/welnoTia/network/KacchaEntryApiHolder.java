package app.welnoTia.network;

/**
 * Keeps one KacchaEntryApi given at construction so callers can share it.
 */
public class KacchaEntryApiHolder {

	public final KacchaEntryApi api;

	public KacchaEntryApiHolder(KacchaEntryApi api) {

		super();
		this.api = api;
	}
}
