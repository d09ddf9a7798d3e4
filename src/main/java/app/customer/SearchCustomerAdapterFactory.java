package app.customer;

import functions.Callback;
import runtime.LambdaBase;
import com.xwray.groupie.GroupAdapter;

/**
 * Each invoke builds a fresh GroupAdapter, so the shared INSTANCE carries no adapter between
 * fragments.
 */
public final class SearchCustomerAdapterFactory extends LambdaBase implements Callback {
  public static final SearchCustomerAdapterFactory INSTANCE = new SearchCustomerAdapterFactory();

  public SearchCustomerAdapterFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new GroupAdapter<>();
  }
}
