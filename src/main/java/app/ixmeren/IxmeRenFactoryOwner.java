package app.ixmeren;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer for IxmeRenViewModel. It is resolved from the host activity when the
 * view model is first read.
 */
public final class IxmeRenFactoryOwner extends Lambda implements Function0 {
    public final Fragment receiver$0;

    public IxmeRenFactoryOwner(Fragment fragment) {
        super(0);
        this.receiver$0 = fragment;
    }

    @Override
    public Object invoke() {
        return this.receiver$0.requireActivity().getDefaultViewModelProviderFactory();
    }
}
