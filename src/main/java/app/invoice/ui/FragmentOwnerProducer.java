/*
 * Zero-argument function that always returns the fragment it holds; InvoiceNumberBottomSheet wraps
 * it in ViewModelStoreProducer to scope its view model to itself.
 */
package app.invoice.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
