/*
 * Zero-argument function returning the captured fragment, used as the owner whose ViewModelStore
 * backs the invoices config view model.
 */
package app.invoice;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InvoicesViewModelOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public InvoicesViewModelOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
