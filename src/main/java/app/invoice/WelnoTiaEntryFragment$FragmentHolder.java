/*
 * A Function0 holding one Fragment; invoke returns that same instance on every call, so the
 * fragment can be handed to code that expects a producer.
 */
package app.invoice;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelnoTiaEntryFragment$FragmentHolder extends Lambda implements Function0 {
    public final Fragment fragment;

    public WelnoTiaEntryFragment$FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
