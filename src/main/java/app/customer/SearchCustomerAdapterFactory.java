package app.customer;

import com.xwray.groupie.GroupAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a fresh GroupAdapter, so the shared INSTANCE carries no adapter between
 * fragments.
 */
public final class SearchCustomerAdapterFactory extends Lambda implements Function0 {
  public static final SearchCustomerAdapterFactory INSTANCE = new SearchCustomerAdapterFactory();

  public SearchCustomerAdapterFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new GroupAdapter<>();
  }
}
