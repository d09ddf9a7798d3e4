package sales;

/**
 * The repository the invoice and item-config view models are built with: it holds one data
 * source, which its callers cast to the type they expect.
 */
public final class SalesRepository {
    public final Object data;

    public SalesRepository(Object data) {
        this.data = data;
    }
}
