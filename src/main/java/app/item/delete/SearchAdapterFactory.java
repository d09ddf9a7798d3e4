package app.item.delete;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xwray.groupie.GroupAdapter;

/**
 * Builds a new GroupAdapter per invoke, for the fragment's adapter field.
 */
public final class SearchAdapterFactory extends Lambda implements Function0 {
    public static final SearchAdapterFactory INSTANCE = new SearchAdapterFactory();

    public SearchAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GroupAdapter();
    }
}
