/*
 * Kotlin zero-argument function that returns the fragment it was given, so ZalraTroViewModel is
 * scoped to that fragment's store.
 */
package app.invoice.ui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZalraTroOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ZalraTroOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
