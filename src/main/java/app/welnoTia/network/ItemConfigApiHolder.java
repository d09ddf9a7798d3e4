package app.welnoTia.network;

/**
 * Keeps one ItemConfigApi given at construction so callers can share it.
 */
public class ItemConfigApiHolder {

	public final ItemConfigApi api;

    public ItemConfigApiHolder(ItemConfigApi api) {

        super();
        this.api = api;
    }
}
